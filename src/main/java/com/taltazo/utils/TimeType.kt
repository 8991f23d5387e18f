/*
 * Source-only marker for the string codes of appointment, chemotherapy and check-up days.
 */
package com.taltazo.utils

@Retention(AnnotationRetention.SOURCE)
annotation class TimeType {
    companion object {
        const val SUBSCRIBE = "1" //预约
        const val CHEMOTHERAPY = "2" //化疗
        const val CHECK = "3" //复查
    }
}
