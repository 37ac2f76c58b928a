/*
 * Connects ProductDetailsAct's view fields to the views of its layout with ButterKnife, and later
 * releases them. bind looks up each id in source through the Finder, casts the view to the field's
 * declared type and stores it on target. Four of the views also get a DebouncingOnClickListener
 * that forwards to target.onClick. unbind sets every field that bind filled back to null, so the
 * activity keeps no view references afterwards. bind has to run once the layout is in place,
 * because each lookup requires its id to be present.
 */
package com.bratelor.willpromote.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bratelor.willpromote.R;

/**
 * T is bounded by ProductDetailsAct so the package-private view fields and onClick of the activity
 * can be assigned and called directly from this class in the same package.
 */
public class ProductDetailsAct$$ViewBinder<T extends ProductDetailsAct> implements ViewBinder<T> {
  /**
   * source is the object the finder searches, and target receives the views; the quoted text in
   * each call names the field, and the method where there is one, so a missing id fails with a
   * message that points to the affected member.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup; each step reassigns it before casting
    // and storing it.
    View view;
    view = finder.findRequiredView(source, R.id.productItemsTie, "field 'productItemsTie'");
    target.productItemsTie = finder.castView(view, R.id.productItemsTie, "field 'productItemsTie'");
    view = finder.findRequiredView(source, R.id.productItemsPri, "field 'productItemsPri'");
    target.productItemsPri = finder.castView(view, R.id.productItemsPri, "field 'productItemsPri'");
    view = finder.findRequiredView(source, R.id.productItemsNum, "field 'productItemsNum'");
    target.productItemsNum = finder.castView(view, R.id.productItemsNum, "field 'productItemsNum'");
    view = finder.findRequiredView(source, R.id.productItemsCon, "field 'productItemsCon'");
    target.productItemsCon = finder.castView(view, R.id.productItemsCon, "field 'productItemsCon'");
    view = finder.findRequiredView(source, R.id.productItemsDenj, "field 'productItemsDenj'");
    target.productItemsDenj = finder.castView(view, R.id.productItemsDenj, "field 'productItemsDenj'");
    view = finder.findRequiredView(source, R.id.productItemsUse, "field 'productItemsUse'");
    target.productItemsUse = finder.castView(view, R.id.productItemsUse, "field 'productItemsUse'");
    view = finder.findRequiredView(source, R.id.productItemsPho, "field 'productItemsPho'");
    target.productItemsPho = finder.castView(view, R.id.productItemsPho, "field 'productItemsPho'");
    view = finder.findRequiredView(source, R.id.productItemsDiq, "field 'productItemsDiq'");
    target.productItemsDiq = finder.castView(view, R.id.productItemsDiq, "field 'productItemsDiq'");
    view = finder.findRequiredView(source, R.id.productItemsDiz, "field 'productItemsDiz'");
    target.productItemsDiz = finder.castView(view, R.id.productItemsDiz, "field 'productItemsDiz'");
    // The description names both field and method because this view is stored on the activity and
    // also gets a click listener.
    view = finder.findRequiredView(source, R.id.zxProductBtn, "field 'zxProductBtn' and method 'onClick'");
    target.zxProductBtn = finder.castView(view, R.id.zxProductBtn, "field 'zxProductBtn'");
    // The debouncing listener filters rapid repeated taps before calling doClick, so a double tap
    // does not run the activity's handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // target is final so the anonymous listener can capture it; all four listeners call the
        // same onClick, which tells the views apart by id.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.productItemsBtn, "field 'productItemsBtn' and method 'onClick'");
    target.productItemsBtn = finder.castView(view, R.id.productItemsBtn, "field 'productItemsBtn'");
    // Same forwarding as above, for the toggle row that shows or hides the description.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.productItemsJt, "field 'productItemsJt'");
    target.productItemsJt = finder.castView(view, R.id.productItemsJt, "field 'productItemsJt'");
    view = finder.findRequiredView(source, R.id.productItemsBack, "field 'productItemsBack' and method 'onClick'");
    target.productItemsBack = finder.castView(view, R.id.productItemsBack, "field 'productItemsBack'");
    // Same forwarding, for the back image.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.productDetails_btn, "field 'productDetails_btn' and method 'onClick'");
    target.productDetails_btn = finder.castView(view, R.id.productDetails_btn, "field 'productDetails_btn'");
    // Same forwarding, for the row whose click sends the company lookup request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.productDetFK, "field 'productDetFK'");
    target.productDetFK = finder.castView(view, R.id.productDetFK, "field 'productDetFK'");
    view = finder.findRequiredView(source, R.id.productDetFK2, "field 'productDetFK2'");
    target.productDetFK2 = finder.castView(view, R.id.productDetFK2, "field 'productDetFK2'");
    // The ten long layout ids map to iv_start1 to iv_start10; initValues uses the first five and
    // the last five as two separate rows of five stars.
    view = finder.findRequiredView(source, R.id.shuangbaicompanyactivity_layout_item_img_start1, "field 'iv_start1'");
    target.iv_start1 = finder.castView(view, R.id.shuangbaicompanyactivity_layout_item_img_start1, "field 'iv_start1'");
    view = finder.findRequiredView(source, R.id.shuangbaicompanyactivity_layout_item_img_start2, "field 'iv_start2'");
    target.iv_start2 = finder.castView(view, R.id.shuangbaicompanyactivity_layout_item_img_start2, "field 'iv_start2'");
    view = finder.findRequiredView(source, R.id.shuangbaicompanyactivity_layout_item_img_start3, "field 'iv_start3'");
    target.iv_start3 = finder.castView(view, R.id.shuangbaicompanyactivity_layout_item_img_start3, "field 'iv_start3'");
    view = finder.findRequiredView(source, R.id.shuangbaicompanyactivity_layout_item_img_start4, "field 'iv_start4'");
    target.iv_start4 = finder.castView(view, R.id.shuangbaicompanyactivity_layout_item_img_start4, "field 'iv_start4'");
    view = finder.findRequiredView(source, R.id.shuangbaicompanyactivity_layout_item_img_start5, "field 'iv_start5'");
    target.iv_start5 = finder.castView(view, R.id.shuangbaicompanyactivity_layout_item_img_start5, "field 'iv_start5'");
    view = finder.findRequiredView(source, R.id.shuangbaicompanyactivity_layout_item_img_start6, "field 'iv_start6'");
    target.iv_start6 = finder.castView(view, R.id.shuangbaicompanyactivity_layout_item_img_start6, "field 'iv_start6'");
    view = finder.findRequiredView(source, R.id.shuangbaicompanyactivity_layout_item_img_start7, "field 'iv_start7'");
    target.iv_start7 = finder.castView(view, R.id.shuangbaicompanyactivity_layout_item_img_start7, "field 'iv_start7'");
    view = finder.findRequiredView(source, R.id.shuangbaicompanyactivity_layout_item_img_start8, "field 'iv_start8'");
    target.iv_start8 = finder.castView(view, R.id.shuangbaicompanyactivity_layout_item_img_start8, "field 'iv_start8'");
    view = finder.findRequiredView(source, R.id.shuangbaicompanyactivity_layout_item_img_start9, "field 'iv_start9'");
    target.iv_start9 = finder.castView(view, R.id.shuangbaicompanyactivity_layout_item_img_start9, "field 'iv_start9'");
    view = finder.findRequiredView(source, R.id.shuangbaicompanyactivity_layout_item_img_start10, "field 'iv_start10'");
    target.iv_start10 = finder.castView(view, R.id.shuangbaicompanyactivity_layout_item_img_start10, "field 'iv_start10'");
  }

  /**
   * Nulls the fields in the same order that bind set them; after this call any activity code that
   * reads a view field gets null, so it must not run after unbinding.
   */
  @Override public void unbind(T target) {
    target.productItemsTie = null;
    target.productItemsPri = null;
    target.productItemsNum = null;
    target.productItemsCon = null;
    target.productItemsDenj = null;
    target.productItemsUse = null;
    target.productItemsPho = null;
    target.productItemsDiq = null;
    target.productItemsDiz = null;
    target.zxProductBtn = null;
    target.productItemsBtn = null;
    target.productItemsJt = null;
    target.productItemsBack = null;
    target.productDetails_btn = null;
    target.productDetFK = null;
    target.productDetFK2 = null;
    target.iv_start1 = null;
    target.iv_start2 = null;
    target.iv_start3 = null;
    target.iv_start4 = null;
    target.iv_start5 = null;
    target.iv_start6 = null;
    target.iv_start7 = null;
    target.iv_start8 = null;
    target.iv_start9 = null;
    target.iv_start10 = null;
  }
}
