package com.jalrodex.moku.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化
 */
public class DateFormatUtils {

    /**
     * A Unix time in seconds as "yyyy-MM-dd HH:mm", in the device's time zone.
     */
    public static String formatUnixTime(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }
}
