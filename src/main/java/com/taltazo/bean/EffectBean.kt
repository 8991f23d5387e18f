/*
 * Holds one effect entry with its attribute options; Gson fills three renamed fields, and the show
 * methods prefer the mutable values before the first attribute.
 */
package com.taltazo.bean

import com.google.gson.annotations.SerializedName

data class EffectBean(
    var deal_mode: String?,
    var iteam_name: String?,
    @SerializedName("patient_plan_effect_id")
    val effectId: String,
    @SerializedName("patient_plan_effect_log_id")
    val effectLogId: String,
    @SerializedName("patient_plan_effect_name")
    val effectName: String,
    var remark: String?,
    val attr_list: List<EffectAttrItem>
) {
    // Falls back to the first attribute when no value was chosen
    fun showDealMode(): String? =
        deal_mode ?: if (attr_list.isNotEmpty()) attr_list[0].deal_mode else null

    /**
     * Same fallback as showDealMode: with iteam_name null and attr_list [a, b] it returns
     * a.iteam_name, and an empty list gives null.
     */
    fun showIteamName(): String? =
        iteam_name ?: if (attr_list.isNotEmpty()) attr_list[0].iteam_name else null
}
