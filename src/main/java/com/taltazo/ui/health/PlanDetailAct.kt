/*
 * Shows the sub-plan list for one plan. A caller builds the extras with getBundle. initView passes
 * the id to the view model's fetch. onViewStateChange then refills the adapter from the resulting
 * state.
 */
package com.taltazo.ui.health

import android.os.Bundle
import androidx.activity.viewModels
import com.taltazo.architecture.base.BaseCompatActivity
import com.taltazo.bean.SubPlanListItem
import com.taltazo.databinding.AcNoticeListBinding
import com.taltazo.ui.health.adapter.PlanDetailAdapter

class PlanDetailAct : BaseCompatActivity<AcNoticeListBinding, PlanDetailState, PlanDetailVM>() {
    /**
     * Read lazily from the launching intent under the same key that getBundle writes. If the extra
     * is absent, it stays null and no fetch starts.
     */
    val mainPlanId: String? by lazy {
        intent.getStringExtra("mainPlanId")
    }

    override val viewModel: PlanDetailVM by viewModels()

    override fun getViewBinding() = AcNoticeListBinding.inflate(layoutInflater)

    private val mAdapter: PlanDetailAdapter by lazy {
        PlanDetailAdapter()
    }

    companion object {
        fun getBundle(mainPlanId: String) = Bundle().apply {
            putString("mainPlanId", mainPlanId)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.toolbarLayout.toolbarTitle.text = "治疗方案"
        mBinding.recyclerView.adapter = mAdapter
        mainPlanId?.run {
            viewModel.fetchPlanList(this)
        }
    }

    override fun bindListener() {

    }

    override fun onViewStateChange(state: PlanDetailState) {
        // Copies the sub-plan list into a fresh ArrayList before handing it to the adapter. A null
        // bean or list leaves the adapter unchanged.
        state.subPlanBean?.sub_plan_list?.run {
            ArrayList<SubPlanListItem>().also {
                it.addAll(this)
            }
        }?.run {
            mAdapter.setNewInstance(this)
        }
    }
}
