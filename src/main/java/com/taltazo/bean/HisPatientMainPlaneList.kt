/*
 * Records one past main plan: its id, name, therapy stage and creation time, all strings.
 */
package com.taltazo.bean

data class HisPatientMainPlaneList(
    val create_time: String,
    val patient_main_plan_id: String,
    val patient_main_plan_name: String,
    val therapy_stage: String,
)
