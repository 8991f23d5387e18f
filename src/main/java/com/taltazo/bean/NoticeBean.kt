/*
 * Holds one notice. Its toString returns only title_name, so anything that shows it through
 * toString shows just the title.
 */
package com.taltazo.bean

data class NoticeBean(
    val create_time: String,//	创建时间
    val notice_content: String,//	公告内容
    val notice_id: String,//	ID
    val title_name: String//	标题名
) {
    override fun toString(): String {
        return title_name
    }
}
