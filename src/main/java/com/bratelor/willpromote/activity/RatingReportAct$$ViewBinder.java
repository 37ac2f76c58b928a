/*
 * Connects RatingReportAct's view fields to the views in its layout and routes clicks to its
 * onClick. bind looks up each id in source through the finder, casts the view to the field's type
 * and stores it on target. Five of those views also get a debounced listener that passes the
 * clicked view to target.onClick, which then switches on the view's id. unbind sets every bound
 * field back to null so the activity stops holding the views, but it leaves the listeners attached
 * to them.
 */
package com.bratelor.willpromote.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratelor.willpromote.R;

public class RatingReportAct$$ViewBinder<T extends RatingReportAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing from the layout,
    // and this description string names the field and the method so the failure says which binding
    // broke.
    view = finder.findRequiredView(source, R.id.mRatingReport, "field 'mRatingReport' and method 'onClick'");
    // castView casts to the field's declared type, here ImageView, and the same view object then
    // receives the click listener below.
    target.mRatingReport = finder.castView(view, R.id.mRatingReport, "field 'mRatingReport'");
    // DebouncingOnClickListener ignores further clicks until its posted reset has run, so a rapid
    // double tap is handled once and does not call finish or start the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detailed, "field 'detailed' and method 'onClick'");
    target.detailed = finder.castView(view, R.id.detailed, "field 'detailed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // From here the seven text fields are bound without listeners; initAfter fills them from the
    // intent, and onClick toggles the visibility of the last three.
    view = finder.findRequiredView(source, R.id.cred_name, "field 'cred_name'");
    target.cred_name = finder.castView(view, R.id.cred_name, "field 'cred_name'");
    view = finder.findRequiredView(source, R.id.cred_organization_Name, "field 'cred_organization_Name'");
    target.cred_organization_Name = finder.castView(view, R.id.cred_organization_Name, "field 'cred_organization_Name'");
    view = finder.findRequiredView(source, R.id.cred_price, "field 'cred_price'");
    target.cred_price = finder.castView(view, R.id.cred_price, "field 'cred_price'");
    view = finder.findRequiredView(source, R.id.cred_region, "field 'cred_region'");
    target.cred_region = finder.castView(view, R.id.cred_region, "field 'cred_region'");
    view = finder.findRequiredView(source, R.id.cred_desc, "field 'cred_desc'");
    target.cred_desc = finder.castView(view, R.id.cred_desc, "field 'cred_desc'");
    view = finder.findRequiredView(source, R.id.cred_use, "field 'cred_use'");
    target.cred_use = finder.castView(view, R.id.cred_use, "field 'cred_use'");
    view = finder.findRequiredView(source, R.id.cred_flow, "field 'cred_flow'");
    target.cred_flow = finder.castView(view, R.id.cred_flow, "field 'cred_flow'");
    // Each report item row is clickable, and its listener hands the row to onClick, which opens or
    // closes the matching section.
    view = finder.findRequiredView(source, R.id.reportItem1, "field 'reportItem1' and method 'onClick'");
    target.reportItem1 = finder.castView(view, R.id.reportItem1, "field 'reportItem1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reportItem2, "field 'reportItem2' and method 'onClick'");
    target.reportItem2 = finder.castView(view, R.id.reportItem2, "field 'reportItem2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reportItem3, "field 'reportItem3' and method 'onClick'");
    target.reportItem3 = finder.castView(view, R.id.reportItem3, "field 'reportItem3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The three arrow images take no clicks; onClick swaps their background to show which section
    // is open.
    view = finder.findRequiredView(source, R.id.reportImg1, "field 'reportImg1'");
    target.reportImg1 = finder.castView(view, R.id.reportImg1, "field 'reportImg1'");
    view = finder.findRequiredView(source, R.id.reportImg2, "field 'reportImg2'");
    target.reportImg2 = finder.castView(view, R.id.reportImg2, "field 'reportImg2'");
    view = finder.findRequiredView(source, R.id.reportImg3, "field 'reportImg3'");
    target.reportImg3 = finder.castView(view, R.id.reportImg3, "field 'reportImg3'");
  }

  /**
   * Clears exactly the fifteen fields set in bind, in the same order, so nothing keeps the old
   * view tree reachable through the activity.
   */
  @Override public void unbind(T target) {
    target.mRatingReport = null;
    target.detailed = null;
    target.cred_name = null;
    target.cred_organization_Name = null;
    target.cred_price = null;
    target.cred_region = null;
    target.cred_desc = null;
    target.cred_use = null;
    target.cred_flow = null;
    target.reportItem1 = null;
    target.reportItem2 = null;
    target.reportItem3 = null;
    target.reportImg1 = null;
    target.reportImg2 = null;
    target.reportImg3 = null;
  }
}
