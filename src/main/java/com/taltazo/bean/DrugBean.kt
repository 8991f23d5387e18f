/*
 * Describes one drug entry; Gson fills drugId from patient_sub_plan_drug_log_id, and state is
 * mutable.
 */
package com.taltazo.bean

import com.google.gson.annotations.SerializedName

data class DrugBean(
    val drug_access: String,
    val drug_dose: Int = 0,
    val drug_frequency: String,
    val drug_name: String,
    @SerializedName("patient_sub_plan_drug_log_id")
    val drugId: String,
    val pre_time: String,
    var state: Int = 0
)
