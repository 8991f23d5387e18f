/*
 * Wraps one attribute id, which Gson reads from the JSON key curative_effect_attr_id.
 */
package com.taltazo.bean

import com.google.gson.annotations.SerializedName

data class RspAttrAdd(
    @SerializedName("curative_effect_attr_id")
    val curativeEffectAttrId: String
)
