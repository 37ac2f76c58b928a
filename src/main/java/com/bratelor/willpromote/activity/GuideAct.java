/*
 * Guide menu screen: a back button closes it and five entries open detail screens. Clicks reach
 * onClick through listeners the view binder attaches, and onClick switches on the view id. Three
 * entries start GuideDetailsAct with biaoj "1", a title and a relative url path. The credit entry
 * starts GuideDetailsAct with biaoj "3" and a title but no url, and the common-problems entry
 * starts CommonProblemAct with no extras.
 */
package com.bratelor.willpromote.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseActivity;

public class GuideAct extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_back)
    ImageView mReturnOut;//返回
    @Bind(R.id.mGuide1)
    LinearLayout NumBtn1;//办事指南
    @Bind(R.id.mGuide2)
    LinearLayout NumBtn2;//会员年审
    @Bind(R.id.mGuide3)
    LinearLayout NumBtn3;//星级评定
    @Bind(R.id.mGuide8)
    LinearLayout NumBtn8;//常见问题
    @Bind(R.id.mGuide10)
    LinearLayout NumBtn10;//信用双百

    @Override
    protected int getLayoutResource() {
        return R.layout.guide_layout;
    }

    /**
     * Nothing to prepare here, because the binder has already attached every click listener before
     * this screen is used.
     */
    @Override
    protected void initAfter() {

    }
    @Override
    @OnClick({R.id.iv_back, R.id.mGuide1, R.id.mGuide2, R.id.mGuide3,
            R.id.mGuide8,R.id.mGuide10})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The first three detail entries differ only in title and url path, for example
            // mGuide2 sends titleName 会员年审 with url ecpa/bszn/yyns/bszn.
            case R.id.mGuide1:
                Intent intent1 = new Intent();
                intent1.putExtra("biaoj", "1");
                intent1.putExtra("titleName", "办事指南");
                intent1.putExtra("url", "ecpa/bszn/rhsq/bszn");
                intent1.setClass(GuideAct.this,GuideDetailsAct.class);
                startActivity(intent1);
                break;
            case R.id.mGuide2:
                Intent intent = new Intent();
                intent.putExtra("biaoj", "1");
                intent.putExtra("titleName", "会员年审");
                intent.putExtra("url", "ecpa/bszn/yyns/bszn");
                intent.setClass(GuideAct.this,GuideDetailsAct.class);
                startActivity(intent);
                break;
            case R.id.mGuide3:
                Intent intent2 = new Intent();
                intent2.putExtra("biaoj", "1");
                intent2.putExtra("titleName", "星级评定");
                intent2.putExtra("url", "ecpa/bszn/xjpd/bszn");
                intent2.setClass(GuideAct.this,GuideDetailsAct.class);
                startActivity(intent2);
                break;
            case R.id.mGuide8:
                Intent intent3 = new Intent();
                // Common problems has its own screen, so no title, flag or url is sent.
                intent3.setClass(GuideAct.this,CommonProblemAct.class);
                startActivity(intent3);
                break;
            case R.id.mGuide10:
                Intent intent4 = new Intent();
                // Unlike the other detail entries, this one sets biaoj to "3" and puts no url
                // extra, so GuideDetailsAct receives only the flag and the title.
                intent4.putExtra("biaoj", "3");
                intent4.putExtra("titleName", "信用双百");
                intent4.setClass(GuideAct.this,GuideDetailsAct.class);
                startActivity(intent4);
                break;
            default:
                break;
        }
    }
}
