package com.example.test.andlang.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Formats with the pattern; characters that are no pattern letters stay as text.
     */
    public static String date(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String timeStamp2Date(String millis, String pattern) {
        return date(new Date(Long.parseLong(millis)), pattern);
    }
}
