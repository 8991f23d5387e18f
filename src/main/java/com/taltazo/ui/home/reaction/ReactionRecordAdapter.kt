/*
 * Binds each EffectBean to one item_reaction_record row, filling the effect name, iteam_name and
 * deal_mode text views; LoadMoreModule gives the adapter the loadMoreModule used for paging.
 */
package com.taltazo.ui.home.reaction

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltazo.R
import com.taltazo.bean.EffectBean

class ReactionRecordAdapter : BaseQuickAdapter<EffectBean, BaseViewHolder>(R.layout.item_reaction_record),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: EffectBean) {
        holder.apply {
            setText(R.id.tv_effect_type, item.effectName)
            setText(R.id.tv_effect_degree, item.iteam_name)
            setText(R.id.tv_effect_deal, item.deal_mode)
        }
    }
}
