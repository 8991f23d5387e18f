/*
 * Holds a sub-plan's id and name, both kept as plain strings.
 */
package com.taltazo.bean

data class PlanDetailInfo (
    val patient_sub_plan_id : String,
    val patient_sub_plan_name : String
)
