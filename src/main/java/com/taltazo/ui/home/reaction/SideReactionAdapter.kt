package com.taltazo.ui.home.reaction

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltazo.R
import com.taltazo.bean.EffectBean

class SideReactionAdapter : BaseQuickAdapter<EffectBean, BaseViewHolder>(R.layout.item_side_reaction) {

    init {
        // Only the content text opens the dropdown.
        addChildClickViewIds(R.id.tv_item_side_content)
    }

    /**
     * Each position is its own view type, so a row's view is never recycled into another row.
     * Typed remarks stay with their row.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * A typed remark is written into the row's bean, where toSubmit reads it, also for rows
     * scrolled off screen.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.getView<EditText>(R.id.et_item_side_remark).doAfterTextChanged {
            getItemOrNull(viewHolder.adapterPosition)?.remark = it.toString()
        }
    }

    override fun convert(holder: BaseViewHolder, item: EffectBean) {
        // Numbering is 1-based, so position 0 shows "1.".
        holder.setText(R.id.tv_item_side_title, "${holder.adapterPosition + 1}." + item.effectName)
        // A row bound anew shows the remark typed before.
        holder.setText(R.id.et_item_side_remark, item.remark)

        // With a null or empty attr_list, the content and idea texts keep their layout defaults.
        item.attr_list?.let {
            if (it.isNotEmpty()){
                holder.setText(R.id.tv_item_side_content, item.showIteamName())
                holder.setText(R.id.tv_item_side_idea, item.showDealMode())
            }
        }
    }
}
