/*
 * Converts between Date and text. DateToString formats with a DateStyle pattern. StringToString
 * first runs parse, which accepts 10- or 13-digit epoch values or any of the listed patterns,
 * tried in order. secToTime writes a count of seconds as a clock string. A new SimpleDateFormat is
 * built on every call because that class is not thread-safe.
 */
package me.telvovex.utils.date;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：日期转换
 */
public final class DateUtil {
    // Input formats tried by StringToString, most specific first.
    private static final String[] PARSE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss",
            "yyyy/MM/dd HH:mm",
            "yyyy/MM/dd",
            "yyyy.MM.dd",
            "yyyyMMddHHmmss",
            "yyyyMMdd",
    };

    private DateUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String DateToString(Date date, DateStyle dateStyle) {
        // Either null gives null, which is how a failed parse in StringToString ends up returning
        // null.
        if (date == null || dateStyle == null) {
            return null;
        }
        return new SimpleDateFormat(dateStyle.getValue(), Locale.getDefault()).format(date);
    }

    /**
     * Reformats a date string of any common pattern (or epoch seconds / milliseconds) into the
     * given style; returns null when it cannot be parsed.
     */
    public static String StringToString(String date, DateStyle dateStyle) {
        return DateToString(parse(date), dateStyle);
    }

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from one hour on; 0 or less gives "00:00".
     */
    public static String secToTime(int time) {
        if (time <= 0) {
            return "00:00";
        }
        // Example: 3725 gives hour 1, minute 2, second 5, so "01:02:05"; 125 gives "02:05".
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour == 0) {
            return unitFormat(minute) + ":" + unitFormat(second);
        }
        return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
    }

    private static String unitFormat(int i) {
        // Pads to at least two digits; an hour count of 100 or more prints in full.
        return i < 10 ? "0" + i : String.valueOf(i);
    }

    private static Date parse(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        String text = date.trim();
        // Exactly 10 digits are read as seconds and multiplied by 1000, and 13 as milliseconds.
        // The 8-digit and 14-digit patterns never reach this branch.
        if (text.matches("\\d{10}|\\d{13}")) {
            long value = Long.parseLong(text);
            return new Date(text.length() == 10 ? value * 1000 : value);
        }
        for (String pattern : PARSE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            // Non-lenient, so an out-of-range field such as month 13 fails instead of rolling into
            // the next year.
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date parsed = format.parse(text, position);
            // The whole string must be used up, so input with a trailing time part cannot match a
            // date-only pattern. This parse overload returns null instead of throwing.
            if (parsed != null && position.getIndex() == text.length()) {
                return parsed;
            }
        }
        return null;
    }
}
