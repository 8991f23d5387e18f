/*
 * Edits one tumor's three dimensions in text fields, with a delete icon. isCanEdit locks or
 * unlocks the fields and shows or hides the icon. The parent calls checkAllFilled before
 * collectValue, and setValue fills the fields from saved data.
 */
package com.taltazo.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.taltazo.bean.TumorInfo
import com.taltazo.databinding.ItemTumorInfoBinding

class TumorItemView : ConstraintLayout {
    private var mBinding: ItemTumorInfoBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        mBinding = ItemTumorInfoBinding.inflate(LayoutInflater.from(context), this)
        // Until setDelListener replaces this listener, clicking the delete icon does nothing.
        mBinding.ivDelete.setOnClickListener { view ->

        }
    }

    /**
     * Locking removes focusability and clears the current focus; the touch listener returns false,
     * so touches are not consumed.
     */
    private fun setEtEnable(et: EditText, isEnable: Boolean) {
        et.isFocusable = isEnable
        et.isFocusableInTouchMode = isEnable
        if (isEnable) {
            et.setOnTouchListener(null)
        } else {
            et.clearFocus()
            et.setOnTouchListener { v, event -> false }
        }
    }

    /**
     * The setter does not run for the initial value, so a new row keeps its layout's field and
     * icon state until isCanEdit is assigned.
     */
    var isCanEdit = true
        set(value) {
            field = value
            setEtEnable(mBinding.etWidth, isCanEdit)
            setEtEnable(mBinding.etHeight, isCanEdit)
            setEtEnable(mBinding.etThick, isCanEdit)
            if (isCanEdit) {
                mBinding.ivDelete.visibility = View.VISIBLE
            } else {
                mBinding.ivDelete.visibility = View.GONE
            }
        }

    /**
     * The callback receives this row view itself, not the clicked icon.
     */
    fun setDelListener(callback: (View) -> Unit) {
        mBinding.ivDelete.setOnClickListener {
            callback.invoke(this)
        }
    }

    /**
     * Fields are checked in width, height, thick order, and only the first empty one shows a
     * toast. StringUtils.isEmpty treats only null or zero-length text as empty, so text made of
     * spaces passes.
     */
    fun checkAllFilled(): Boolean {
        val mWdith = mBinding.etWidth.text.toString()
        val mHeight = mBinding.etHeight.text.toString()
        val mThick = mBinding.etThick.text.toString()
        if (StringUtils.isEmpty(mWdith)) {
            ToastUtils.showShort("请填写肿瘤长度")
            return false
        }

        if (StringUtils.isEmpty(mHeight)) {
            ToastUtils.showShort("请填写肿瘤宽度")
            return false
        }

        if (StringUtils.isEmpty(mThick)) {
            ToastUtils.showShort("请填写肿瘤高度")
            return false
        }
        return true
    }

    /**
     * Texts are passed positionally in width, height, thick order, without any validation here.
     */
    fun collectValue(): TumorInfo {
        val mWdith = mBinding.etWidth.text.toString()
        val mHeight = mBinding.etHeight.text.toString()
        val mThick = mBinding.etThick.text.toString()
        return TumorInfo(mWdith, mHeight, mThick)
    }

    /**
     * value_length fills etWidth, value_width fills etHeight and value_height fills etThick.
     */
    fun setValue(value: TumorInfo) {
        mBinding.etWidth.setText(value.value_length)
        mBinding.etHeight.setText(value.value_width)
        mBinding.etThick.setText(value.value_height)
    }

}
