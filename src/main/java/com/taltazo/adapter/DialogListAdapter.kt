/*
 * Shows each item's string form in a list row, and hides the view with id line on the first row
 * only.
 */
package com.taltazo.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltazo.R

class DialogListAdapter<T>(list: MutableList<T>) :

    BaseQuickAdapter<T, BaseViewHolder>(R.layout.layout_dialog_list_item, list) {


    override fun convert(holder: BaseViewHolder, item: T) {

        holder.setText(R.id.dialog_item_tv, "$item")

        holder.setGone(R.id.line, holder.adapterPosition == 0)
    }


}
