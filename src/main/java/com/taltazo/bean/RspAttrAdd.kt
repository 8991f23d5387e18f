package com.taltazo.bean

/**
 * The id is kept as a String, so it is never parsed as a number here.
 */
data class RspAttrAdd(
    val curativeEffectAttrId: String
)
