/*
 * Binds the NewsDetails views by id into fields whose names differ from the ids: newBtn goes to
 * ibt_back, newWebview to wv_content, newTitle to tv_title, newDate to webDate and topTit to
 * topTit. The back view also gets a debouncing click listener that calls the target's onClick, and
 * unbind sets all five fields back to null.
 */
package com.bratelor.willpromote.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratelor.willpromote.R;

public class NewsDetails$$ViewBinder<T extends NewsDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names the field, not the id, so a missing newBtn is reported as the
    // 'ibt_back' field.
    view = finder.findRequiredView(source, R.id.newBtn, "field 'ibt_back' and method 'onClick'");
    target.ibt_back = finder.castView(view, R.id.newBtn, "field 'ibt_back'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.newWebview, "field 'wv_content'");
    target.wv_content = finder.castView(view, R.id.newWebview, "field 'wv_content'");
    view = finder.findRequiredView(source, R.id.newTitle, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.newTitle, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.newDate, "field 'webDate'");
    target.webDate = finder.castView(view, R.id.newDate, "field 'webDate'");
    view = finder.findRequiredView(source, R.id.topTit, "field 'topTit'");
    target.topTit = finder.castView(view, R.id.topTit, "field 'topTit'");
  }

  @Override public void unbind(T target) {
    target.ibt_back = null;
    target.wv_content = null;
    target.tv_title = null;
    target.webDate = null;
    target.topTit = null;
  }
}
