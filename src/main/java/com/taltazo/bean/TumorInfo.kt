/*
 * Keeps the tumor's length, width and height as strings, plus an optional
 * curative_effect_tumor_id.
 */
package com.taltazo.bean

data class TumorInfo(
    val value_length: String,
    val value_width: String,
    val value_height: String,
    val curative_effect_tumor_id: String? = null
)
