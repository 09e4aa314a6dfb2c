/*
 * Formats Unix timestamps given in seconds as local date, time or date-time strings. Each call
 * multiplies the value by 1000 to get milliseconds, then builds a fresh formatter that uses the
 * default locale and time zone.
 */
package com.brinerio.matchscoring.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

object UtilFormatDatetime {

    fun getLocalDateTime(matchTimeStamp: Long): String {
        // For example, 60 seconds becomes 60000 milliseconds before formatting.
        return getLocalDTFormat().format(matchTimeStamp * 1000)
    }

    fun getLocalDate(matchTimeStamp: Long): String {
        return getLocalDFormat().format(matchTimeStamp * 1000)
    }

    fun getLocalTime(matchTimeStamp: Long): String {
        return getLocalTFormat().format(matchTimeStamp * 1000)
    }

    /**
     * A new formatter is created on each call, so callers never share formatter state.
     */
    fun getLocalDFormat(): DateFormat {
        return SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    }

    fun getLocalTFormat(): DateFormat {
        return DateFormat.getTimeInstance(DateFormat.SHORT)
    }

    fun getLocalDTFormat(): DateFormat {
        return DateFormat.getDateTimeInstance()
    }

}
