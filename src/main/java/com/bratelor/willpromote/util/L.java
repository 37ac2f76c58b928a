/*
 * Wraps android.util.Log behind one DEBUG switch, so all logging can be silenced in one place.
 */
package com.bratelor.willpromote.util;

import android.util.Log;

public class L {
    private static final boolean DEBUG = true;
    public static int d(String tag, String content){
        // When DEBUG is false, each method skips logging and returns 0 instead of the Log call's
        // result.
        return DEBUG ? Log.d(tag, content) : 0;
    }
    public static int i(String tag, String content){
        return DEBUG ? Log.i(tag, content) : 0;
    }
    public static int e(String tag, String content){
        return DEBUG ? Log.e(tag, content) : 0;
    }
    public static int e(String tag, String content, Throwable e){
        return DEBUG ? Log.e(tag, content, e) : 0;
    }
}
