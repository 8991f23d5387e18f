/*
 * Records one chemical_index with its chemical_time, both as raw strings.
 */
package com.taltazo.bean

data class SubPlanChemicalList(
    val chemical_index: String,
    val chemical_time: String
)
