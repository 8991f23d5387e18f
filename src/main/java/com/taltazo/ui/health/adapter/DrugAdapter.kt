/*
 * Binds each drug entry to a four-field row showing the drug's name, access, frequency and date
 * range.
 */
package com.taltazo.ui.health.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltazo.R
import com.taltazo.bean.SubPlanDrugList

class DrugAdapter() :
    BaseQuickAdapter<SubPlanDrugList, BaseViewHolder>(R.layout.item_health_plan_sub_drug) {


    override fun convert(holder: BaseViewHolder, item: SubPlanDrugList) {

        holder.setText(R.id.tv_content, item.drug_name)
        holder.setText(R.id.tv_content_2, item.drug_access)
        holder.setText(R.id.tv_content_3, item.drug_frequency)
        // Begin and end time are joined into one text, so a begin of A and an end of B show as "A
        // ～ B".
        holder.setText(R.id.tv_content_4, item.begin_time + " ～ " + item.end_time)

    }

}
