/*
 * Uses the reverse node layout with the same three-slot filling as the forward row. Up to three
 * list entries go to tnv1, tnv2 and tnv3, and entries past the third are ignored. Each slot the
 * list cannot reach is hidden together with its connector line.
 */
package com.taltazo.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltazo.databinding.ItemTreatThreeNodeReverseBinding

/**
 * 最多三个
 */
class TreatNodeReverseView : ConstraintLayout, IThreeNodeOpt {

    private val mBinding = ItemTreatThreeNodeReverseBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This affects line1 only. If called after setNodeListInfo, it overrides that method's choice
     * for line1, for example showing the line again after an empty list hid it.
     */
    override fun setHideFirstLine(hide: Boolean) {
        if (hide) {
            mBinding.line1.visibility = View.GONE
        } else {
            mBinding.line1.visibility = View.VISIBLE
        }
    }

    override fun setNodeListInfo(list: MutableList<NodeInfo>) {
        val n = list.size
        // Example: with one node, slots 3 and 2 and their lines are hidden, and only tnv1 gets
        // data. With three or more nodes, every slot is refreshed and no visibility is changed.
        if (n < 3) {
            mBinding.line3.visibility = View.GONE
            mBinding.tnv3.visibility = View.GONE
        } else {
            mBinding.tnv3.refreshData(list[2])
        }
        if (n < 2) {
            mBinding.line2.visibility = View.GONE
            mBinding.tnv2.visibility = View.GONE
        } else {
            mBinding.tnv2.refreshData(list[1])
        }
        if (n < 1) {
            mBinding.line1.visibility = View.GONE
            mBinding.tnv1.visibility = View.GONE
        } else {
            mBinding.tnv1.refreshData(list[0])
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
