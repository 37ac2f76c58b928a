/*
 * Builds a focusable popup and shows it as a dropdown under a target view; the newest window is
 * also kept in a static field, which each call replaces.
 */
package com.bratelor.willpromote.util;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupUtil {

    private static PopupWindow popupWindow;

    public static PopupWindow popup(View popupView, View targetView){

        // The width is the target's current width plus 40 pixels, so a 200-pixel target gives a
        // 240-pixel popup.
        popupWindow = new PopupWindow(popupView, targetView.getWidth() + 40,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(targetView);

        return popupWindow;
    }
}
