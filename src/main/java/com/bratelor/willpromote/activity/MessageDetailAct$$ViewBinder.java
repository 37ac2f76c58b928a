/*
 * Looks up each required view of a MessageDetailAct in the given source through the Finder, casts
 * it, and stores it in the matching field of the target. The back arrow and the sign-up text are
 * also wired to the target's single onClick through a debouncing listener. bind must run before
 * the activity touches any of these fields. unbind sets the same nine fields back to null.
 */
package com.bratelor.willpromote.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratelor.willpromote.R;

public class MessageDetailAct$$ViewBinder<T extends MessageDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error text that the required lookup raises when
    // the id is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener filters rapid repeat taps, so only one click is forwarded to
      // onClick.
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_contactor, "field 'tvContactor'");
    target.tvContactor = finder.castView(view, R.id.tv_contactor, "field 'tvContactor'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // The sign-up text shares onClick with the back arrow; onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_signup, "field 'tvSignup' and method 'onClick'");
    target.tvSignup = finder.castView(view, R.id.tv_signup, "field 'tvSignup'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_activity, "field 'llActivity'");
    target.llActivity = finder.castView(view, R.id.ll_activity, "field 'llActivity'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.webView = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvContactor = null;
    target.tvPhone = null;
    target.tvSignup = null;
    target.llActivity = null;
  }
}
