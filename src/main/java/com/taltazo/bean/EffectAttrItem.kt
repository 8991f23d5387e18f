/*
 * Holds one effect attribute; Gson fills attrId from patient_plan_effect_attr_id, and toString
 * returns iteam_name.
 */
package com.taltazo.bean

import com.google.gson.annotations.SerializedName

data class EffectAttrItem(
    val deal_mode: String,
    val iteam_name: String,
    @SerializedName("patient_plan_effect_attr_id")
    val attrId: String
) {
    override fun toString(): String {
        return iteam_name
    }
}
