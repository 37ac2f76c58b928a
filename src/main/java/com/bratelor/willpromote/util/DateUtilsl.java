/*
 * Formats the current time and millisecond timestamps as text, using the device's default time
 * zone.
 */
package com.bratelor.willpromote.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具类
 */
public class DateUtilsl {

    /**
     * 当前时间，用于列表的刷新时间
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * 毫秒时间戳转为 yyyy-MM-dd；不是时间戳的文本原样返回（过长的只取前10位）
     */
    public static String getStrTime(String cc_time) {
        if (cc_time == null) {
            return "";
        }
        try {
            // The trim applies only to parsing; the fallback below uses the untrimmed text.
            long time = Long.parseLong(cc_time.trim());
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
        } catch (NumberFormatException e) {
            // For example, "abcdefghijkl" becomes "abcdefghij".
            return cc_time.length() > 10 ? cc_time.substring(0, 10) : cc_time;
        }
    }
}
