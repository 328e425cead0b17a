/*
 * Singleton that formats and compares dates as text. Each call makes a new SimpleDateFormat with
 * the CHINA locale in the device time zone.
 */
package com.talbenor.deal.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期: "yyyy-MM-dd" 文本
 */
public class DateUtils {
    private static final DateUtils instance = new DateUtils();

    public static DateUtils getInstance() {
        return instance;
    }

    public String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * date 加上 days 天 (负数为之前)
     */
    public String getOffsetDate(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            // On a parse failure the error is only printed and the calendar keeps the current
            // time, so the offset is then applied to today.
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Adding to the day field carries into month and year, so the last day of a month plus 1
        // gives the first day of the next.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format.format(calendar.getTime());
    }

    /**
     * 比较 "yyyy-MM-dd HH:mm:ss": first 早于 second 为负, 相同为 0, 晚于为正
     */
    public int compareDate(String first, String second) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            // Both strings must include the time part of the pattern. If either fails to parse,
            // the result is 0, the same as for equal dates.
            return format.parse(first).compareTo(format.parse(second));
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
