/*
 * Shows side reactions from the view model, lets the user pick a handling option for each row from
 * a dropdown and type a remark, then submits them. State from SideReactionVM flows into
 * onViewStateChange, which fills the adapter and closes the page after a successful upload.
 * Dropdown choices and typed remarks are written into the adapter's EffectBean items, and toSubmit
 * later turns those same items into EffectParam values for submitEffectInfo. The title bar's right
 * action opens SReactionRecordActivity.
 */
package com.taltazo.ui.home.reaction

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.taltazo.R
import com.taltazo.architecture.base.BaseCompatActivity
import com.taltazo.architecture.ktx.colorOf
import com.taltazo.architecture.ktx.dp2px
import com.taltazo.architecture.ktx.toast
import com.taltazo.architecture.util.shapeDrawable
import com.taltazo.bean.EffectParam
import com.taltazo.databinding.ActivitySideReactionBinding
import com.taltazo.ui.im.ChatActivity
import com.taltazo.utils.DropdownPop

class SideReactionActivity : BaseCompatActivity<ActivitySideReactionBinding, SideReactionState, SideReactionVM>() {

    override fun getViewBinding(): ActivitySideReactionBinding = ActivitySideReactionBinding.inflate(layoutInflater)

    override val viewModel: SideReactionVM by viewModels()

    val mAdapter: SideReactionAdapter by lazy { SideReactionAdapter() }
    private val mPopup: DropdownPop by lazy { DropdownPop() }

    /**
     * Built once on first use: white, with only the top-end corner rounded by 50 dp.
     */
    private val contentBg by lazy {
        shapeDrawable(color = colorOf(R.color.white), radiusTopEnd = dp2px(50))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.apply {
            title = "副反应上传"
            isShowRight = true
            onBack { finish() }
            rightClick {  }
        }

        mBinding.sideReactionContainer.background = contentBg

        mBinding.mRcView.adapter = mAdapter

        // Hide the soft keyboard once the page is scrolled
        mBinding.scrollerLayout.setOnVerticalScrollChangeListener { _, _, _, scrollState ->
            if (scrollState != 0) {
                // Hiding is only requested while the keyboard is shown.
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
    }

    override fun bindListener() {

        mBinding.tvSideConfirm.setOnClickListener {
            toSubmit()
        }

        mBinding.tvSideContact.setOnClickListener {
            //联系客服
            ChatActivity.launch(this)
        }

        mBinding.titleBar.apply {
            onBack { finish() }
            rightClick {
                startActivity(Intent(this@SideReactionActivity, SReactionRecordActivity::class.java))
            }
        }

        // The bean is fetched by the clicked position and changed in place, so the choice stays
        // there until toSubmit reads it.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val model = mAdapter.getItem(position)
            mPopup.showPop(
                context = context,
                anchorView = view,
                optionList = model.attr_list
            ) {
                model.deal_mode = it.deal_mode
                model.iteam_name = it.iteam_name
                // Rebinding makes convert show the new name and mode through showIteamName and
                // showDealMode.
                mAdapter.notifyDataSetChanged()
            }
        }

    }

    override fun onViewStateChange(state: SideReactionState) {
        // A null list leaves the rows as they are, and a non-null one replaces them.
        state.list?.let { mAdapter.setList(it) }
        if (state.isSubmitSuccess){
            toast("上传成功")
            finish()
        }
    }

    /**
     * Remarks are read from each row's EffectBean, where the adapter keeps what was typed. The
     * params keep the adapter's order.
     */
    private fun toSubmit() {
        val list = mAdapter.data
        // With no rows, nothing is sent to the view model.
        if (list.isNullOrEmpty()){
            toast("暂无副反应数据，无法确认提交")
            return
        }
        val params = list.map { bean ->
            val remark = bean.remark.orEmpty().trim()
            EffectParam(
                bean.effectId,
                bean.showIteamName(),
                bean.showDealMode(),
                remark
            )
        }
        viewModel.submitEffectInfo(params.toMutableList())
    }
}
