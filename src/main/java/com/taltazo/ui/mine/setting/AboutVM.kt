/*
 * Fetches a type's base config via HomeRepository and stores its content in AboutState.
 */
package com.taltazo.ui.mine.setting

import com.taltazo.architecture.base.BaseViewModel
import com.taltazo.net.repository.HomeRepository

class AboutVM:BaseViewModel<AboutState>(AboutState()) {

    private val mRepository: HomeRepository by lazy {
        HomeRepository()
    }

    fun getBaseConfig(type:Int) {
        launchAndCollectIn(mRepository.getBaseConfigFlow(type)) {
            // Only success updates state; a null base_info sets content to null, which the
            // activity ignores.
            onSuccess = {
                setState { state -> state.copy(content = it.base_info?.content) }
            }
        }
    }
}
