/*
 * Binds FeedbackAct's four form views to its fields. bind looks up each view by id in the source,
 * casts it to the field's type and stores it on the target, and unbind clears the same four fields
 * so the activity no longer holds the views.
 */
package com.bratelor.willpromote.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bratelor.willpromote.R;

public class FeedbackAct$$ViewBinder<T extends FeedbackAct> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when the id is absent, so each of these ids must exist
    // in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    target.etNickname = (android.widget.EditText) finder.castView(view, R.id.et_nickname, "field 'etNickname'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (android.widget.EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = (android.widget.EditText) finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit'");
    target.btCommit = (android.widget.Button) finder.castView(view, R.id.bt_commit, "field 'btCommit'");
  }

  @Override public void unbind(T target) {
    target.etNickname = null;
    target.etPhone = null;
    target.etContent = null;
    target.btCommit = null;
  }
}
