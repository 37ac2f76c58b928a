/*
 * Connects the views of the credit detail layout to the fields of a CreditServiceDetailsAct2 and
 * later lets them go. bind looks up each view by its resource id in source through the Finder,
 * casts it to the field's declared type and stores it on the target. The back-arrow view also gets
 * a click listener that forwards to target.onClick. unbind sets every field that bind filled back
 * to null. bind must run before any code reads these fields, and unbind only after the last such
 * read, since afterwards each field is null.
 */
package com.bratelor.willpromote.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratelor.willpromote.R;

/**
 * The bound fields of the activity have no access modifier, so assigning them from here works only
 * because this binder sits in the same package as the activity.
 */
public class CreditServiceDetailsAct2$$ViewBinder<T extends com.bratelor.willpromote.activity.CreditServiceDetailsAct2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Holds the back-arrow lookup so that one view instance can both be cast into a field and
    // receive the click listener.
    View view;
    // The quoted description is what the finder reports when the id has no view in source or the
    // view does not fit the field's type. content1 to content10 are LinearLayouts in the target,
    // and most of the other fields are TextViews.
    target.content1 = finder.castView(finder.findRequiredView(source, R.id.content1, "field 'content1'"), R.id.content1, "field 'content1'");
    target.content2 = finder.castView(finder.findRequiredView(source, R.id.content2, "field 'content2'"), R.id.content2, "field 'content2'");
    target.content4 = finder.castView(finder.findRequiredView(source, R.id.content4, "field 'content4'"), R.id.content4, "field 'content4'");
    target.content5 = finder.castView(finder.findRequiredView(source, R.id.content5, "field 'content5'"), R.id.content5, "field 'content5'");
    target.content10 = finder.castView(finder.findRequiredView(source, R.id.content10, "field 'content10'"), R.id.content10, "field 'content10'");
    // detTopTitles is bound before the activity's initAfter writes the intent title into it. If
    // this lookup failed, that first setText would have no view to use.
    target.detTopTitles = finder.castView(finder.findRequiredView(source, R.id.detTopTitles, "field 'detTopTitles'"), R.id.detTopTitles, "field 'detTopTitles'");
    // The description names both the field and the click method because this one view serves both
    // bindings. If the id is missing, neither the field nor the listener is set up.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mImageView' and method 'onClick'");
    target.mImageView = finder.castView(view, R.id.iv_back, "field 'mImageView'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled. A quick double tap on the back arrow therefore reaches the activity's
    // onClick, and so finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the activity's onClick can switch on its id.
        // iv_back is the only id that switch acts on.
        target.onClick(p0);
      }
    });
    // The lookups run in order and each is required. If one throws partway through, the fields
    // assigned before it keep their views and the ones after it stay unset.
    target.detailsItem1User = finder.castView(finder.findRequiredView(source, R.id.detailsItem1User, "field 'detailsItem1User'"), R.id.detailsItem1User, "field 'detailsItem1User'");
    target.detailsItem1Ziben = finder.castView(finder.findRequiredView(source, R.id.detailsItem1Ziben, "field 'detailsItem1Ziben'"), R.id.detailsItem1Ziben, "field 'detailsItem1Ziben'");
    target.detailsItem1Money = finder.castView(finder.findRequiredView(source, R.id.detailsItem1Money, "field 'detailsItem1Money'"), R.id.detailsItem1Money, "field 'detailsItem1Money'");
    target.detailsItem1ZuCh = finder.castView(finder.findRequiredView(source, R.id.detailsItem1ZuCh, "field 'detailsItem1ZuCh'"), R.id.detailsItem1ZuCh, "field 'detailsItem1ZuCh'");
    target.detailsItem1Jigou = finder.castView(finder.findRequiredView(source, R.id.detailsItem1Jigou, "field 'detailsItem1Jigou'"), R.id.detailsItem1Jigou, "field 'detailsItem1Jigou'");
    target.detailsItem1JinTRQ = finder.castView(finder.findRequiredView(source, R.id.detailsItem1JinTRQ, "field 'detailsItem1JinTRQ'"), R.id.detailsItem1JinTRQ, "field 'detailsItem1JinTRQ'");
    target.detailsItem1QiYeLX = finder.castView(finder.findRequiredView(source, R.id.detailsItem1QiYeLX, "field 'detailsItem1QiYeLX'"), R.id.detailsItem1QiYeLX, "field 'detailsItem1QiYeLX'");
    target.detailsItem1UserNum = finder.castView(finder.findRequiredView(source, R.id.detailsItem1UserNum, "field 'detailsItem1UserNum'"), R.id.detailsItem1UserNum, "field 'detailsItem1UserNum'");
    // detailsItem1YesNo is bound like the rest even though the activity always writes a fixed
    // value into it. The id still has to exist in the layout.
    target.detailsItem1YesNo = finder.castView(finder.findRequiredView(source, R.id.detailsItem1YesNo, "field 'detailsItem1YesNo'"), R.id.detailsItem1YesNo, "field 'detailsItem1YesNo'");
    target.detailsItem1HangYeDM = finder.castView(finder.findRequiredView(source, R.id.detailsItem1HangYeDM, "field 'detailsItem1HangYeDM'"), R.id.detailsItem1HangYeDM, "field 'detailsItem1HangYeDM'");
    target.detailsItem1ZhiZhaoDate = finder.castView(finder.findRequiredView(source, R.id.detailsItem1ZhiZhaoDate, "field 'detailsItem1ZhiZhaoDate'"), R.id.detailsItem1ZhiZhaoDate, "field 'detailsItem1ZhiZhaoDate'");
    target.detailsItem1QiYeLB = finder.castView(finder.findRequiredView(source, R.id.detailsItem1QiYeLB, "field 'detailsItem1QiYeLB'"), R.id.detailsItem1QiYeLB, "field 'detailsItem1QiYeLB'");
    target.detailsItem1SuoSuHY = finder.castView(finder.findRequiredView(source, R.id.detailsItem1SuoSuHY, "field 'detailsItem1SuoSuHY'"), R.id.detailsItem1SuoSuHY, "field 'detailsItem1SuoSuHY'");
    target.detailsItem1JinYinFS = finder.castView(finder.findRequiredView(source, R.id.detailsItem1JinYinFS, "field 'detailsItem1JinYinFS'"), R.id.detailsItem1JinYinFS, "field 'detailsItem1JinYinFS'");
    target.detailsItem1JinYinFW = finder.castView(finder.findRequiredView(source, R.id.detailsItem1JinYinFW, "field 'detailsItem1JinYinFW'"), R.id.detailsItem1JinYinFW, "field 'detailsItem1JinYinFW'");
    target.detailsItem1ZuYinYW = finder.castView(finder.findRequiredView(source, R.id.detailsItem1ZuYinYW, "field 'detailsItem1ZuYinYW'"), R.id.detailsItem1ZuYinYW, "field 'detailsItem1ZuYinYW'");
    // The detailsItem2 views hold the contact fields, which the activity fills from the same
    // parsed response as the other sections.
    target.detailsItem2UserName = finder.castView(finder.findRequiredView(source, R.id.detailsItem2UserName, "field 'detailsItem2UserName'"), R.id.detailsItem2UserName, "field 'detailsItem2UserName'");
    target.detailsItem2Phone = finder.castView(finder.findRequiredView(source, R.id.detailsItem2Phone, "field 'detailsItem2Phone'"), R.id.detailsItem2Phone, "field 'detailsItem2Phone'");
    target.detailsItem2ChuanZ = finder.castView(finder.findRequiredView(source, R.id.detailsItem2ChuanZ, "field 'detailsItem2ChuanZ'"), R.id.detailsItem2ChuanZ, "field 'detailsItem2ChuanZ'");
    target.detailsItem2YouB = finder.castView(finder.findRequiredView(source, R.id.detailsItem2YouB, "field 'detailsItem2YouB'"), R.id.detailsItem2YouB, "field 'detailsItem2YouB'");
    target.detailsItem2Email = finder.castView(finder.findRequiredView(source, R.id.detailsItem2Email, "field 'detailsItem2Email'"), R.id.detailsItem2Email, "field 'detailsItem2Email'");
    target.detailsItem2User = finder.castView(finder.findRequiredView(source, R.id.detailsItem2User, "field 'detailsItem2User'"), R.id.detailsItem2User, "field 'detailsItem2User'");
    target.detailsItem2QiYeDZ = finder.castView(finder.findRequiredView(source, R.id.detailsItem2QiYeDZ, "field 'detailsItem2QiYeDZ'"), R.id.detailsItem2QiYeDZ, "field 'detailsItem2QiYeDZ'");
    target.detailsItem2ZuCheDZ = finder.castView(finder.findRequiredView(source, R.id.detailsItem2ZuCheDZ, "field 'detailsItem2ZuCheDZ'"), R.id.detailsItem2ZuCheDZ, "field 'detailsItem2ZuCheDZ'");
    target.detailsItem2Http = finder.castView(finder.findRequiredView(source, R.id.detailsItem2Http, "field 'detailsItem2Http'"), R.id.detailsItem2Http, "field 'detailsItem2Http'");
    // The detailsItem3 views are the report section. detailsItem3PingCJG is bound here but the
    // activity only ever writes a fixed placeholder into it.
    target.detailsItem3XinYDJ = finder.castView(finder.findRequiredView(source, R.id.detailsItem3XinYDJ, "field 'detailsItem3XinYDJ'"), R.id.detailsItem3XinYDJ, "field 'detailsItem3XinYDJ'");
    target.detailsItem3BaoGBM = finder.castView(finder.findRequiredView(source, R.id.detailsItem3BaoGBM, "field 'detailsItem3BaoGBM'"), R.id.detailsItem3BaoGBM, "field 'detailsItem3BaoGBM'");
    target.detailsItem3PingCJG = finder.castView(finder.findRequiredView(source, R.id.detailsItem3PingCJG, "field 'detailsItem3PingCJG'"), R.id.detailsItem3PingCJG, "field 'detailsItem3PingCJG'");
    target.detailsItem3BsoGaoYXSJ = finder.castView(finder.findRequiredView(source, R.id.detailsItem3BsoGaoYXSJ, "field 'detailsItem3BsoGaoYXSJ'"), R.id.detailsItem3BsoGaoYXSJ, "field 'detailsItem3BsoGaoYXSJ'");
    target.detailsItem3JieSSJ = finder.castView(finder.findRequiredView(source, R.id.detailsItem3JieSSJ, "field 'detailsItem3JieSSJ'"), R.id.detailsItem3JieSSJ, "field 'detailsItem3JieSSJ'");
    target.detailsItem3BaoGaoWCSJ = finder.castView(finder.findRequiredView(source, R.id.detailsItem3BaoGaoWCSJ, "field 'detailsItem3BaoGaoWCSJ'"), R.id.detailsItem3BaoGaoWCSJ, "field 'detailsItem3BaoGaoWCSJ'");
    target.detailsItem3BaoGaoPY = finder.castView(finder.findRequiredView(source, R.id.detailsItem3BaoGaoPY, "field 'detailsItem3BaoGaoPY'"), R.id.detailsItem3BaoGaoPY, "field 'detailsItem3BaoGaoPY'");
    // The detailsItem4 block binds eleven TextViews. Four of them (NianDuSHLR, SJSF, XSSR and
    // ZZCR) only ever receive a fixed placeholder from the activity.
    target.detailsItem4GuoSuiDJJG = finder.castView(finder.findRequiredView(source, R.id.detailsItem4GuoSuiDJJG, "field 'detailsItem4GuoSuiDJJG'"), R.id.detailsItem4GuoSuiDJJG, "field 'detailsItem4GuoSuiDJJG'");
    target.detailsItem4GuoSuiDJR = finder.castView(finder.findRequiredView(source, R.id.detailsItem4GuoSuiDJR, "field 'detailsItem4GuoSuiDJR'"), R.id.detailsItem4GuoSuiDJR, "field 'detailsItem4GuoSuiDJR'");
    target.detailsItem4GuoSuiDJDM = finder.castView(finder.findRequiredView(source, R.id.detailsItem4GuoSuiDJDM, "field 'detailsItem4GuoSuiDJDM'"), R.id.detailsItem4GuoSuiDJDM, "field 'detailsItem4GuoSuiDJDM'");
    target.detailsItem4ZuiCheZBBZ = finder.castView(finder.findRequiredView(source, R.id.detailsItem4ZuiCheZBBZ, "field 'detailsItem4ZuiCheZBBZ'"), R.id.detailsItem4ZuiCheZBBZ, "field 'detailsItem4ZuiCheZBBZ'");
    target.detailsItem4DiSuiDJJG = finder.castView(finder.findRequiredView(source, R.id.detailsItem4DiSuiDJJG, "field 'detailsItem4DiSuiDJJG'"), R.id.detailsItem4DiSuiDJJG, "field 'detailsItem4DiSuiDJJG'");
    target.detailsItem4DiSuiDJDM = finder.castView(finder.findRequiredView(source, R.id.detailsItem4DiSuiDJDM, "field 'detailsItem4DiSuiDJDM'"), R.id.detailsItem4DiSuiDJDM, "field 'detailsItem4DiSuiDJDM'");
    target.detailsItem4NianDuJZCZ = finder.castView(finder.findRequiredView(source, R.id.detailsItem4NianDuJZCZ, "field 'detailsItem4NianDuJZCZ'"), R.id.detailsItem4NianDuJZCZ, "field 'detailsItem4NianDuJZCZ'");
    target.detailsItem4NianDuSHLR = finder.castView(finder.findRequiredView(source, R.id.detailsItem4NianDuSHLR, "field 'detailsItem4NianDuSHLR'"), R.id.detailsItem4NianDuSHLR, "field 'detailsItem4NianDuSHLR'");
    target.detailsItem4NianDuSJSF = finder.castView(finder.findRequiredView(source, R.id.detailsItem4NianDuSJSF, "field 'detailsItem4NianDuSJSF'"), R.id.detailsItem4NianDuSJSF, "field 'detailsItem4NianDuSJSF'");
    target.detailsItem4NianDuXSSR = finder.castView(finder.findRequiredView(source, R.id.detailsItem4NianDuXSSR, "field 'detailsItem4NianDuXSSR'"), R.id.detailsItem4NianDuXSSR, "field 'detailsItem4NianDuXSSR'");
    target.detailsItem4NianDuZZCR = finder.castView(finder.findRequiredView(source, R.id.detailsItem4NianDuZZCR, "field 'detailsItem4NianDuZZCR'"), R.id.detailsItem4NianDuZZCR, "field 'detailsItem4NianDuZZCR'");
    // The last block holds four views. Three of them get the same response values as their
    // counterparts in the first section.
    target.detailsItem5ZhuYaoCP = finder.castView(finder.findRequiredView(source, R.id.detailsItem5ZhuYaoCP, "field 'detailsItem5ZhuYaoCP'"), R.id.detailsItem5ZhuYaoCP, "field 'detailsItem5ZhuYaoCP'");
    target.detailsItem5JinYinFS = finder.castView(finder.findRequiredView(source, R.id.detailsItem5JinYinFS, "field 'detailsItem5JinYinFS'"), R.id.detailsItem5JinYinFS, "field 'detailsItem5JinYinFS'");
    // This id and field are spelled without the 5 that their neighbours carry. The field, the id
    // and the layout entry must keep that exact spelling together, or the lookup fails.
    target.detailsItemZhuYinYW = finder.castView(finder.findRequiredView(source, R.id.detailsItemZhuYinYW, "field 'detailsItemZhuYinYW'"), R.id.detailsItemZhuYinYW, "field 'detailsItemZhuYinYW'");
    target.detailsItem5JinYinFW = finder.castView(finder.findRequiredView(source, R.id.detailsItem5JinYinFW, "field 'detailsItem5JinYinFW'"), R.id.detailsItem5JinYinFW, "field 'detailsItem5JinYinFW'");
  }

  /**
   * unbind clears exactly the 54 fields assigned in bind, in the same order. It does not remove
   * the click listener that bind attached to the back-arrow view.
   */
  @Override
  public void unbind(T target) {
    // Every field added to bind needs a matching null assignment here; otherwise the target keeps
    // that view reference after unbinding.
    target.content1 = null;
    target.content2 = null;
    target.content4 = null;
    target.content5 = null;
    target.content10 = null;
    target.detTopTitles = null;
    // mImageView is cleared like the other fields, but the view it pointed to keeps its listener
    // and so still refers to the target.
    target.mImageView = null;
    target.detailsItem1User = null;
    target.detailsItem1Ziben = null;
    target.detailsItem1Money = null;
    target.detailsItem1ZuCh = null;
    target.detailsItem1Jigou = null;
    target.detailsItem1JinTRQ = null;
    target.detailsItem1QiYeLX = null;
    target.detailsItem1UserNum = null;
    target.detailsItem1YesNo = null;
    target.detailsItem1HangYeDM = null;
    target.detailsItem1ZhiZhaoDate = null;
    target.detailsItem1QiYeLB = null;
    target.detailsItem1SuoSuHY = null;
    target.detailsItem1JinYinFS = null;
    target.detailsItem1JinYinFW = null;
    target.detailsItem1ZuYinYW = null;
    target.detailsItem2UserName = null;
    target.detailsItem2Phone = null;
    target.detailsItem2ChuanZ = null;
    target.detailsItem2YouB = null;
    target.detailsItem2Email = null;
    target.detailsItem2User = null;
    target.detailsItem2QiYeDZ = null;
    target.detailsItem2ZuCheDZ = null;
    target.detailsItem2Http = null;
    target.detailsItem3XinYDJ = null;
    target.detailsItem3BaoGBM = null;
    target.detailsItem3PingCJG = null;
    target.detailsItem3BsoGaoYXSJ = null;
    target.detailsItem3JieSSJ = null;
    target.detailsItem3BaoGaoWCSJ = null;
    target.detailsItem3BaoGaoPY = null;
    target.detailsItem4GuoSuiDJJG = null;
    target.detailsItem4GuoSuiDJR = null;
    target.detailsItem4GuoSuiDJDM = null;
    target.detailsItem4ZuiCheZBBZ = null;
    target.detailsItem4DiSuiDJJG = null;
    target.detailsItem4DiSuiDJDM = null;
    target.detailsItem4NianDuJZCZ = null;
    target.detailsItem4NianDuSHLR = null;
    target.detailsItem4NianDuSJSF = null;
    target.detailsItem4NianDuXSSR = null;
    target.detailsItem4NianDuZZCR = null;
    target.detailsItem5ZhuYaoCP = null;
    target.detailsItem5JinYinFS = null;
    target.detailsItemZhuYinYW = null;
    // After this line, any code in the target that reads a bound field gets null. The response
    // callback, for example, would fail on its first setText.
    target.detailsItem5JinYinFW = null;
  }
}
