/*
 * Loads one notice through HomeRepository and publishes it as NoticeDetailState for the detail
 * screen.
 */
package com.taltazo.ui.home.notice

import com.taltazo.architecture.base.BaseViewModel
import com.taltazo.net.repository.HomeRepository

class NoticeDetailVM : BaseViewModel<NoticeDetailState>(NoticeDetailState()) {

    private val mRepository by lazy { HomeRepository() }

    /**
     * 获取公告详情
     */
    fun fetchNoticeDetail(noticeId: String) {
        launchAndCollectIn(mRepository.fetchNoticeDetailFlow(noticeId)) {
            // Only success updates state; copy keeps the other fields and replaces noticeInfo with
            // the response's notice_info.
            onSuccess = {
                setState { state ->
                    state.copy(noticeInfo = it.notice_info)
                }
            }
        }
    }

}
