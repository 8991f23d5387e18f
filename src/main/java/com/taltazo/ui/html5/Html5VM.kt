/*
 * Fetches base configuration of the given type and stores its content in Html5State.
 */
package com.taltazo.ui.html5

import com.taltazo.architecture.base.BaseViewModel
import com.taltazo.net.repository.HomeRepository

class Html5VM : BaseViewModel<Html5State>(Html5State()) {
    private val mRepository: HomeRepository by lazy { HomeRepository() }

    fun getBaseConfig(type: Int) {
        launchAndCollectIn(mRepository.getBaseConfigFlow(type)) {
            onSuccess = { result ->
                setState { state -> state.copy(content = result.base_info?.content) }
            }
        }
    }
}
