/*
 * Wraps the notice list, which defaults to null, so callers must handle null as well as an empty
 * list.
 */
package com.taltazo.bean

data class NoticeListInfo(
    val notice_list: List<NoticeBean>? = null,//	[NoticeVo]	公告列表
)
