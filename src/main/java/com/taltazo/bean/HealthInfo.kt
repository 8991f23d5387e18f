/*
 * Groups a patient's doctor, main plan and current sub plan with optional detail lists.
 */
package com.taltazo.bean

data class HealthInfo(
    val doctor_info: DoctorBean,
    val patient_main_plan_id: String,
    val patient_main_plan_name: String,
    val cur_sub_plan_id: String,
    val cur_sub_plan_name: String,
    val attr_list: List<AttrListBean>? = null,
    val patient_sub_plan_check_id: String,
    val plan_detail_list: List<PlanDetailInfo>? = null,
    val sub_plan_list: List<SubPlanBean>? = null,
    val curative_effect_tumor_list: List<TumorInfo>? = null,
    val his_patient_main_plane_list: List<HisPatientMainPlaneList>? = null,
    val curative_effect_list: List<CurativeEffectList>? = null,
)
