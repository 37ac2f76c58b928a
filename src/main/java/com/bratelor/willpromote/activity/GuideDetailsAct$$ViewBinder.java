/*
 * Connects GuideDetailsAct's view fields to the views of its layout and wires its click handling.
 * bind looks up each id in source, stores the cast view in the matching field of target, and gives
 * the back button and the five news buttons a listener that forwards to target.onClick. unbind
 * clears the same fields. bind has to run before the activity touches any of these fields, since
 * until then they are null.
 */
package com.bratelor.willpromote.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratelor.willpromote.R;

public class GuideDetailsAct$$ViewBinder<T extends GuideDetailsAct> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception quoting the given description if an id is absent from
   * source, so every one of these views must exist in the layout. castView then converts the found
   * View to the field's declared type and fails the same way on a type mismatch.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleName, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.titleName, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.guideLayoutList, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.guideLayoutList, "field 'mListView'");
    // iv_back is both stored in a field and given a click listener, which is why its description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mDetailsReturn' and method 'onClick'");
    target.mDetailsReturn = finder.castView(view, R.id.iv_back, "field 'mDetailsReturn'");
    // DebouncingOnClickListener drops clicks until a re-enable posted on the main thread has run,
    // so a fast double tap reaches onClick once. That single method branches on the view id for
    // every button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_networkLost, "field 'details_networkLost'");
    target.details_networkLost = finder.castView(view, R.id.details_networkLost, "field 'details_networkLost'");
    // The five WebViews are looked up whatever display mode the activity later picks, so the
    // layout must contain them even when they stay hidden.
    view = finder.findRequiredView(source, R.id.WebView1, "field 'WebView1'");
    target.WebView1 = finder.castView(view, R.id.WebView1, "field 'WebView1'");
    view = finder.findRequiredView(source, R.id.WebView2, "field 'WebView2'");
    target.WebView2 = finder.castView(view, R.id.WebView2, "field 'WebView2'");
    view = finder.findRequiredView(source, R.id.WebView3, "field 'WebView3'");
    target.WebView3 = finder.castView(view, R.id.WebView3, "field 'WebView3'");
    view = finder.findRequiredView(source, R.id.WebView4, "field 'WebView4'");
    target.WebView4 = finder.castView(view, R.id.WebView4, "field 'WebView4'");
    view = finder.findRequiredView(source, R.id.WebView5, "field 'WebView5'");
    target.WebView5 = finder.castView(view, R.id.WebView5, "field 'WebView5'");
    view = finder.findRequiredView(source, R.id.newsBuFen, "field 'newsBuFen'");
    target.newsBuFen = finder.castView(view, R.id.newsBuFen, "field 'newsBuFen'");
    view = finder.findRequiredView(source, R.id.htmlWebView, "field 'htmlWebView'");
    target.htmlWebView = finder.castView(view, R.id.htmlWebView, "field 'htmlWebView'");
    // Each news button gets its own listener instance, but all of them forward to the same method.
    // The id of p0 tells onClick which section was tapped.
    view = finder.findRequiredView(source, R.id.mNewsBtn1, "field 'mNewsBtn1' and method 'onClick'");
    target.mNewsBtn1 = finder.castView(view, R.id.mNewsBtn1, "field 'mNewsBtn1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mNewsBtn2, "field 'mNewsBtn2' and method 'onClick'");
    target.mNewsBtn2 = finder.castView(view, R.id.mNewsBtn2, "field 'mNewsBtn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mNewsBtn3, "field 'mNewsBtn3' and method 'onClick'");
    target.mNewsBtn3 = finder.castView(view, R.id.mNewsBtn3, "field 'mNewsBtn3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mNewsBtn4, "field 'mNewsBtn4' and method 'onClick'");
    target.mNewsBtn4 = finder.castView(view, R.id.mNewsBtn4, "field 'mNewsBtn4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mNewsBtn5, "field 'mNewsBtn5' and method 'onClick'");
    target.mNewsBtn5 = finder.castView(view, R.id.mNewsBtn5, "field 'mNewsBtn5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgNews1, "field 'imgNews1'");
    target.imgNews1 = finder.castView(view, R.id.imgNews1, "field 'imgNews1'");
    view = finder.findRequiredView(source, R.id.imgNews2, "field 'imgNews2'");
    target.imgNews2 = finder.castView(view, R.id.imgNews2, "field 'imgNews2'");
    view = finder.findRequiredView(source, R.id.imgNews3, "field 'imgNews3'");
    target.imgNews3 = finder.castView(view, R.id.imgNews3, "field 'imgNews3'");
    view = finder.findRequiredView(source, R.id.imgNews4, "field 'imgNews4'");
    target.imgNews4 = finder.castView(view, R.id.imgNews4, "field 'imgNews4'");
    view = finder.findRequiredView(source, R.id.imgNews5, "field 'imgNews5'");
    target.imgNews5 = finder.castView(view, R.id.imgNews5, "field 'imgNews5'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the target no longer holds references to its
   * views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mListView = null;
    target.mDetailsReturn = null;
    target.details_networkLost = null;
    target.WebView1 = null;
    target.WebView2 = null;
    target.WebView3 = null;
    target.WebView4 = null;
    target.WebView5 = null;
    target.newsBuFen = null;
    target.htmlWebView = null;
    target.mNewsBtn1 = null;
    target.mNewsBtn2 = null;
    target.mNewsBtn3 = null;
    target.mNewsBtn4 = null;
    target.mNewsBtn5 = null;
    target.imgNews1 = null;
    target.imgNews2 = null;
    target.imgNews3 = null;
    target.imgNews4 = null;
    target.imgNews5 = null;
  }
}
