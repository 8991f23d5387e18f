/*
 * Carries an effect id with its nullable item name, deal mode and remark.
 */
package com.taltazo.bean

data class EffectParam(
    val patient_plan_effect_id: String,
    val iteam_name: String?,
    val deal_mode: String?,
    val remark: String?
)
