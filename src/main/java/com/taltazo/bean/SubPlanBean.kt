/*
 * Pairs a do_time with a do_type, both kept as unparsed strings.
 */
package com.taltazo.bean

data class SubPlanBean(
    val do_time: String,
    val do_type: String
)
