/*
 * Names one check and its time, both stored as raw strings.
 */
package com.taltazo.bean

data class SubPlanCheckList(
    val check_name: String,
    val check_time: String
)
