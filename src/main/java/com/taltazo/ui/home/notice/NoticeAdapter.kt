/*
 * Binds each notice item to one row of layout_item_notice, showing only its title and creation
 * time.
 */
package com.taltazo.ui.home.notice

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltazo.R
import com.taltazo.bean.NoticeBean

/**
 * 公告适配器
 */
class NoticeAdapter : BaseQuickAdapter<NoticeBean, BaseViewHolder>(R.layout.layout_item_notice) {

    /**
     * Both fields are set as given, with no formatting of the time.
     */
    override fun convert(holder: BaseViewHolder, item: NoticeBean) {
        holder.setText(R.id.tv_notice_title, item.title_name)
        holder.setText(R.id.tv_notice_time, item.create_time)
    }
}
