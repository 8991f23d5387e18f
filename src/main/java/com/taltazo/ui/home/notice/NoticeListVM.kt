/*
 * Loads the notice list once, when the view model is created, and stores the returned notice_list
 * in the state.
 */
package com.taltazo.ui.home.notice

import com.taltazo.architecture.base.BaseViewModel
import com.taltazo.net.repository.HomeRepository

class NoticeListVM : BaseViewModel<NoticeListState>(NoticeListState()) {
    private val mRepository by lazy { HomeRepository() }

    init {
        fetchNoticeList()
    }

    private fun fetchNoticeList() {
        launchAndCollectIn(mRepository.fetchNoticeList()) {
            // Passed by position, so notice_list fills the first constructor field of
            // NoticeListState.
            onSuccess = {
                setState { state -> state.copy(it.notice_list) }
            }
        }
    }
}
