/*
 * Pairs a main plan's name and id with its sub-plans; sub_plan_list may be null, so callers must
 * check it.
 */
package com.taltazo.bean

data class RspSubPlanList (
    val patient_main_plan_name : String,
    val patient_main_plan_id : String,
    val sub_plan_list : List<SubPlanListItem>? = null
)
