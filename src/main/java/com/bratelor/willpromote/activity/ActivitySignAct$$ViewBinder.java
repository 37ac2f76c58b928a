/*
 * Connects ActivitySignAct's view fields to the views in its layout and routes taps on the commit
 * view to the activity's onClick. bind looks up each view by id, casts it to the field's type and
 * stores it on the target, and unbind sets the same nine fields back to null.
 */
package com.bratelor.willpromote.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratelor.willpromote.R;

public class ActivitySignAct$$ViewBinder<T extends ActivitySignAct> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that quotes this description when the id is missing
        // from the source layout. castView does the same when the view has a different type, so
        // the quoted text only shows up in those messages.
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'tvCount'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_activity_name, "field 'tvActivityName'");
        target.tvActivityName = (TextView) finder.castView(view, R.id.tv_activity_name, "field 'tvActivityName'");
        // The lookup for tv_commit serves both the field and the click handler, which is why its
        // description names both.
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = (TextView) finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
        // DebouncingOnClickListener passes a tap on to doClick and ignores further taps until the
        // main thread has handled it, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = (EditText) finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.et_job, "field 'etJob'");
        target.etJob = (EditText) finder.castView(view, R.id.et_job, "field 'etJob'");
        view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
        target.etAddress = (EditText) finder.castView(view, R.id.et_address, "field 'etAddress'");
        view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
        target.etEmail = (EditText) finder.castView(view, R.id.et_email, "field 'etEmail'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener set in bind stays on the commit view.
        target.tvCount = null;
        target.tvDate = null;
        target.tvActivityName = null;
        target.tvCommit = null;
        target.etName = null;
        target.etPhone = null;
        target.etJob = null;
        target.etAddress = null;
        target.etEmail = null;
    }

}
