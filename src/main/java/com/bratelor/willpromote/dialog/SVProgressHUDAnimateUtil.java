package com.bratelor.willpromote.dialog;

import android.view.Gravity;

import com.bratelor.willpromote.R;

public class SVProgressHUDAnimateUtil {

    private static final int INVALID = -1;

    /**
     * @param gravity   The defined gravity of the view
     * @param show      true if animating in, <b>false</b> if animating out
     */
    static int getAnimationResource(int gravity, boolean show) {
        int result = INVALID;

        switch (gravity) {
            case Gravity.TOP:
                result = show ? R.anim.svslide_in_top : R.anim.svslide_out_top;
                break;
            case Gravity.CENTER:
                result = show ? R.anim.svfade_in_center : R.anim.svfade_out_center;
                break;
            case Gravity.BOTTOM:
                result = show ? R.anim.svslide_in_bottom : R.anim.svslide_out_bottom;
                break;
            default:
                // we don't currently support other gravities
        }

        return result;
    }

}
