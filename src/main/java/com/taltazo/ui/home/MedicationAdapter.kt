/*
 * A list adapter that shows each drug's name, a summary line of frequency, access and total dose,
 * and a reminder icon whose image depends on the item's state.
 */
package com.taltazo.ui.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltazo.R
import com.taltazo.bean.DrugBean

class MedicationAdapter : BaseQuickAdapter<DrugBean, BaseViewHolder>(R.layout.layout_itme_medication) {
    init {
        // Registering the icon makes taps on it reach the adapter's child-click listener, not the
        // row click.
        addChildClickViewIds(R.id.iv_medication_remind)
    }

    override fun convert(holder: BaseViewHolder, item: DrugBean) {
        with(holder) {
            setText(R.id.item_title,item.drug_name)
            setText(R.id.item_content,"${item.drug_frequency},${item.drug_access},总量${item.drug_dose}")
            // State 0 shows ic_drug_remind. Any other value shows the _nor variant.
            setImageResource(R.id.iv_medication_remind,if (item.state == 0) R.drawable.ic_drug_remind else R.drawable.ic_drug_remind_nor)
        }
    }
}
