/*
 * Converts date text to Unix seconds and formats millisecond timestamps as date text. An empty
 * pattern selects the device's default date-time format; null or unparseable text yields the
 * current time instead of failing.
 */
package com.brinerio.cricdost.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeUtils {

    val API_DATE_FORMAT: String = "MM/dd/yyyy"
    const val FORMAT_YMD_INT = "yyyyMMdd"

    fun getTimeStamp(dateTime: String?, inputFormat: String): Long {
        val format = if ("" == inputFormat) getLocalDTFormat() else SimpleDateFormat(inputFormat, Locale.getDefault())
        val date = try {
            dateTime?.let { format.parse(it) }
        } catch (e: ParseException) {
            e.printStackTrace()
            Date()
        }
        // Milliseconds become whole seconds, e.g. 1700000000123 gives 1700000000.
        return (date?.time ?: Date().time) / 1000
    }

    fun getTimeStampFromUtc(dateTime: String?, inputFormat: String): Long {
        val format = if ("" == inputFormat) getLocalDTFormat() else SimpleDateFormat(inputFormat, Locale.getDefault())
        // The text is read as UTC rather than in the device's time zone.
        format.timeZone = TimeZone.getTimeZone("UTC")
        val date = try {
            dateTime?.let { format.parse(it) }
        } catch (e: ParseException) {
            e.printStackTrace()
            Date()
        }
        return (date?.time ?: Date().time) / 1000
    }

    fun getLocalDTFormat(): DateFormat {
        return SimpleDateFormat.getDateTimeInstance()
    }

    /**
     * The timestamp is in milliseconds, so seconds from getTimeStamp must be multiplied by 1000
     * first.
     */
    fun getLocalDateFormat(matchTimeStamp: Long) : String {
        return SimpleDateFormat.getDateInstance().format(matchTimeStamp)
    }

    fun getApiDateFormat(matchTimeStamp: Long) : String {
        return SimpleDateFormat(API_DATE_FORMAT, Locale.getDefault()).format(matchTimeStamp)
    }
}
