package com.example.guide.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for the trip screen. Dates are passed around as "yyyy-MM-dd".
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getCurrentDate() {
        // Uses the device's time zone; Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * "2017-03-15" gives "星期三"; an unreadable date gives "".
     */
    public static String formatWeekday(String date) {
        try {
            // Lenient parsing: "2017-02-30" is read as 2017-03-02, not rejected.
            Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
            return new SimpleDateFormat("EEEE", Locale.CHINA).format(day);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * "2017-03-15" gives "2017.03.15".
     */
    public static String formatDate(String date) {
        return date.replace("-", ".");
    }

    /**
     * An ISO 8601 time such as "2017-03-15T08:30:00+08:00" gives "03.15" (local date).
     */
    public static String toMonthDay(String iso) {
        // "2017-03-15 08:30:00" gives "03-15", then "03.15"; text shorter than 10 characters
        // throws.
        return QrCodeUtils.formatIsoDateTime(iso).substring(5, 10).replace("-", ".");
    }

    /**
     * The weekday of an ISO 8601 time, e.g. "星期三".
     */
    public static String getWeekdayFromIso(String iso) {
        // The first 10 characters are the local date.
        return formatWeekday(QrCodeUtils.formatIsoDateTime(iso).substring(0, 10));
    }
}
