/*
 * Pages through effect records: creation runs a refresh, each load more requests the next page,
 * and every result is merged into the current list using curPage.
 */
package com.taltazo.ui.home.reaction

import com.taltazo.architecture.base.BaseViewModel
import com.taltazo.architecture.base.mergeList
import com.taltazo.net.repository.HomeRepository

class ReactionRecordVM : BaseViewModel<ReactionRecordState>(ReactionRecordState()) {
    private val mRepository by lazy { HomeRepository() }

    init {
        onRefresh()
    }

    /**
     * 当前页码
     */
    var curPage = 1

    fun onRefresh() {
        curPage = 1
        getReactionRecordList()
    }

    fun onLoadMore() {
        // Increased before the request, so after a refresh the first load more asks for page 2.
        curPage++
        getReactionRecordList()
    }

    private fun getReactionRecordList() {
        launchAndCollectIn(mRepository.getEffectRecordFlow(curPage)) {
            onSuccess = {
                val list = mergeList(currentState.list, it.effect_log_list, curPage)
                setState { it.copy(list = list) }
            }
        }
    }
}
