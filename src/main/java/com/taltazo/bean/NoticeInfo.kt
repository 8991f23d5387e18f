package com.taltazo.bean

/**
 * notice_info is null when no latest notice is present; callers must check.
 */
data class NoticeInfo(
    val notice_info: NoticeBean? = null,//	NoticeVo	最新公告
)
