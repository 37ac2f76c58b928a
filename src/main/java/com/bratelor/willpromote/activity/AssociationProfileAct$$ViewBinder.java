/*
 * Binds the return icon, looked up as a required view by R.id.ViewPagerRturn, into mReturn, and
 * clears that field on unbind; the activity attaches its click handler itself.
 */
package com.bratelor.willpromote.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bratelor.willpromote.R;

public class AssociationProfileAct$$ViewBinder<T extends com.bratelor.willpromote.activity.AssociationProfileAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ViewPagerRturn, "field 'mReturn'");
    target.mReturn = finder.castView(view, R.id.ViewPagerRturn, "field 'mReturn'");
  }

  @Override public void unbind(T target) {
    target.mReturn = null;
  }
}
