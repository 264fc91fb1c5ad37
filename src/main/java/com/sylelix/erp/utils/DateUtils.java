package com.sylelix.erp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date strings as the server sends them ("yyyy-MM-dd HH:mm:ss", or shorter) and as the screens
 * show them.
 */
public class DateUtils {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd"};

    public static String getCurrentYMDHMS() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String getCurrentYMD() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String getCurrentYYMMDD() {
        return new SimpleDateFormat("yyMMdd").format(new Date());
    }

    /**
     * Reformats a date string with the pattern; a string no known pattern reads is returned as it
     * is, null as "".
     */
    public static String getYMDHMByPattern(String date, String pattern) {
        if (date == null) {
            return "";
        }
        Date d = parse(date);
        return d == null ? date : new SimpleDateFormat(pattern).format(d);
    }

    /**
     * 两个时间相差的整天数, 0 when either cannot be read.
     */
    public static long getDayLong(String start, String end, String pattern) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return (sdf.parse(end).getTime() - sdf.parse(start).getTime()) / (24 * 60 * 60 * 1000L);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 两个时间相差的天数和小时数, e.g. "耗时1天3小时"; "" when either cannot be read.
     */
    public static String getDayHours(String start, String end, String pattern) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            long hours = (sdf.parse(end).getTime() - sdf.parse(start).getTime()) / (60 * 60 * 1000L);
            return "耗时" + hours / 24 + "天" + hours % 24 + "小时";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 日期转星期, e.g. "2021-03-01" gives "星期一"; "" when the date cannot be read.
     */
    public static String dateToWeek2(String date) {
        Date d = date == null ? null : parse(date);
        if (d == null) {
            return "";
        }
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        return weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }

    private static Date parse(String date) {
        for (String p : PATTERNS) {
            try {
                return new SimpleDateFormat(p).parse(date.trim());
            } catch (ParseException e) {
                // try the next, shorter pattern
            }
        }
        return null;
    }
}
