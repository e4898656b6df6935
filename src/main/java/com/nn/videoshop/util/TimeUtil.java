/*
 * Turns epoch-millisecond timestamps into Chinese-labelled date strings and relative "time ago"
 * labels. Each formatter builds a new SimpleDateFormat in the default time zone. getHour, getDay,
 * currentYear and getTimeAga cut fixed character positions out of those formatted strings, so they
 * depend on the exact patterns used there.
 */
package com.nn.videoshop.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    /**
     * Months are taken as a flat 31 days, so year comes to 372 days.
     */
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年

    /**
     * 获取时分（去掉秒数）
     */
    public static String getHour(long time) {
        String Time = dateFormatWithHour(time);
        /*时间：2014年12月09日 00:51:10*/
        int univerIndex = Time.indexOf(" ");//首先找到空格
        if (univerIndex != -1)
            Time = Time.substring(univerIndex + 1, Time.length() - 3);//再把秒数去掉
        return Time;//返回字符串
    }


    /**
     * 获取几天后的日期
     */
    public static String getDay(long days, long currentTime) {
        // days is compared with millisecond constants, so it is a span in milliseconds; 25 hours
        // at 20:00 falls within one day plus the 4 hours left today, giving 明天.
        if (days > day && days <= day + getTodayRemainSecondNum()) {
            return "明天";
        } else if (days > day + getTodayRemainSecondNum()) {

            // Dropping the first five characters removes the "yyyy年" prefix and leaves the month
            // and day.
            return dateFormat(currentTime).substring(5);
        }
        return "-1";
    }


    /**
     * 日期时间格式
     */
    public static String dateFormatWithHour(long time) {
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date(time));
    }

    /**
     * 日期格式
     */
    public static String dateFormat(long time) {
        return new SimpleDateFormat("yyyy年MM月dd日").format(new Date(time));
    }


    public static String dateFormat1(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    public static String currentYear() {
        return new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis())).substring(0, 4);
    }

    //今天距第二天凌晨相距的毫秒数
    public static int getTodayRemainSecondNum() {
        long cutime = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        // Rolls the calendar to the next day's midnight in the default time zone.
        c.add(Calendar.DATE, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        // The gap is at most about one day (86,400,000 ms), which fits in an int.
        return (int) (c.getTimeInMillis() - cutime);
    }


    /**
     * 显示相对时间格式
     */
    public static String getTimeAga(long time) {
        long currentTime = System.currentTimeMillis() - time;
        // Exactly one day is not greater than day, so it falls through to "24小时前"; 50 hours gives
        // temp 2, or "2天前".
        if (currentTime > day) {
            long temp = currentTime / day;
            if (temp <= 3) {
                return temp + "天前";
            } else {
                String text = TimeUtil.dateFormat(time);
                String fistText = text.substring(0, 4);
                String currentYear = TimeUtil.currentYear();
                // Within the current year the "yyyy年" prefix is dropped.
                if (TextUtils.equals(fistText, currentYear)) {
                    return text.substring(5);
                } else {
                    return text;
                }
            }
        } else if (currentTime > hour) {
            return (currentTime / hour) + "小时前";
        } else if (currentTime > minute) {
            return (currentTime / minute) + "分钟前";
        } else {
            return "刚刚";
        }
    }
}
