/*
 * Formats and parses dates in two patterns, and shifts dates by days or hours through Calendar in
 * the default time zone. Each call builds a new SimpleDateFormat.
 */
package com.zennerix.shopping.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtil {

    /**
     * yyyyMMdd
     */
    public static String dateTo8String(Date date) {
        return new SimpleDateFormat("yyyyMMdd").format(date);
    }

    /**
     * yyyy-MM-dd
     */
    public static String dateTo81String(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * 字符串转日期，支持 yyyy-MM-dd 与 yyyyMMdd
     */
    public static Date convertStr2Date(String str) {
        // A string containing a hyphen is parsed as yyyy-MM-dd, and any other string as yyyyMMdd.
        // Text that cannot be parsed becomes an IllegalArgumentException. The parser is lenient by
        // default, so an out-of-range month rolls over instead of failing.
        String pattern = str.contains("-") ? "yyyy-MM-dd" : "yyyyMMdd";
        try {
            return new SimpleDateFormat(pattern).parse(str);
        } catch (ParseException e) {
            throw new IllegalArgumentException("日期格式有误：" + str);
        }
    }

    public static Date increaseDate(Date date, int days) {
        return increase(date, Calendar.DATE, days);
    }

    public static Date increaseHour(Date date, int hours) {
        return increase(date, Calendar.HOUR_OF_DAY, hours);
    }

    private static Date increase(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries overflow into larger fields, so adding 25 hours moves to the next
        // day plus one hour. Negative amounts move backwards.
        calendar.add(field, amount);
        return calendar.getTime();
    }
}
