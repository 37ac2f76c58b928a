/*
 * Wires the announcement screen's twelve views into the activity's fields by resource id. Clicks
 * on four of them (the back icon and the activity, information and notice rows) go to the
 * activity's single onClick. bind must run after the activity's layout is set, because every
 * lookup is a required one. unbind clears the same twelve fields so the activity no longer holds
 * the views.
 */
package com.bratelor.willpromote.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratelor.willpromote.R;

public class AnnouncementNoticeAct$$ViewBinder<T extends com.bratelor.willpromote.activity.AnnouncementNoticeAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field and method description when the id is not in
    // source. A layout missing any of these ids therefore stops binding at that point rather than
    // leaving a field null.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mClose' and method 'onClick'");
    target.mClose = finder.castView(view, R.id.iv_back, "field 'mClose'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap on back does not call finish twice. doClick passes the
    // clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_load_fail, "field 'networkLost'");
    target.networkLost = finder.castView(view, R.id.ll_load_fail, "field 'networkLost'");
    view = finder.findRequiredView(source, R.id.sv_content, "field 'svContent'");
    target.svContent = finder.castView(view, R.id.sv_content, "field 'svContent'");
    view = finder.findRequiredView(source, R.id.ll_activity, "field 'llActivity' and method 'onClick'");
    target.llActivity = finder.castView(view, R.id.ll_activity, "field 'llActivity'");
    // Same forwarding as for the back icon; onClick tells this row apart by R.id.ll_activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_title, "field 'tvActivityTitle'");
    target.tvActivityTitle = finder.castView(view, R.id.tv_activity_title, "field 'tvActivityTitle'");
    view = finder.findRequiredView(source, R.id.tv_activity_content, "field 'tvActivityContent'");
    target.tvActivityContent = finder.castView(view, R.id.tv_activity_content, "field 'tvActivityContent'");
    view = finder.findRequiredView(source, R.id.ll_information, "field 'llInformation' and method 'onClick'");
    target.llInformation = finder.castView(view, R.id.ll_information, "field 'llInformation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_information_title, "field 'tvInformationTitle'");
    target.tvInformationTitle = finder.castView(view, R.id.tv_information_title, "field 'tvInformationTitle'");
    view = finder.findRequiredView(source, R.id.tv_information_content, "field 'tvInformationContent'");
    target.tvInformationContent = finder.castView(view, R.id.tv_information_content, "field 'tvInformationContent'");
    view = finder.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onClick'");
    target.llNotice = finder.castView(view, R.id.ll_notice, "field 'llNotice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_notice_title, "field 'tvNoticeTitle'");
    target.tvNoticeTitle = finder.castView(view, R.id.tv_notice_title, "field 'tvNoticeTitle'");
    view = finder.findRequiredView(source, R.id.tv_notice_content, "field 'tvNoticeContent'");
    target.tvNoticeContent = finder.castView(view, R.id.tv_notice_content, "field 'tvNoticeContent'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the fields bind assigned; any field added to bind must also be added here.
    target.mClose = null;
    target.networkLost = null;
    target.svContent = null;
    target.llActivity = null;
    target.tvActivityTitle = null;
    target.tvActivityContent = null;
    target.llInformation = null;
    target.tvInformationTitle = null;
    target.tvInformationContent = null;
    target.llNotice = null;
    target.tvNoticeTitle = null;
    target.tvNoticeContent = null;
  }
}
