/*
 * A horizontal row that rebuilds itself from a list of effect beans. It inflates one item view per
 * bean, showing the bean's deal mode and effect name.
 */
package com.taltazo.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.taltazo.bean.EffectBean
import com.taltazo.databinding.ItemHslSideEffectBinding

class SideEffectLayout : LinearLayout {

    fun setData(list: MutableList<EffectBean>) {
        // Clearing the row first means repeated calls replace the row rather than append to it. An
        // empty list therefore leaves the row blank.
        removeAllViews()

        if (list.isEmpty()) return

        for (bean in list) {
            // attachToParent is false, so each root is added only once, by the addView call below.
            val binding = ItemHslSideEffectBinding.inflate(LayoutInflater.from(context), this, false)
            binding.itemEffectModel.text = bean.deal_mode
            binding.itemEffectName.text = bean.effectName

            addView(binding.root)
        }
    }

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = HORIZONTAL
    }

}
