/*
 * Fills the holder of one spinner row in CommonProblemAct: bind looks up the title and value text
 * views of an inflated problem_spinner_item and stores them as tvTitle and tvContent, and unbind
 * nulls both. The holder's constructor triggers it once for each row view the spinner adapter
 * inflates.
 */
package com.bratelor.willpromote.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bratelor.willpromote.R;

public class CommonProblemAct$MySpinnerAdapter$ViewHolder$$ViewBinder<T extends com.bratelor.willpromote.activity.CommonProblemAct.MySpinnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.problem_spinner_item_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.problem_spinner_item_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.problem_spinner_item_value, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.problem_spinner_item_value, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvContent = null;
  }
}
