package com.taltazo.bean

import com.blankj.utilcode.util.TimeUtils
import java.util.Calendar

/**
 * date keeps only the day of the month, so entries from different months get the same label.
 */
data class CurativeEffectList(val create_time: String, val size: Double) {
    // Day of the month of create_time
    val date: String
        get() = TimeUtils.getValueByCalendarField(create_time, Calendar.DAY_OF_MONTH).toString()
}
