/*
 * Connects AddPeportCreditAct's twelve view fields to the views in its layout. bind looks up each
 * id in source, casts the view to the field's type and stores it on the target, and unbind sets
 * every one of those fields back to null. No click listeners are set here; the activity registers
 * its own in initViews.
 */
package com.bratelor.willpromote.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratelor.willpromote.R;

public class AddPeportCreditAct$$ViewBinder<T extends com.bratelor.willpromote.activity.AddPeportCreditAct> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id or a view of another type ends bind with an error that quotes the field
        // description, and the fields after it are then left unset.
        view = finder.findRequiredView(source, R.id.mAddReportBack, "field 'mAddReportBack'");
        target.mAddReportBack = (ImageView) finder.castView(view, R.id.mAddReportBack, "field 'mAddReportBack'");
        view = finder.findRequiredView(source, R.id.addGoCredit, "field 'addGoCredit'");
        target.addGoCredit = (TextView) finder.castView(view, R.id.addGoCredit, "field 'addGoCredit'");
        // The field tv_type is bound to the addCreditTitle view, and the description uses the
        // field name, so an error here mentions tv_type rather than the id.
        view = finder.findRequiredView(source, R.id.addCreditTitle, "field 'tv_type'");
        target.tv_type = (TextView) finder.castView(view, R.id.addCreditTitle, "field 'tv_type'");
        view = finder.findRequiredView(source, R.id.addreportcredit, "field 'addreportcredit'");
        // addreportcredit is a LinearLayout that the activity uses as the tap target that opens
        // the type popup.
        target.addreportcredit = (LinearLayout) finder.castView(view, R.id.addreportcredit, "field 'addreportcredit'");
        view = finder.findRequiredView(source, R.id.addCreditPrice, "field 'addCreditPrice'");
        target.addCreditPrice = (EditText) finder.castView(view, R.id.addCreditPrice, "field 'addCreditPrice'");
        view = finder.findRequiredView(source, R.id.addCreditArea, "field 'addCreditArea'");
        target.addCreditArea = (EditText) finder.castView(view, R.id.addCreditArea, "field 'addCreditArea'");
        view = finder.findRequiredView(source, R.id.addCreditDesc, "field 'addCreditDesc'");
        target.addCreditDesc = (EditText) finder.castView(view, R.id.addCreditDesc, "field 'addCreditDesc'");
        view = finder.findRequiredView(source, R.id.addCreditUse, "field 'addCreditUse'");
        target.addCreditUse = (EditText) finder.castView(view, R.id.addCreditUse, "field 'addCreditUse'");
        view = finder.findRequiredView(source, R.id.addCreditFlow, "field 'addCreditFlow'");
        target.addCreditFlow = (EditText) finder.castView(view, R.id.addCreditFlow, "field 'addCreditFlow'");
        view = finder.findRequiredView(source, R.id.addComName, "field 'addComName'");
        target.addComName = (TextView) finder.castView(view, R.id.addComName, "field 'addComName'");
        view = finder.findRequiredView(source, R.id.addReport, "field 'addReport'");
        // addReport is the arrow ImageView whose image the activity swaps while the type popup is
        // open.
        target.addReport = (ImageView) finder.castView(view, R.id.addReport, "field 'addReport'");
        view = finder.findRequiredView(source, R.id.creditTitles, "field 'creditTitles'");
        target.creditTitles = (TextView) finder.castView(view, R.id.creditTitles, "field 'creditTitles'");
    }

    @Override
    public void unbind(T target) {
        // Only these twelve fields are cleared; views the activity inflates itself, such as the
        // popup's, are not touched here.
        target.mAddReportBack = null;
        target.addGoCredit = null;
        target.tv_type = null;
        target.addreportcredit = null;
        target.addCreditPrice = null;
        target.addCreditArea = null;
        target.addCreditDesc = null;
        target.addCreditUse = null;
        target.addCreditFlow = null;
        target.addComName = null;
        target.addReport = null;
        target.creditTitles = null;
    }

}
