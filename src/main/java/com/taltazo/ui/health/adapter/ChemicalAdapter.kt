/*
 * Binds each chemical entry to the same item layout that CheckAdapter uses, writing only the index
 * and its time into the two content views.
 */
package com.taltazo.ui.health.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltazo.R
import com.taltazo.bean.SubPlanChemicalList

class ChemicalAdapter() :
    BaseQuickAdapter<SubPlanChemicalList, BaseViewHolder>(R.layout.item_health_plan_sub_chemcial) {


    override fun convert(holder: BaseViewHolder, item: SubPlanChemicalList) {

        holder.setText(R.id.tv_content, item.chemical_index)
        holder.setText(R.id.tv_content_2, item.chemical_time)

    }

}
