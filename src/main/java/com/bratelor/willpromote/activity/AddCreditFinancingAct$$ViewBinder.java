/*
 * Connects the financing form screen to its layout. bind finds each required view by id and stores
 * it, cast to the field's declared widget type, in a package-visible field of the screen. unbind
 * sets the same fields back to null, so the screen stops holding the views. The binder assigns the
 * fields directly, so it must sit in the screen's package, and every field it touches must stay
 * non-private.
 */
package com.bratelor.willpromote.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratelor.willpromote.R;

/**
 * The type bound is AddCreditFinancingAct or a subclass, so the same binder serves any subclass
 * that keeps these field names.
 */
public class AddCreditFinancingAct$$ViewBinder<T extends AddCreditFinancingAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds 29 fields, one pair of calls per field. findRequiredView looks the id up in source.
   * ButterKnife fails with an error that carries the quoted description when the id is absent.
   * castView then converts the view to the field's type and fails the same way if the layout's
   * widget is of another type. A layout change that drops or retypes any of these ids therefore
   * breaks the screen on its first bind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch slot reused for each lookup. Its value only lives from one findRequiredView to the
    // castView that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.mAddCredittBack, "field 'mAddCredittBack'");
    target.mAddCredittBack = finder.castView(view, R.id.mAddCredittBack, "field 'mAddCredittBack'");
    view = finder.findRequiredView(source, R.id.addCredidFinancing, "field 'addCredidFinancing'");
    target.addCredidFinancing = finder.castView(view, R.id.addCredidFinancing, "field 'addCredidFinancing'");
    view = finder.findRequiredView(source, R.id.addCredidItem1, "field 'addCredidItem1'");
    target.addCredidItem1 = finder.castView(view, R.id.addCredidItem1, "field 'addCredidItem1'");
    view = finder.findRequiredView(source, R.id.addCredidItem2, "field 'addCredidItem2'");
    target.addCredidItem2 = finder.castView(view, R.id.addCredidItem2, "field 'addCredidItem2'");
    view = finder.findRequiredView(source, R.id.addCredidItem3, "field 'addCredidItem3'");
    target.addCredidItem3 = finder.castView(view, R.id.addCredidItem3, "field 'addCredidItem3'");
    view = finder.findRequiredView(source, R.id.addCredidItem4, "field 'addCredidItem4'");
    target.addCredidItem4 = finder.castView(view, R.id.addCredidItem4, "field 'addCredidItem4'");
    view = finder.findRequiredView(source, R.id.addCreditShadowHiding, "field 'addCreditShadowHiding'");
    target.addCreditShadowHiding = finder.castView(view, R.id.addCreditShadowHiding, "field 'addCreditShadowHiding'");
    view = finder.findRequiredView(source, R.id.addCrFinName, "field 'addCrFinName'");
    target.addCrFinName = finder.castView(view, R.id.addCrFinName, "field 'addCrFinName'");
    view = finder.findRequiredView(source, R.id.addCrFinRate, "field 'addCrFinRate'");
    target.addCrFinRate = finder.castView(view, R.id.addCrFinRate, "field 'addCrFinRate'");
    view = finder.findRequiredView(source, R.id.addCrFinDeadline, "field 'addCrFinDeadline'");
    target.addCrFinDeadline = finder.castView(view, R.id.addCrFinDeadline, "field 'addCrFinDeadline'");
    view = finder.findRequiredView(source, R.id.addCrFinArea, "field 'addCrFinArea'");
    target.addCrFinArea = finder.castView(view, R.id.addCrFinArea, "field 'addCrFinArea'");
    view = finder.findRequiredView(source, R.id.addCrFinCondition, "field 'addCrFinCondition'");
    target.addCrFinCondition = finder.castView(view, R.id.addCrFinCondition, "field 'addCrFinCondition'");
    view = finder.findRequiredView(source, R.id.addCrFinDesc, "field 'addCrFinDesc'");
    target.addCrFinDesc = finder.castView(view, R.id.addCrFinDesc, "field 'addCrFinDesc'");
    view = finder.findRequiredView(source, R.id.addCrFinProcess, "field 'addCrFinProcess'");
    target.addCrFinProcess = finder.castView(view, R.id.addCrFinProcess, "field 'addCrFinProcess'");
    view = finder.findRequiredView(source, R.id.finFBJG, "field 'finFBJG'");
    target.finFBJG = finder.castView(view, R.id.finFBJG, "field 'finFBJG'");
    view = finder.findRequiredView(source, R.id.addCrFin_JJ, "field 'addCrFin_JJ'");
    target.addCrFin_JJ = finder.castView(view, R.id.addCrFin_JJ, "field 'addCrFin_JJ'");
    view = finder.findRequiredView(source, R.id.finImg1, "field 'finImg1'");
    target.finImg1 = finder.castView(view, R.id.finImg1, "field 'finImg1'");
    view = finder.findRequiredView(source, R.id.finImg2, "field 'finImg2'");
    target.finImg2 = finder.castView(view, R.id.finImg2, "field 'finImg2'");
    view = finder.findRequiredView(source, R.id.finImg3, "field 'finImg3'");
    target.finImg3 = finder.castView(view, R.id.finImg3, "field 'finImg3'");
    view = finder.findRequiredView(source, R.id.finImg4, "field 'finImg4'");
    target.finImg4 = finder.castView(view, R.id.finImg4, "field 'finImg4'");
    view = finder.findRequiredView(source, R.id.finImg5, "field 'finImg5'");
    target.finImg5 = finder.castView(view, R.id.finImg5, "field 'finImg5'");
    view = finder.findRequiredView(source, R.id.finImg6, "field 'finImg6'");
    target.finImg6 = finder.castView(view, R.id.finImg6, "field 'finImg6'");
    view = finder.findRequiredView(source, R.id.financTitle, "field 'financTitle'");
    target.financTitle = finder.castView(view, R.id.financTitle, "field 'financTitle'");
    // The id and the field name differ here: the addtitleName view fills tv_type, and the
    // description names the field, so the error points at tv_type.
    view = finder.findRequiredView(source, R.id.addtitleName, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.addtitleName, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.wayXY, "field 'wayXY'");
    target.wayXY = finder.castView(view, R.id.wayXY, "field 'wayXY'");
    // Another id and name mismatch: the view with id object goes into mObject.
    view = finder.findRequiredView(source, R.id.object, "field 'mObject'");
    target.mObject = finder.castView(view, R.id.object, "field 'mObject'");
    view = finder.findRequiredView(source, R.id.mPolic, "field 'mPolic'");
    target.mPolic = finder.castView(view, R.id.mPolic, "field 'mPolic'");
    view = finder.findRequiredView(source, R.id.loan, "field 'loan'");
    target.loan = finder.castView(view, R.id.loan, "field 'loan'");
    view = finder.findRequiredView(source, R.id.loan2, "field 'loan2'");
    target.loan2 = finder.castView(view, R.id.loan2, "field 'loan2'");
  }

  /**
   * Clears the same 29 fields that bind sets, in the same order. A field added to bind needs a
   * matching line here, or the screen keeps a reference to its view after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mAddCredittBack = null;
    target.addCredidFinancing = null;
    target.addCredidItem1 = null;
    target.addCredidItem2 = null;
    target.addCredidItem3 = null;
    target.addCredidItem4 = null;
    target.addCreditShadowHiding = null;
    target.addCrFinName = null;
    target.addCrFinRate = null;
    target.addCrFinDeadline = null;
    target.addCrFinArea = null;
    target.addCrFinCondition = null;
    target.addCrFinDesc = null;
    target.addCrFinProcess = null;
    target.finFBJG = null;
    target.addCrFin_JJ = null;
    target.finImg1 = null;
    target.finImg2 = null;
    target.finImg3 = null;
    target.finImg4 = null;
    target.finImg5 = null;
    target.finImg6 = null;
    target.financTitle = null;
    target.tv_type = null;
    target.wayXY = null;
    target.mObject = null;
    target.mPolic = null;
    target.loan = null;
    target.loan2 = null;
  }
}
