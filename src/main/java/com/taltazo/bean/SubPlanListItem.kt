/*
 * Holds one sub-plan with its name, remark and stage order. The check, chemical and drug lists are
 * nullable and default to null.
 */
package com.taltazo.bean

data class SubPlanListItem(
        val patient_sub_plan_id: String,
        val patient_sub_plan_name: String,//			"二线化疗-AC",
        val remark: String,//			"多柔比星",
        val stage_order: String,//			"01",
        val sub_plan_check_list: List<SubPlanCheckList>? = null,
        val sub_plan_chemical_list: List<SubPlanChemicalList>? = null,
        val sub_plan_drug_list: List<SubPlanDrugList>? = null
)
