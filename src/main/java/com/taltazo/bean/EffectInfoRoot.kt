/*
 * Wraps a list of EffectBean entries under the effect_list field.
 */
package com.taltazo.bean

data class EffectInfoRoot(val effect_list: List<EffectBean>)
