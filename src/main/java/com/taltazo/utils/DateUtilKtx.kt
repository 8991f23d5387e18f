/*
 * Calendar helpers that match a calendar day against the patient time list stored by
 * TimeDataManager, plus a helper that turns a formatted date into a number.
 */
package com.taltazo.utils

import com.haibin.calendarview.Calendar
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Formats the date with the pattern and parses the text as Int, so "MM" yields "03" and then 3; a
 * pattern producing non-digit text throws NumberFormatException.
 */
fun getDate(formatStr: String, date: Date): Int {
    val simpleDateFormat = SimpleDateFormat(formatStr)
    val format = simpleDateFormat.format(date)

    return format.toInt()
}


/**
 * True only when a stored entry has the same year, month and day; a missing or empty list gives
 * false.
 */
fun isReview(calendar: Calendar): Boolean {
    TimeDataManager.instance.getTimeList()?.takeIf { it.isNotEmpty() }?.apply {
        for (i in this) {
            if (calendar.year == i.getYear() && calendar.month == i.getMonth() && calendar.day == i.getDay()) {
                return true
            }
        }
        return false
    }
    return false
}

fun getTimeType(calendar: Calendar): String {
    // The !! throws when nothing has been stored yet, unlike isReview; with no matching day the
    // blank result is returned.
    TimeDataManager.instance.getTimeList()!!.apply {
        for (i in this) {
            if (calendar.year == i.getYear() && calendar.month == i.getMonth() && calendar.day == i.getDay()) {
                return i.time_type
            }
        }
    }
    return ""
}
