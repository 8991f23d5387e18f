/*
 * Holds the side reaction list and whether the upload succeeded.
 */
package com.taltazo.ui.home.reaction

import com.taltazo.architecture.base.State
import com.taltazo.bean.EffectBean

data class SideReactionState(
    val list:List<EffectBean>? = null,
    val isSubmitSuccess:Boolean = false
):State
