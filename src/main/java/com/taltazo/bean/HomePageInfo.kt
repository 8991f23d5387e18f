package com.taltazo.bean

/**
 * All three lists default to null, so callers must handle missing lists, not only empty ones.
 */
data class HomePageInfo(
    val drug_log_list: List<DrugBean>? = null,//	[]DrugLogVo		用药记录列表
    val effect_log_list: List<EffectBean>? = null,//	[]EffectLogVo		效果记录列表
    val time_log_list: List<PatientTimeBean>? = null,//	[]PatientTimeLogVo 时间记录列表
)
