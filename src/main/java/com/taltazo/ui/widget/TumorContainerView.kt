/*
 * Holds an editable list of tumor size rows and a four-column picture grid, and passes edits to
 * HealthFragVM. Clicking tvCurIllEdit switches modes: the selected state enters editing, showing
 * the add button and unlocking the rows and pictures. The unselected state validates and uploads
 * the rows through saveInfo, and leaves editing only if that succeeds. setHistoryTumorList refills
 * both areas from a HealthInfo. Every child of tumorContainer must be a TumorItemView, because the
 * edit and save passes cast each child.
 */
package com.taltazo.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.entity.LocalMedia
import com.taltazo.bean.HealthInfo
import com.taltazo.bean.TumorInfo
import com.taltazo.bean.remoteUrl
import com.taltazo.databinding.LayoutTumorContainerBinding
import com.taltazo.ui.health.HealthFragVM
import com.taltazo.ui.health.adapter.MultiPicAdapter

class TumorContainerView : ConstraintLayout {
    private var mBinding: LayoutTumorContainerBinding
    var mPicAdapter = MultiPicAdapter()
    /**
     * Every use goes through a safe call, so uploads and picture deletions are skipped until this
     * is assigned.
     */
    var healthVm: HealthFragVM? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mBinding = LayoutTumorContainerBinding.inflate(LayoutInflater.from(context), this)
        mBinding.rvHistory.layoutManager = GridLayoutManager(context,4)
        mBinding.rvHistory.adapter = mPicAdapter
        mBinding.tvCurIllEdit.setOnClickListener {
            // A selected button means view mode; each branch flips the flag, so the next click
            // takes the other branch.
            if (it.isSelected) {
                mBinding.tvCurIllEdit.isSelected = !mBinding.tvCurIllEdit.isSelected
                mBinding.tvCurIllEdit.setText("完成")
                mBinding.ivAddIll.visibility = View.VISIBLE
                setEditable(true)
                mPicAdapter.mIsEditAble = true
            } else {
                // When any row has an empty field, the view stays in editing and the button text
                // and add icon are left unchanged.
                if (saveInfo()) {
                    mBinding.tvCurIllEdit.isSelected = !mBinding.tvCurIllEdit.isSelected
                    mBinding.tvCurIllEdit.setText("编辑")
                    mBinding.ivAddIll.visibility = View.GONE
                    setEditable(false)
                    mPicAdapter.mIsEditAble = false
                }
            }
        }
        mBinding.ivAddIll.setOnClickListener {
            addItem()
        }
        // Each upload sends the adapter's whole picture list, not only the newly added item.
        mPicAdapter.setUploadCallBack {
            healthVm?.uploadTumorAttrs(mPicAdapter.data)
        }
        mPicAdapter.setDelCallBack {
            healthVm?.removeOneTumorAttr(it)
        }
    }

    private fun setEditable(isCanEdit: Boolean) {
        mBinding.tumorContainer.children.iterator().forEach {
            it as TumorItemView
            it.isCanEdit = isCanEdit
        }
    }

    fun setHistoryTumorList(healthInfo: HealthInfo) {
        // Rows rebuilt here keep TumorItemView's default isCanEdit of true, since setEditable is
        // not called.
        mBinding.tumorContainer.removeAllViews()
        mBinding.tvCurIllDesc.setText(healthInfo.cur_sub_plan_name)
        healthInfo.curative_effect_tumor_list?.forEachIndexed { _, tumorInfo ->
            val tumorView = TumorItemView(context)
            tumorView.setDelListener {
                mBinding.tumorContainer.removeView(tumorView)
            }
            mBinding.tumorContainer.addView(tumorView)
            tumorView.setValue(tumorInfo)
        }

        // Each attr_value string becomes the remote URL, real path and path of a fresh LocalMedia,
        // so the adapter can show server pictures. The adapter's data is then replaced, not
        // appended to.
        healthInfo.attr_list?.let { attrList ->
            attrList.forEach {
                it.localData = LocalMedia()
                it.localData?.remoteUrl = it.attr_value.toString()
                it.localData?.setRealPath(it.attr_value.toString())
                it.localData?.setPath(it.attr_value.toString())
            }
            mPicAdapter.data.clear()
            mPicAdapter.addData(attrList)
            mPicAdapter.checkHasMaxNum()
        }
    }

    private fun saveInfo(): Boolean {
        // Validation runs as a separate first pass, so nothing is uploaded while any row is
        // incomplete. The first row with a missing field shows its toast and stops the check.
        mBinding.tumorContainer.children.iterator().forEach {
            it as TumorItemView
            if (!it.checkAllFilled()) {
                return false
            }
        }
        val tumorList = mutableListOf<TumorInfo>()
        mBinding.tumorContainer.children.iterator().forEach {
            it as TumorItemView
            val tumorInfo = it.collectValue()
            tumorList.add(tumorInfo)
        }
        // An empty container uploads nothing but still returns true, so editing still ends.
        if (tumorList.size > 0) {
            healthVm?.uploadTumors(tumorList)

        }
        return true
    }

    /**
     * Rows added here are unlocked at once, and their delete icon removes them from the container
     * without contacting the view model.
     */
    fun addItem() {
        val tumorView = TumorItemView(context)
        tumorView.setDelListener {
            mBinding.tumorContainer.removeView(tumorView)
        }
        mBinding.tumorContainer.addView(tumorView)
        tumorView.isCanEdit = true
    }
}
