/*
 * Connects CreditServiceDetailsAct to its layout the ButterKnife way. bind looks up each view by
 * resource id, casts it to the type of the matching field and stores it on the activity. It also
 * attaches click listeners that all forward to the activity's single onClick. unbind later sets
 * every one of those fields back to null. bind needs a source that already holds these ids, and
 * the activity must not use the fields after unbind.
 */
package com.bratelor.willpromote.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratelor.willpromote.R;

/**
 * The fields are written directly on target, so they must stay visible from this class in the same
 * package; a private field would not compile here.
 */
public class CreditServiceDetailsAct$$ViewBinder<T extends CreditServiceDetailsAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each setOnClickListener call attaches to
        // whatever view was fetched just before it. When lines are reordered, a lookup and its
        // listener must stay adjacent.
        View view;
        // findRequiredView throws instead of returning null when the id is absent from source, and
        // the quoted text names the field in that error. castView then casts to the declared field
        // type, here TextView, and reports a widget of the wrong type the same way.
        view = finder.findRequiredView(source, R.id.credDetailsTitle, "field 'credDetailsTitle'");
        target.credDetailsTitle = finder.castView(view, R.id.credDetailsTitle, "field 'credDetailsTitle'");
        // The back arrow is both stored in mImageView and made clickable, using the same view
        // object for the field and the listener.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mImageView' and method 'onClick'");
        target.mImageView = finder.castView(view, R.id.iv_back, "field 'mImageView'");
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap calls onClick once. doClick passes the clicked view
        // through, and onClick tells the sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // These two text views are filled later by the activity: the first with the name extra,
        // the second by setDate.
        view = finder.findRequiredView(source, R.id.reputation_report_detail_gongsimingcheng, "field 'mCompanyName'");
        target.mCompanyName = finder.castView(view, R.id.reputation_report_detail_gongsimingcheng, "field 'mCompanyName'");
        view = finder.findRequiredView(source, R.id.reputation_report_detail_chengliriqi, "field 'mCompanyTime'");
        target.mCompanyTime = finder.castView(view, R.id.reputation_report_detail_chengliriqi, "field 'mCompanyTime'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        // The eleven tiles mCreditSer1 to mCreditSer11 each follow the same three steps: find,
        // cast to LinearLayout, attach a forwarding listener. All of them end in the one onClick,
        // whose switch on the id decides what a tap does.
        view = finder.findRequiredView(source, R.id.mCreditSer1, "field 'mCreditSer1' and method 'onClick'");
        target.mCreditSer1 = finder.castView(view, R.id.mCreditSer1, "field 'mCreditSer1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.mCreditSer2, "field 'mCreditSer2' and method 'onClick'");
        target.mCreditSer2 = finder.castView(view, R.id.mCreditSer2, "field 'mCreditSer2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.mCreditSer3, "field 'mCreditSer3' and method 'onClick'");
        target.mCreditSer3 = finder.castView(view, R.id.mCreditSer3, "field 'mCreditSer3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.mCreditSer4, "field 'mCreditSer4' and method 'onClick'");
        target.mCreditSer4 = finder.castView(view, R.id.mCreditSer4, "field 'mCreditSer4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.mCreditSer5, "field 'mCreditSer5' and method 'onClick'");
        target.mCreditSer5 = finder.castView(view, R.id.mCreditSer5, "field 'mCreditSer5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.mCreditSer6, "field 'mCreditSer6' and method 'onClick'");
        target.mCreditSer6 = finder.castView(view, R.id.mCreditSer6, "field 'mCreditSer6'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.mCreditSer7, "field 'mCreditSer7' and method 'onClick'");
        target.mCreditSer7 = finder.castView(view, R.id.mCreditSer7, "field 'mCreditSer7'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.mCreditSer8, "field 'mCreditSer8' and method 'onClick'");
        target.mCreditSer8 = finder.castView(view, R.id.mCreditSer8, "field 'mCreditSer8'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.mCreditSer9, "field 'mCreditSer9' and method 'onClick'");
        target.mCreditSer9 = finder.castView(view, R.id.mCreditSer9, "field 'mCreditSer9'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.mCreditSer10, "field 'mCreditSer10' and method 'onClick'");
        target.mCreditSer10 = finder.castView(view, R.id.mCreditSer10, "field 'mCreditSer10'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.mCreditSer11, "field 'mCreditSer11' and method 'onClick'");
        target.mCreditSer11 = finder.castView(view, R.id.mCreditSer11, "field 'mCreditSer11'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The three imgV views and the five star views get no listener, so taps on them reach
        // nothing in the activity.
        view = finder.findRequiredView(source, R.id.reputation_report_detail_img_v1, "field 'imgV1'");
        target.imgV1 = finder.castView(view, R.id.reputation_report_detail_img_v1, "field 'imgV1'");
        view = finder.findRequiredView(source, R.id.reputation_report_detail_img_v2, "field 'imgV2'");
        target.imgV2 = finder.castView(view, R.id.reputation_report_detail_img_v2, "field 'imgV2'");
        view = finder.findRequiredView(source, R.id.reputation_report_detail_img_v3, "field 'imgV3'");
        target.imgV3 = finder.castView(view, R.id.reputation_report_detail_img_v3, "field 'imgV3'");
        // The activity copies the five star views into starList in this order, so star1 to star5
        // become indexes 0 to 4 there, and a rating of n shows the first n of them.
        view = finder.findRequiredView(source, R.id.reputation_report_detail_star1, "field 'prouductRight1'");
        target.prouductRight1 = finder.castView(view, R.id.reputation_report_detail_star1, "field 'prouductRight1'");
        view = finder.findRequiredView(source, R.id.reputation_report_detail_star2, "field 'prouductRight2'");
        target.prouductRight2 = finder.castView(view, R.id.reputation_report_detail_star2, "field 'prouductRight2'");
        view = finder.findRequiredView(source, R.id.reputation_report_detail_star3, "field 'prouductRight3'");
        target.prouductRight3 = finder.castView(view, R.id.reputation_report_detail_star3, "field 'prouductRight3'");
        view = finder.findRequiredView(source, R.id.reputation_report_detail_star4, "field 'prouductRight4'");
        target.prouductRight4 = finder.castView(view, R.id.reputation_report_detail_star4, "field 'prouductRight4'");
        view = finder.findRequiredView(source, R.id.reputation_report_detail_star5, "field 'prouductRight5'");
        target.prouductRight5 = finder.castView(view, R.id.reputation_report_detail_star5, "field 'prouductRight5'");
        // historical_data only receives an adapter once the history request answers, and ll_lxsj
        // is made visible in just one of the activity's modes. Both are still bound here in every
        // mode.
        view = finder.findRequiredView(source, R.id.historical_data, "field 'historical_data'");
        target.historical_data = finder.castView(view, R.id.historical_data, "field 'historical_data'");
        view = finder.findRequiredView(source, R.id.ll_lxsj, "field 'll_lxsj'");
        target.ll_lxsj = finder.castView(view, R.id.ll_lxsj, "field 'll_lxsj'");
    }

    /**
     * Releases the views by nulling each of the 26 fields that bind assigned. The click listeners
     * set in bind stay attached to the views themselves, because nothing here removes them.
     */
    @Override
    public void unbind(T target) {
        // The order mirrors bind; a field added there needs a matching null here, or it keeps its
        // view after unbinding.
        target.credDetailsTitle = null;
        target.mImageView = null;
        target.mCompanyName = null;
        target.mCompanyTime = null;
        target.tvDate = null;
        target.mCreditSer1 = null;
        target.mCreditSer2 = null;
        target.mCreditSer3 = null;
        target.mCreditSer4 = null;
        target.mCreditSer5 = null;
        target.mCreditSer6 = null;
        target.mCreditSer7 = null;
        target.mCreditSer8 = null;
        target.mCreditSer9 = null;
        target.mCreditSer10 = null;
        target.mCreditSer11 = null;
        target.imgV1 = null;
        target.imgV2 = null;
        target.imgV3 = null;
        target.prouductRight1 = null;
        target.prouductRight2 = null;
        target.prouductRight3 = null;
        target.prouductRight4 = null;
        target.prouductRight5 = null;
        target.historical_data = null;
        target.ll_lxsj = null;
    }
}
