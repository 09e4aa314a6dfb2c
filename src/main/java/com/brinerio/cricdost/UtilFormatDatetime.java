package com.brinerio.cricdost;

import java.text.DateFormat;

/**
 * Turns seconds since the epoch into text in the device's default locale and time zone.
 */
public class UtilFormatDatetime {

    /**
     * @param timestamp Should contain result of System.currentTimeMillis() /
     *                  1000L; to get timestamp in seconds.
     * @return String date in local format.
     */
    public static String getLocalDate(long timestamp) {
        // DateFormat works in milliseconds, so seconds are scaled: 90 seconds becomes 90000 ms.
        return getLocalDFormat().format(timestamp * 1000L);
    }

    /**
     * @param timestamp Should contain result of System.currentTimeMillis() /
     *                  1000L; to get timestamp in seconds.
     * @return String time in local format.
     */
    public static String getLocalTime(long timestamp) {
        return getLocalTFormat().format(timestamp * 1000L);
    }

    public static DateFormat getLocalDFormat() {
        // A new instance on each call, so no DateFormat object is shared between callers.
        return DateFormat.getDateInstance();
    }

    public static DateFormat getLocalTFormat() {
        // SHORT style: hours and minutes only, no date.
        return DateFormat.getTimeInstance(DateFormat.SHORT);
    }
}
