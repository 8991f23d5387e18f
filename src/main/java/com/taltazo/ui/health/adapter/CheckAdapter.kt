/*
 * Binds each check entry to the shared two-row item layout, setting both label texts in code and
 * filling the content views with the check name and time.
 */
package com.taltazo.ui.health.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltazo.R
import com.taltazo.bean.SubPlanCheckList

class CheckAdapter() :
    BaseQuickAdapter<SubPlanCheckList, BaseViewHolder>(R.layout.item_health_plan_sub_chemcial) {


    override fun convert(holder: BaseViewHolder, item: SubPlanCheckList) {
        // The labels are written on every bind because this layout is shared with ChemicalAdapter,
        // which leaves the labels the layout already holds.
        holder.setText(R.id.tv_label, "检查项：")
        holder.setText(R.id.tv_label_2, "检查时间：")
        holder.setText(R.id.tv_content, item.check_name)
        holder.setText(R.id.tv_content_2, item.check_time)

    }

}
