package com.bratelor.willpromote.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bratelor.willpromote.R;

/**
 * Binds only the return button to mReturn. findRequiredView throws if R.id.ViewPagerRturn is
 * absent. unbind clears the field.
 */
public class MeProductsAct$$ViewBinder<T extends com.bratelor.willpromote.activity.MeProductsAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ViewPagerRturn, "field 'mReturn'");
    target.mReturn = finder.castView(view, R.id.ViewPagerRturn, "field 'mReturn'");
  }

  @Override public void unbind(T target) {
    target.mReturn = null;
  }
}
