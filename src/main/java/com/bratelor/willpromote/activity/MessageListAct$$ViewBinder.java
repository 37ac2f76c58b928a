/*
 * Finds the list, back arrow, failure panel and title of a MessageListAct in the source, casts
 * each view into the target's field, and sends back-arrow clicks to the target's onClick through a
 * debouncing listener. unbind sets the four fields back to null.
 */
package com.bratelor.willpromote.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratelor.willpromote.R;

public class MessageListAct$$ViewBinder<T extends MessageListAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The listener goes through DebouncingOnClickListener, so rapid repeat taps reach onClick only
    // once.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_load_fail, "field 'llLoadFail'");
    target.llLoadFail = finder.castView(view, R.id.ll_load_fail, "field 'llLoadFail'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * The listener on the back arrow is left on the view; only the references held by the activity
   * are cleared.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.ivBack = null;
    target.llLoadFail = null;
    target.tvTitle = null;
  }
}
