/*
 * Holds a base id, text content and an integer type, all of them required.
 */
package com.taltazo.bean

data class ConfigInfo(
    val base_id: String,
    val content: String,
    val type: Int,
)
