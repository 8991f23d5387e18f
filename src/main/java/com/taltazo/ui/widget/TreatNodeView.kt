/*
 * Builds a treatment-step node that shows a state icon and a colored label, plus a helper that
 * writes integers as Chinese numerals. The constructor reads the step name, node type and status
 * from XML attributes. It picks one of two four-icon sets by type and indexes that set by status,
 * so status must stay within the four STATUS constants. refreshData later overrides the icon,
 * color and label from a NodeInfo, choosing the icon family from its nodeType string rather than
 * from mType.
 */
package com.taltazo.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltazo.R
import com.taltazo.databinding.ItemTreatNodeBinding

class TreatNodeView : ConstraintLayout {
    private val mBinding: ItemTreatNodeBinding
    var mType: Int = TYPE_CHECK
    /**
     * Drawable ids ordered unstart, pending, going, finish, so each index equals the matching
     * STATUS constant value.
     */
    private val mStateArr: Array<Int>
    var mStepName: String? = ""
    var mStatus = STATUS_PENDING
    /**
     * ARGB hex strings read by Color.parseColor; changing them after construction only affects
     * later refreshData calls.
     */
    var mNameColorStart: String = "#FF333333"
    var mNameColorUnstart: String = "#FF949494"

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mBinding = ItemTreatNodeBinding.inflate(LayoutInflater.from(context), this)
        // Without attributes, as for a view created in code, mType stays TYPE_CHECK, mStatus stays
        // STATUS_PENDING and the label stays empty; with attributes, a missing status defaults to
        // STATUS_UNSTART instead.
        attrs?.let {
            val typedArray: TypedArray =
                context.obtainStyledAttributes(it, R.styleable.TreatNodeView)
            mStepName = typedArray.getString(R.styleable.TreatNodeView_node_step_name)
            mType = typedArray.getInt(R.styleable.TreatNodeView_node_type, 0)
            mStatus = typedArray.getInt(R.styleable.TreatNodeView_node_status, STATUS_UNSTART)
            typedArray.recycle()
        }
        // Only the unstart status gets the grey label; pending, going and finish all use the
        // darker color.
        if (mStatus == STATUS_UNSTART) {
            mBinding.tvNodeDesc.setTextColor(Color.parseColor(mNameColorUnstart))
        } else {
            mBinding.tvNodeDesc.setTextColor(Color.parseColor(mNameColorStart))
        }

        mBinding.tvNodeDesc.setText(mStepName)

        if (mType == TYPE_CHEMOTH) {
            mStateArr =
                arrayOf(
                    R.drawable.health_chemoth_unstart,
                    R.drawable.health_chemoth_pending,
                    R.drawable.health_chemoth_going,
                    R.drawable.health_chemoth_finish
                )
        } else {
            mStateArr =
                arrayOf(
                    R.drawable.health_check_unstart,
                    R.drawable.health_check_pending,
                    R.drawable.health_check_going,
                    R.drawable.health_check_finish
                )
        }

        // For example, node_type 1 with node_status 2 shows health_chemoth_going.
        mBinding.ivLogo.setImageResource(mStateArr[mStatus])
    }

    /**
     * Only two icon states are used here: finish when complete, pending otherwise. The label
     * becomes an ordinal built from info.index, so index 3 gives 第三次.
     */
    fun refreshData(info: NodeInfo) {
        if (info.nodeType == "1") {//检查
            if (info.isComplete) {
                mBinding.ivLogo.setImageResource(R.drawable.health_check_finish)
            } else {
                mBinding.ivLogo.setImageResource(R.drawable.health_check_pending)
            }
        } else {//化疗
            if (info.isComplete) {
                mBinding.ivLogo.setImageResource(R.drawable.health_chemoth_finish)
            } else {
                mBinding.ivLogo.setImageResource(R.drawable.health_chemoth_pending)
            }
        }
        if (info.isComplete) {
            mBinding.tvNodeDesc.setTextColor(Color.parseColor(mNameColorStart))
        } else {
            mBinding.tvNodeDesc.setTextColor(Color.parseColor(mNameColorUnstart))
        }
        mBinding.tvNodeDesc.setText("第${number2chinese(info.index)}次")
    }

    companion object {
        val STATUS_UNSTART = 0
        val STATUS_PENDING = 1
        val STATUS_GOING = 2
        val STATUS_FINISH = 3

        val TYPE_CHECK = 0
        val TYPE_CHEMOTH = 1
    }
}

// Converts a positive integer to Chinese numerals, e.g. 12 -> 十二 style digits with units
fun number2chinese(src: Int): String {
    // Digits are consumed from lowest to highest, each prefixed with its place unit; an Int has at
    // most ten digits, which fits within the twelve units. Zero or negative input skips the loop
    // and yields an empty string.
    val preNum = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    val IntUnit = arrayOf("", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千")
    var tmpNum: Int = src
    var unitIndex = 0
    var chnStr = ""
    while (tmpNum > 0) {
        val tmp = tmpNum % 10
        chnStr = "${preNum[tmp]}${IntUnit[unitIndex]}$chnStr"
        tmpNum /= 10
        unitIndex++
    }
    // The replacements collapse zeros step by step: 100000 starts as 一十零万零千零百零十零, then becomes
    // 一十零万零零零零, 一十万零零零零, 一十万零, and finally 一十万.
    chnStr = chnStr.replace("零[千百十]".toRegex(), "零")

    chnStr = chnStr.replace("零+万".toRegex(), "万")

    chnStr = chnStr.replace("零+亿".toRegex(), "亿")

    // Once the zeros before 万 are dropped, an empty 万 group directly after 亿 is turned into a zero
    // marker.
    chnStr = chnStr.replace("亿万".toRegex(), "亿零")

    chnStr = chnStr.replace("零+".toRegex(), "零")

    chnStr = chnStr.replace("零$".toRegex(), "")
    return chnStr
}
