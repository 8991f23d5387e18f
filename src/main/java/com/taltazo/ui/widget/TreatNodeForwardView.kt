/*
 * A row of up to three node views joined by connector lines, filled through IThreeNodeOpt.
 * setNodeListInfo hands the first three entries to tnv1, tnv2 and tnv3 in order, and entries past
 * the third are ignored. It hides each slot and line the list is too short to fill, working from
 * the third slot down.
 */
package com.taltazo.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltazo.databinding.ItemTreatThreeNodeForwardBinding

/**
 * 最多三个
 */
class TreatNodeForwardView : ConstraintLayout, IThreeNodeOpt {

    private var mBinding = ItemTreatThreeNodeForwardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This changes only line1. When called after setNodeListInfo, it overrides whatever visibility
     * that method gave line1.
     */
    override fun setHideFirstLine(hide: Boolean) {
        if (hide) mBinding.line1.visibility = View.GONE else mBinding.line1.visibility = View.VISIBLE
    }

    override fun setNodeListInfo(list: MutableList<NodeInfo>) {
        val n = list.size
        // Example: with two nodes, line3 and tnv3 are hidden while tnv2 and tnv1 are filled. With
        // an empty list, all three nodes and lines are hidden.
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
