/*
 * Describes one drug's name, dose, frequency, access and begin and end times as strings, so no
 * date or number checks happen here.
 */
package com.taltazo.bean

data class SubPlanDrugList(
    val begin_time: String,
    val drug_access: String,
    val drug_dose: String,
    val drug_frequency: String,
    val drug_name: String,
    val end_time: String
)
