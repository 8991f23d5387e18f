package com.taltazo.ui.home.notice

import com.taltazo.architecture.base.State
import com.taltazo.bean.NoticeBean

/**
 * 公告列表State
 */
data class NoticeListState(
    val noticeList: List<NoticeBean>? = null
) : State
