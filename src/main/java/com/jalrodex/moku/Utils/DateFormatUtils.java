/*
 * Converts between dates and display strings using the default locale and time zone. Epoch seconds
 * or milliseconds become "yyyy-MM-dd" text, and today's date or a parsed date uses a Chinese
 * year-month-day pattern. Timestamps that fall today are shown as a time of day. Each method
 * creates its own SimpleDateFormat right before use.
 */
package com.jalrodex.moku.Utils;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期转换工具
 */
public class DateFormatUtils {
    private static SimpleDateFormat isoDateFormat;
    private static SimpleDateFormat chineseDateFormat;

    public static String formatToday() {
        Date date = new Date();
        isoDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        return isoDateFormat.format(date);

    }
    /**
     * Treats time as epoch seconds, multiplied by 1000 to get milliseconds; for example, "60"
     * becomes 60000 ms after the epoch. Null returns a single space, and non-numeric text falls
     * back to the current date.
     */
    public static String formatTimestampDate(String time) {
        if (time == null) {
            return " ";
        }

        Date date = new Date();
        try {
            date.setTime(Long.parseLong(time) * 1000);
        } catch (java.lang.NumberFormatException ne) {
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(date);

    }

    /**
     * Parses the yyyy年MM月dd日 pattern to epoch milliseconds at local midnight. Unparsable text
     * returns the current time instead.
     */
    public static long parseChineseDate(String date1) {
        chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = new Date();
        try {
            date = chineseDateFormat.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static String formatDate(long time) {
        return formatIsoDate(time);
    }

    public static String formatIsoDate(long timeZone) {
        Date date = new Date(timeZone);
        isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return isoDateFormat.format(date);
    }

    /**
     * Treats time as epoch milliseconds, unlike formatTimestampDate. It shows HH:mm:ss when
     * DateUtils.isToday holds and the Chinese date pattern otherwise. Null returns a space, and
     * since parsing happens before the try, non-numeric text throws NumberFormatException.
     */
    public static String formatTimestampTime(String time) {
        if (time == null) {
            return " ";
        }
        long times = Long.parseLong(time);
        Date date = new Date();
        try {
            date.setTime(times);
        } catch (java.lang.NumberFormatException ne) {
        }

        boolean today = DateUtils.isToday(times);
        SimpleDateFormat format;
        if(today){
            format = new SimpleDateFormat("HH:mm:ss");
        }else {
            format = new SimpleDateFormat("yyyy年MM月dd日");
        }

        return format.format(date);
    }

}
