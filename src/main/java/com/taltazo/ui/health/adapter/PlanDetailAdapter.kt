/*
 * Renders each sub-plan as a card holding three nested lists for chemicals, checks and drugs. On
 * every bind each list gets a freshly built child adapter, and a null or empty list hides its
 * RecyclerView. The first card shows one status text and every later card shows the other, so card
 * order sets which plan reads as current.
 */
package com.taltazo.ui.health.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltazo.R
import com.taltazo.bean.SubPlanListItem

class PlanDetailAdapter() :
    BaseQuickAdapter<SubPlanListItem, BaseViewHolder>(R.layout.item_health_plan_main) {


    override fun convert(holder: BaseViewHolder, item: SubPlanListItem) {
        val rv_chemical = holder.getView<RecyclerView>(R.id.rv_chemical)
        val rv_check = holder.getView<RecyclerView>(R.id.rv_check)
        val rv_drug = holder.getView<RecyclerView>(R.id.rv_drug)
        holder.setText(R.id.tv_plan_name,item.patient_sub_plan_name)
        // Only position 0 gets the first status text, so the data must arrive with the current
        // plan first.
        if (holder.adapterPosition == 0) {
            holder.setText(R.id.tv_plan_cur,"方案进行中")
        } else {
            holder.setText(R.id.tv_plan_cur,"上一阶段方案")
        }
        val mChemicalList = item.sub_plan_chemical_list
        if (mChemicalList == null || mChemicalList.isEmpty()) {
            rv_chemical.visibility = View.GONE
            // The line1 divider is hidden along with an empty chemical list and shown again
            // otherwise, which keeps recycled cards consistent.
            holder.setGone(R.id.line1,true)
        } else {
            holder.setVisible(R.id.line1,true)
            rv_chemical.visibility = View.VISIBLE
            // A new adapter on each bind keeps a recycled holder from showing the previous
            // sub-plan's rows.
            var chemicalAdapter = ChemicalAdapter()
            chemicalAdapter.addData(mChemicalList)
            rv_chemical.setAdapter(chemicalAdapter)
        }


        val mCheckList = item.sub_plan_check_list
        if (mCheckList == null || mCheckList.isEmpty()) {
            rv_check.visibility = View.GONE
            // The check list's divider, line2, follows the same rule as line1.
            holder.setGone(R.id.line2,true)
        } else {
            holder.setVisible(R.id.line2,true)
            rv_check.visibility = View.VISIBLE
            var checkAdapter = CheckAdapter()
            checkAdapter.addData(mCheckList)
            rv_check.setAdapter(checkAdapter)
        }


        val mDrugList = item.sub_plan_drug_list
        if (mDrugList == null || mDrugList.isEmpty()) {
            // The drug list has no divider to toggle, so only the RecyclerView itself is hidden.
            rv_drug.visibility = View.GONE
        } else {
            rv_drug.visibility = View.VISIBLE
            var drugAdapter = DrugAdapter()
            drugAdapter.addData(mDrugList)
            rv_drug.setAdapter(drugAdapter)
        }



    }

}
