/*
 * Binds every view the product form needs into the target activity's fields, and sends clicks from
 * four of them to the target's single onClick. bind looks up each id under source, casts it to the
 * field's declared type and stores it. unbind sets the same 25 fields back to null. bind has to
 * run before the activity reads any of these fields, and only the views bound here with a listener
 * raise clicks through this class.
 */
package com.bratelor.willpromote.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratelor.willpromote.R;

/**
 * T is bounded to the form activity so bind and unbind can write its package-visible view fields
 * directly, without reflection.
 */
public class AddScienceTechnologyAct$$ViewBinder<T extends com.bratelor.willpromote.activity.AddScienceTechnologyAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in the order written. findRequiredView throws an exception carrying the
   * description string if an id is missing from source, so a layout without one of these ids stops
   * binding at that point. Fields bound before the failure stay set and later ones stay null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch reference is reused for each lookup; every findRequiredView result replaces
    // it before castView reads it.
    View view;
    // The description names both the field and the method because this view is stored and also
    // given a click listener below.
    view = finder.findRequiredView(source, R.id.mAddScienceBack, "field 'mAddScienceBack' and method 'onClick'");
    target.mAddScienceBack = finder.castView(view, R.id.mAddScienceBack, "field 'mAddScienceBack'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // Every click listener here forwards to the same target.onClick, which tells the views
        // apart by id.
        target.onClick(p0);
      }
    });
    // The layout id noScrollgridview is stored in a field named gridview; the description uses the
    // field name.
    view = finder.findRequiredView(source, R.id.noScrollgridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.noScrollgridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.selectimg_horizontalScrollView, "field 'selectimg_horizontalScrollView'");
    target.selectimg_horizontalScrollView = finder.castView(view, R.id.selectimg_horizontalScrollView, "field 'selectimg_horizontalScrollView'");
    // The submit button also gets a debounced listener, so a double tap starts only one submit.
    view = finder.findRequiredView(source, R.id.addScienceTechnology, "field 'addScienceTechnology' and method 'onClick'");
    target.addScienceTechnology = finder.castView(view, R.id.addScienceTechnology, "field 'addScienceTechnology'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scienceImg1, "field 'scienceImg1'");
    target.scienceImg1 = finder.castView(view, R.id.scienceImg1, "field 'scienceImg1'");
    view = finder.findRequiredView(source, R.id.scienceImg2, "field 'scienceImg2'");
    target.scienceImg2 = finder.castView(view, R.id.scienceImg2, "field 'scienceImg2'");
    // maxPop and minPop are the containers that onClick shows and hides; they hold the two
    // ListViews bound at the end of bind.
    view = finder.findRequiredView(source, R.id.maxPop, "field 'maxPop'");
    target.maxPop = finder.castView(view, R.id.maxPop, "field 'maxPop'");
    view = finder.findRequiredView(source, R.id.minPop, "field 'minPop'");
    target.minPop = finder.castView(view, R.id.minPop, "field 'minPop'");
    // The two category labels are clickable because tapping them toggles their dropdown
    // containers.
    view = finder.findRequiredView(source, R.id.scienceTechMaxClass, "field 'scienceTechMaxClass' and method 'onClick'");
    target.scienceTechMaxClass = finder.castView(view, R.id.scienceTechMaxClass, "field 'scienceTechMaxClass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scienceTechMinClass, "field 'scienceTechMinClass' and method 'onClick'");
    target.scienceTechMinClass = finder.castView(view, R.id.scienceTechMinClass, "field 'scienceTechMinClass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The EditText fields from here on are only stored; they get no listeners, and the activity
    // reads their text when it submits.
    view = finder.findRequiredView(source, R.id.scienceTechName, "field 'scienceTechName'");
    target.scienceTechName = finder.castView(view, R.id.scienceTechName, "field 'scienceTechName'");
    view = finder.findRequiredView(source, R.id.scienceTechBrand, "field 'scienceTechBrand'");
    target.scienceTechBrand = finder.castView(view, R.id.scienceTechBrand, "field 'scienceTechBrand'");
    view = finder.findRequiredView(source, R.id.scienceTechPrice, "field 'scienceTechPrice'");
    target.scienceTechPrice = finder.castView(view, R.id.scienceTechPrice, "field 'scienceTechPrice'");
    view = finder.findRequiredView(source, R.id.scienceTechSpecifications, "field 'scienceTechSpecifications'");
    target.scienceTechSpecifications = finder.castView(view, R.id.scienceTechSpecifications, "field 'scienceTechSpecifications'");
    view = finder.findRequiredView(source, R.id.scienceTechRise, "field 'scienceTechRise'");
    target.scienceTechRise = finder.castView(view, R.id.scienceTechRise, "field 'scienceTechRise'");
    view = finder.findRequiredView(source, R.id.scienceTechTotal, "field 'scienceTechTotal'");
    target.scienceTechTotal = finder.castView(view, R.id.scienceTechTotal, "field 'scienceTechTotal'");
    view = finder.findRequiredView(source, R.id.scienceTechTerm, "field 'scienceTechTerm'");
    target.scienceTechTerm = finder.castView(view, R.id.scienceTechTerm, "field 'scienceTechTerm'");
    view = finder.findRequiredView(source, R.id.scienceTechSeatof, "field 'scienceTechSeatof'");
    target.scienceTechSeatof = finder.castView(view, R.id.scienceTechSeatof, "field 'scienceTechSeatof'");
    view = finder.findRequiredView(source, R.id.scienceTechValidityperiod, "field 'scienceTechValidityperiod'");
    target.scienceTechValidityperiod = finder.castView(view, R.id.scienceTechValidityperiod, "field 'scienceTechValidityperiod'");
    view = finder.findRequiredView(source, R.id.scienceTechUser, "field 'scienceTechUser'");
    target.scienceTechUser = finder.castView(view, R.id.scienceTechUser, "field 'scienceTechUser'");
    view = finder.findRequiredView(source, R.id.scienceTechPhone, "field 'scienceTechPhone'");
    target.scienceTechPhone = finder.castView(view, R.id.scienceTechPhone, "field 'scienceTechPhone'");
    view = finder.findRequiredView(source, R.id.scienceTechDetailed, "field 'scienceTechDetailed'");
    target.scienceTechDetailed = finder.castView(view, R.id.scienceTechDetailed, "field 'scienceTechDetailed'");
    view = finder.findRequiredView(source, R.id.technologyTitles, "field 'technologyTitles'");
    target.technologyTitles = finder.castView(view, R.id.technologyTitles, "field 'technologyTitles'");
    // maxViewPop and minViewPop are the lists that the activity's adapters fill with category
    // names.
    view = finder.findRequiredView(source, R.id.maxViewPop, "field 'maxViewPop'");
    target.maxViewPop = finder.castView(view, R.id.maxViewPop, "field 'maxViewPop'");
    view = finder.findRequiredView(source, R.id.minViewPop, "field 'minViewPop'");
    target.minViewPop = finder.castView(view, R.id.minViewPop, "field 'minViewPop'");
  }

  /**
   * Clears every field that bind set, so the target no longer holds references to the views. A
   * read of any of these fields after unbind gives null.
   */
  @Override public void unbind(T target) {
    target.mAddScienceBack = null;
    target.gridview = null;
    target.selectimg_horizontalScrollView = null;
    target.addScienceTechnology = null;
    target.scienceImg1 = null;
    target.scienceImg2 = null;
    target.maxPop = null;
    target.minPop = null;
    target.scienceTechMaxClass = null;
    target.scienceTechMinClass = null;
    target.scienceTechName = null;
    target.scienceTechBrand = null;
    target.scienceTechPrice = null;
    target.scienceTechSpecifications = null;
    target.scienceTechRise = null;
    target.scienceTechTotal = null;
    target.scienceTechTerm = null;
    target.scienceTechSeatof = null;
    target.scienceTechValidityperiod = null;
    target.scienceTechUser = null;
    target.scienceTechPhone = null;
    target.scienceTechDetailed = null;
    target.technologyTitles = null;
    target.maxViewPop = null;
    target.minViewPop = null;
  }
}
