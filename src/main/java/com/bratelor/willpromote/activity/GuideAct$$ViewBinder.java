/*
 * Binds GuideAct's back image and five guide entries to its fields and routes their clicks to the
 * activity's onClick. For each id, bind finds the required view, casts it to the field's type and
 * stores it on the target. It then attaches a DebouncingOnClickListener whose doClick passes the
 * clicked view to target.onClick, which dispatches on the view's id. unbind nulls the six fields,
 * while the listeners stay on the views.
 */
package com.bratelor.willpromote.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratelor.willpromote.R;

public class GuideAct$$ViewBinder<T extends GuideAct> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mReturnOut' and method 'onClick'");
    target.mReturnOut = (android.widget.ImageView) finder.castView(view, R.id.iv_back, "field 'mReturnOut'");
    // ButterKnife's debouncing listener ignores further clicks briefly after one is handled, so a
    // quick double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        // target is final so the anonymous listener can capture it, and passing the view on lets
        // onClick tell the entries apart by id.
        target.onClick(view);
      }
    });
    // Each guide entry repeats the same find, cast, store and listen steps; the description string
    // names both the field and the method, so a missing id reports both.
    view = finder.findRequiredView(source, R.id.mGuide1, "field 'NumBtn1' and method 'onClick'");
    target.NumBtn1 = (android.widget.LinearLayout) finder.castView(view, R.id.mGuide1, "field 'NumBtn1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mGuide2, "field 'NumBtn2' and method 'onClick'");
    target.NumBtn2 = (android.widget.LinearLayout) finder.castView(view, R.id.mGuide2, "field 'NumBtn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mGuide3, "field 'NumBtn3' and method 'onClick'");
    target.NumBtn3 = (android.widget.LinearLayout) finder.castView(view, R.id.mGuide3, "field 'NumBtn3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mGuide8, "field 'NumBtn8' and method 'onClick'");
    target.NumBtn8 = (android.widget.LinearLayout) finder.castView(view, R.id.mGuide8, "field 'NumBtn8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mGuide10, "field 'NumBtn10' and method 'onClick'");
    target.NumBtn10 = (android.widget.LinearLayout) finder.castView(view, R.id.mGuide10, "field 'NumBtn10'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind remain attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.mReturnOut = null;
    target.NumBtn1 = null;
    target.NumBtn2 = null;
    target.NumBtn3 = null;
    target.NumBtn8 = null;
    target.NumBtn10 = null;
  }
}
