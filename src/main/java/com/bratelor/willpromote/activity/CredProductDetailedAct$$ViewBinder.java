/*
 * Binds CredProductDetailedAct's layout: bind stores the back icon, the send control, the
 * recipient label and the title and content inputs in the activity's fields. The back icon and the
 * send control each get a debouncing listener that forwards to the single onClick, which tells
 * them apart by view id. unbind nulls all five fields.
 */
package com.bratelor.willpromote.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratelor.willpromote.R;

public class CredProductDetailedAct$$ViewBinder<T extends com.bratelor.willpromote.activity.CredProductDetailedAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click handler, so the description text names both
    // of them.
    view = finder.findRequiredView(source, R.id.credDetai_back, "field 'credDetai_back' and method 'onClick'");
    target.credDetai_back = finder.castView(view, R.id.credDetai_back, "field 'credDetai_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.addInformation, "field 'addInformation' and method 'onClick'");
    target.addInformation = finder.castView(view, R.id.addInformation, "field 'addInformation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The remaining three views are bound without listeners; the activity only reads from or
    // writes to them.
    view = finder.findRequiredView(source, R.id.addUsername, "field 'addUsername'");
    target.addUsername = finder.castView(view, R.id.addUsername, "field 'addUsername'");
    view = finder.findRequiredView(source, R.id.addTitle, "field 'addTitle'");
    target.addTitle = finder.castView(view, R.id.addTitle, "field 'addTitle'");
    view = finder.findRequiredView(source, R.id.addContoet, "field 'addContoet'");
    target.addContoet = finder.castView(view, R.id.addContoet, "field 'addContoet'");
  }

  @Override public void unbind(T target) {
    target.credDetai_back = null;
    target.addInformation = null;
    target.addUsername = null;
    target.addTitle = null;
    target.addContoet = null;
  }
}
