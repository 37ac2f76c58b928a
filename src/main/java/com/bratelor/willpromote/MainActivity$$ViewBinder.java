package com.bratelor.willpromote;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

/**
 * MainActivity dynamic ViewBinder.
 * <p>
 * <b>Generated file, do not modify by hand!</b>
 */
public class MainActivity$$ViewBinder<T extends MainActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.vp_content, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.vp_content, "field 'viewPager'");
    }

    @Override
    public void unbind(final T target) {
        target.viewPager = null;
    }
}
