/*
 * Loads the effect list into SideReactionState as soon as the view model is built, and sends a
 * chosen effect list back through the same repository.
 */
package com.taltazo.ui.home.reaction

import com.taltazo.architecture.base.BaseViewModel
import com.taltazo.bean.EffectParam
import com.taltazo.net.repository.HomeRepository

class SideReactionVM : BaseViewModel<SideReactionState>(SideReactionState()) {
    private val mRepository: HomeRepository by lazy { HomeRepository() }

    init {
        // This runs once per instance, so the list request starts at construction, before any
        // caller can act.
        getEffectList()
    }

    private fun getEffectList() {
        launchAndCollectIn(mRepository.getEffectListFlow()) {
            onSuccess = { result ->
                setState { state -> state.copy(list = result.effect_list) }
            }
        }
    }

    fun submitEffectInfo(effectList: MutableList<EffectParam>) {
        launchAndCollectIn(mRepository.commitEffectInfoFlow(effectList)) {
            // A non-empty success result is ignored and leaves state unchanged.
            onSuccess = { }
            // Only an empty commit result changes state, so the UI learns of it through
            // isSubmitSuccess.
            onEmpty = { setState { state -> state.copy(isSubmitSuccess = true) } }
        }
    }
}
