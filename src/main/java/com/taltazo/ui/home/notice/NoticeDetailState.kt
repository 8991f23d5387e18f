/*
 * Detail screen state; noticeInfo stays null until a fetch succeeds.
 */
package com.taltazo.ui.home.notice

import com.taltazo.architecture.base.State
import com.taltazo.bean.NoticeBean

data class NoticeDetailState(
    val noticeInfo: NoticeBean? = null
) : State
