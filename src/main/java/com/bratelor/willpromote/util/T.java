/*
 * Shows a short Toast, skipping a null context instead of passing it to Toast.makeText.
 */
package com.bratelor.willpromote.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class T {

    /**
     * 短时间显示Toast；context为空（如fragment已脱离activity）时忽略
     */
    public static void showShort(Context context, String message) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
