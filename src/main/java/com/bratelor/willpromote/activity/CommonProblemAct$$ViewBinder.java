/*
 * Wires CommonProblemAct's views from its layout: bind looks up the spinner and the search box by
 * id and stores them in the activity's fields, and routes clicks on the back icon through a
 * debouncing listener to onBackClick. unbind clears only the two fields, so the click listener
 * stays on the view.
 */
package com.bratelor.willpromote.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratelor.willpromote.R;

public class CommonProblemAct$$ViewBinder<T extends com.bratelor.willpromote.activity.CommonProblemAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // member in that failure message.
    view = finder.findRequiredView(source, R.id.common_problem_spinner, "field 'mySpinner'");
    target.mySpinner = finder.castView(view, R.id.common_problem_spinner, "field 'mySpinner'");
    view = finder.findRequiredView(source, R.id.common_problem_editText, "field 'mySearch'");
    target.mySearch = finder.castView(view, R.id.common_problem_editText, "field 'mySearch'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mySpinner = null;
    target.mySearch = null;
  }
}
