/*
 * Wraps a non-null list of EffectBean records under the single property effect_log_list.
 */
package com.taltazo.bean

data class EffectRecordRoot(val effect_log_list: List<EffectBean>)
