package com.taltazo.architecture.util

import android.content.Context
import android.os.SystemClock
import com.taltazo.architecture.ktx.toast

/**
 * The first press hints "press again"; a second press within [interval] ms confirms.
 */
class DoubleClickExitDetector(private val context: Context, private val interval: Long = 2000) {
    private var lastClickTime = 0L

    fun click(): Boolean {
        val now = SystemClock.uptimeMillis()
        if (lastClickTime != 0L && now - lastClickTime <= interval) {
            lastClickTime = 0L
            return true
        }
        lastClickTime = now
        context.toast("再按一次退出")
        return false
    }
}
