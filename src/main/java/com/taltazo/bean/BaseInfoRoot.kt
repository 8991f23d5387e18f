/*
 * Wraps an optional ConfigInfo, which is null unless supplied.
 */
package com.taltazo.bean

data class BaseInfoRoot(
    val base_info: ConfigInfo? = null
)
