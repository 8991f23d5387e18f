/*
 * Screen state: the loaded reaction records, null before any page is stored.
 */
package com.taltazo.ui.home.reaction

import com.taltazo.architecture.base.State
import com.taltazo.bean.EffectBean

data class ReactionRecordState(
    val list: List<EffectBean>? = null,
) : State
