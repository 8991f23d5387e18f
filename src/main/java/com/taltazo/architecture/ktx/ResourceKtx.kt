/*
 * Resource lookups that need no Context, reading strings and colors through the application
 * instance held by BaseApp.
 */
package com.taltazo.architecture.ktx

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.taltazo.architecture.base.BaseApp

/**
 * 获取xml资源的工具类
 */


fun stringOf(id: Int, vararg formatArgs: Any): String {
    return getString(id, *formatArgs)
}

fun stringOf(id: Int): String {
    return getString(id)
}

fun getString(id: Int, vararg formatArgs: Any): String {
    // Both stringOf overloads land here, so strings follow the application's configuration rather
    // than an activity's.
    return BaseApp.instance.resources.getString(id, *formatArgs)
}

/**
 * return color value
 * @param colorRes R.color.xxx
 */
fun colorOf(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(BaseApp.instance, colorRes)
}
