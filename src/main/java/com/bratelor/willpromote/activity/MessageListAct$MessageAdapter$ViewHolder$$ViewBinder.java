/*
 * Binds the title, date and content text views of one list row into a MessageAdapter.ViewHolder.
 * Each lookup is required, so a row layout without one of these ids raises an error instead of
 * leaving a field null. unbind sets the three fields back to null.
 */
package com.bratelor.willpromote.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bratelor.willpromote.R;

public class MessageListAct$MessageAdapter$ViewHolder$$ViewBinder<T extends MessageListAct.MessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvDate = null;
    target.tvContent = null;
  }
}
