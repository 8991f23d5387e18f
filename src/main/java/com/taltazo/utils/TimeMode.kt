/*
 * Source-only marker listing the morning (0) and afternoon (1) period codes.
 */
package com.taltazo.utils

@Retention(AnnotationRetention.SOURCE)
annotation class TimeMode {
    companion object {
        const val AM = 0 //上午
        const val PM = 1 //下午
    }
}
