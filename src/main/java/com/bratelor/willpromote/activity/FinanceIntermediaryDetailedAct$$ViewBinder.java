/*
 * Wires the views of an inflated FinanceIntermediaryDetailedAct layout into the activity's fields
 * and sends clicks back to it. bind looks up each id through the ButterKnife Finder, casts the
 * view to the field's declared type and stores it on the target. It also attaches a debounced
 * listener to the six clickable views, which forwards to target.onClick. unbind later sets every
 * field assigned here back to null, so the two methods must stay in step: a field added to bind
 * needs a matching null in unbind.
 */
package com.bratelor.willpromote.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratelor.willpromote.R;

/**
 * Generic over T so that a subclass of the activity can use the same binder. Every field write
 * goes through T, so the bound fields must be visible from this package, which the activity's
 * package-private fields are.
 */
public class FinanceIntermediaryDetailedAct$$ViewBinder<T extends FinanceIntermediaryDetailedAct> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from source, and the text passed with it names the
   * field (and method) for that error message. A layout missing any of these ids therefore fails
   * here at bind time, not later through a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: it holds the found view long enough to cast it and,
    // for clickable ids, to attach the listener before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.mDetaReport, "field 'mDetaReport' and method 'onClick'");
    target.mDetaReport = finder.castView(view, R.id.mDetaReport, "field 'mDetaReport'");
    // The debouncing listener drops repeat clicks that arrive before ButterKnife re-enables
    // clicking on the main thread. A fast double tap on this back image therefore reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All clickable views share the single onClick, which tells them apart by view id, so the
        // clicked view is passed through unchanged.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detailsTitleOne, "field 'detailsTitleOne'");
    target.detailsTitleOne = finder.castView(view, R.id.detailsTitleOne, "field 'detailsTitleOne'");
    view = finder.findRequiredView(source, R.id.detailsTitleTwo, "field 'detailsTitleTwo'");
    target.detailsTitleTwo = finder.castView(view, R.id.detailsTitleTwo, "field 'detailsTitleTwo'");
    view = finder.findRequiredView(source, R.id.briefIntroduction, "field 'briefIntroduction'");
    target.briefIntroduction = finder.castView(view, R.id.briefIntroduction, "field 'briefIntroduction'");
    // detailedBtnOne to detailedBtnFour are the headers of the four collapsible sections. Each
    // header gets its own listener instance, but all of them call the same target method.
    view = finder.findRequiredView(source, R.id.detailedBtnOne, "field 'detailedBtnOne' and method 'onClick'");
    target.detailedBtnOne = finder.castView(view, R.id.detailedBtnOne, "field 'detailedBtnOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detailedBtnTwo, "field 'detailedBtnTwo' and method 'onClick'");
    target.detailedBtnTwo = finder.castView(view, R.id.detailedBtnTwo, "field 'detailedBtnTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detailedBtnThree, "field 'detailedBtnThree' and method 'onClick'");
    target.detailedBtnThree = finder.castView(view, R.id.detailedBtnThree, "field 'detailedBtnThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detailedBtnFour, "field 'detailedBtnFour' and method 'onClick'");
    target.detailedBtnFour = finder.castView(view, R.id.detailedBtnFour, "field 'detailedBtnFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four arrow images, the two hideable panels and the text rows are bound without
    // listeners. The activity only changes their text, visibility or background.
    view = finder.findRequiredView(source, R.id.imgOne, "field 'imgOne'");
    target.imgOne = finder.castView(view, R.id.imgOne, "field 'imgOne'");
    view = finder.findRequiredView(source, R.id.imgTwo, "field 'imgTwo'");
    target.imgTwo = finder.castView(view, R.id.imgTwo, "field 'imgTwo'");
    view = finder.findRequiredView(source, R.id.imgThree, "field 'imgThree'");
    target.imgThree = finder.castView(view, R.id.imgThree, "field 'imgThree'");
    view = finder.findRequiredView(source, R.id.imgFour, "field 'imgFour'");
    target.imgFour = finder.castView(view, R.id.imgFour, "field 'imgFour'");
    view = finder.findRequiredView(source, R.id.detaHideOne, "field 'detaHideOne'");
    target.detaHideOne = finder.castView(view, R.id.detaHideOne, "field 'detaHideOne'");
    view = finder.findRequiredView(source, R.id.detaHideTwo, "field 'detaHideTwo'");
    target.detaHideTwo = finder.castView(view, R.id.detaHideTwo, "field 'detaHideTwo'");
    // Sixteen TextViews are bound in pairs for rows one to eight, key first and value second. The
    // activity fills both halves at runtime according to the product kind.
    view = finder.findRequiredView(source, R.id.keyOne, "field 'keyOne'");
    target.keyOne = finder.castView(view, R.id.keyOne, "field 'keyOne'");
    view = finder.findRequiredView(source, R.id.valueOne, "field 'valueOne'");
    target.valueOne = finder.castView(view, R.id.valueOne, "field 'valueOne'");
    view = finder.findRequiredView(source, R.id.keyTwo, "field 'keyTwo'");
    target.keyTwo = finder.castView(view, R.id.keyTwo, "field 'keyTwo'");
    view = finder.findRequiredView(source, R.id.valueTwo, "field 'valueTwo'");
    target.valueTwo = finder.castView(view, R.id.valueTwo, "field 'valueTwo'");
    view = finder.findRequiredView(source, R.id.keyThree, "field 'keyThree'");
    target.keyThree = finder.castView(view, R.id.keyThree, "field 'keyThree'");
    view = finder.findRequiredView(source, R.id.valueThree, "field 'valueThree'");
    target.valueThree = finder.castView(view, R.id.valueThree, "field 'valueThree'");
    view = finder.findRequiredView(source, R.id.keyFour, "field 'keyFour'");
    target.keyFour = finder.castView(view, R.id.keyFour, "field 'keyFour'");
    view = finder.findRequiredView(source, R.id.valueFour, "field 'valueFour'");
    target.valueFour = finder.castView(view, R.id.valueFour, "field 'valueFour'");
    view = finder.findRequiredView(source, R.id.keyFive, "field 'keyFive'");
    target.keyFive = finder.castView(view, R.id.keyFive, "field 'keyFive'");
    view = finder.findRequiredView(source, R.id.valueFive, "field 'valueFive'");
    target.valueFive = finder.castView(view, R.id.valueFive, "field 'valueFive'");
    view = finder.findRequiredView(source, R.id.keySix, "field 'keySix'");
    target.keySix = finder.castView(view, R.id.keySix, "field 'keySix'");
    view = finder.findRequiredView(source, R.id.valueSix, "field 'valueSix'");
    target.valueSix = finder.castView(view, R.id.valueSix, "field 'valueSix'");
    view = finder.findRequiredView(source, R.id.keySeven, "field 'keySeven'");
    target.keySeven = finder.castView(view, R.id.keySeven, "field 'keySeven'");
    view = finder.findRequiredView(source, R.id.valueSeven, "field 'valueSeven'");
    target.valueSeven = finder.castView(view, R.id.valueSeven, "field 'valueSeven'");
    view = finder.findRequiredView(source, R.id.keyEight, "field 'keyEight'");
    target.keyEight = finder.castView(view, R.id.keyEight, "field 'keyEight'");
    view = finder.findRequiredView(source, R.id.valueEight, "field 'valueEight'");
    target.valueEight = finder.castView(view, R.id.valueEight, "field 'valueEight'");
    view = finder.findRequiredView(source, R.id.sqsm, "field 'sqsm'");
    target.sqsm = finder.castView(view, R.id.sqsm, "field 'sqsm'");
    view = finder.findRequiredView(source, R.id.bllc, "field 'bllc'");
    target.bllc = finder.castView(view, R.id.bllc, "field 'bllc'");
    // The id and the field name differ here: the view with id consulting_jrxd_zjfw goes into the
    // field consulting, so searching for the field name will not find this id.
    view = finder.findRequiredView(source, R.id.consulting_jrxd_zjfw, "field 'consulting' and method 'onClick'");
    target.consulting = finder.castView(view, R.id.consulting_jrxd_zjfw, "field 'consulting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears each field that bind assigned, in the same order, so the activity stops referencing its
   * views. The click listeners set in bind stay on the views and still hold target.
   */
  @Override public void unbind(T target) {
    target.mDetaReport = null;
    target.detailsTitleOne = null;
    target.detailsTitleTwo = null;
    target.briefIntroduction = null;
    target.detailedBtnOne = null;
    target.detailedBtnTwo = null;
    target.detailedBtnThree = null;
    target.detailedBtnFour = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.imgFour = null;
    target.detaHideOne = null;
    target.detaHideTwo = null;
    target.keyOne = null;
    target.valueOne = null;
    target.keyTwo = null;
    target.valueTwo = null;
    target.keyThree = null;
    target.valueThree = null;
    target.keyFour = null;
    target.valueFour = null;
    target.keyFive = null;
    target.valueFive = null;
    target.keySix = null;
    target.valueSix = null;
    target.keySeven = null;
    target.valueSeven = null;
    target.keyEight = null;
    target.valueEight = null;
    target.sqsm = null;
    target.bllc = null;
    target.consulting = null;
  }
}
