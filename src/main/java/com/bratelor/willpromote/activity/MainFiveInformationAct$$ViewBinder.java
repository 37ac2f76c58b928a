/*
 * Finds the required return image R.id.mInRturn in the layout and stores it in
 * MainFiveInformationAct.mInRturn, throwing if the id is absent; unbind sets the field back to
 * null.
 */
package com.bratelor.willpromote.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bratelor.willpromote.R;

public class MainFiveInformationAct$$ViewBinder<T extends com.bratelor.willpromote.activity.MainFiveInformationAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mInRturn, "field 'mInRturn'");
    target.mInRturn = finder.castView(view, R.id.mInRturn, "field 'mInRturn'");
  }

  @Override public void unbind(T target) {
    target.mInRturn = null;
  }
}
