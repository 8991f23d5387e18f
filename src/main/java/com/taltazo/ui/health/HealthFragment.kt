/*
 * Renders the health tab from the view model's HealthInfoState: doctor name and avatar, the
 * sub-plan names joined by commas, the tumor and treatment-step sections, stage images for
 * historical plans, and an area chart of curative-effect sizes by date. Rendering happens only
 * while the state's isRefreshHealthInfo flag is true, and onViewStateChange clears the flag
 * afterwards. Pull-to-refresh calls viewModel.getHealthInfo, whose new state comes back through
 * onViewStateChange. Treatment steps are built as one row view per line from
 * viewModel.toStepLines, with forward and reverse row views alternating.
 */
package com.taltazo.ui.health

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartSymbolStyleType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartSymbolType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aatools.AAGradientColor
import com.github.aachartmodel.aainfographics.aatools.AALinearGradientDirection
import com.taltazo.R
import com.taltazo.architecture.base.BaseFragment
import com.taltazo.architecture.ktx.stringOf
import com.taltazo.bean.CurativeEffectList
import com.taltazo.bean.HisPatientMainPlaneList
import com.taltazo.bean.SubPlanBean
import com.taltazo.databinding.FragTabHealthBinding
import com.taltazo.ui.html5.Html5Activity
import com.taltazo.ui.im.ChatActivity
import com.taltazo.ui.widget.IThreeNodeOpt
import com.taltazo.ui.widget.NodeInfo
import com.taltazo.ui.widget.TreatNodeForwardView
import com.taltazo.ui.widget.TreatNodeReverseView
import com.taltazo.utils.Constant
import java.text.SimpleDateFormat
import java.util.Date

class HealthFragment : BaseFragment<FragTabHealthBinding, HealthInfoState, HealthFragVM>() {
    companion object {
        fun newInstance(): Fragment {
            return HealthFragment()
        }
    }

    override val viewModel: HealthFragVM by viewModels()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragTabHealthBinding {
        return FragTabHealthBinding.inflate(inflater, container, false)
    }

    override fun initView() {
    }

    /**
     * Both refresh and load-more indicators are stopped on every state emission, including ones
     * that do not redraw.
     */
    override fun onViewStateChange(state: HealthInfoState) {
        binding.smartLayout.finishRefresh()
        binding.smartLayout.finishLoadMore()
        if (state.isRefreshHealthInfo == true) {
            state.healthInfo?.let { healthInfo ->
                healthInfo.doctor_info?.let { docInfo ->
                    binding.tvName.text = docInfo.real_name
                    Glide.with(requireContext()).load(docInfo.avatar).into(binding.ivHeaderImg)
                }
                binding.tvPlanName.text = healthInfo.patient_main_plan_name
                healthInfo.plan_detail_list?.let { planList ->
                    val buffer = StringBuffer()
                    // For sub-plans named "A" and "B" the text becomes "A,B"; a comma goes before
                    // every name except the first.
                    planList.forEachIndexed { index, planItem ->
                        if (index > 0) buffer.append(",")
                        buffer.append(planItem.patient_sub_plan_name)
                    }
                    binding.tvPlanDesc.text = buffer.toString()
                }
                // A null or empty main plan id hides both the tumor and treatment-plan sections,
                // and no step rows are rebuilt.
                if (StringUtils.isEmpty(healthInfo.patient_main_plan_id)) {
                    binding.layoutTumor.visibility = View.GONE
                    binding.layoutTreatPlan.visibility = View.GONE
                } else {
                    //肿瘤
                    binding.layoutTumor.visibility = View.VISIBLE
                    binding.layoutTreatPlan.visibility = View.VISIBLE
                    binding.tumorContainer.setHistoryTumorList(healthInfo)
                    //治疗方案
                    binding.layoutCurStep.removeAllViews()
                    healthInfo.sub_plan_list?.let { curList ->
                        viewModel.toStepLines(curList).forEach {
                            addNodeView(it.list, it.lineIndex)
                        }
                    }
                }

                healthInfo.his_patient_main_plane_list?.let { wholelist ->
                    doWholePlan(wholelist)
                }
                healthInfo.curative_effect_list?.let { curativeList ->
                    if (curativeList.isNotEmpty()) {
                        val chartModel = configureGradientColorAreasplineChart(curativeList)
                        binding.chartview.aa_drawChartWithChartModel(chartModel)
                    }
                }
            }
        }
        // The flag is cleared on the state object itself, so a later emission of the same state
        // does not redraw the views.
        state.isRefreshHealthInfo = false
    }

    /**
     * Only stages present in the list get their image swapped, and an image is never set back, so
     * stages lit by an earlier refresh stay lit; stage values other than "1" to "7" are ignored.
     */
    private fun doWholePlan(list: List<HisPatientMainPlaneList>) {
        list.forEach {
            when (it.therapy_stage) {
                "1" -> {
                    binding.iv3.setImageResource(R.drawable.healte_tplan_3)
                }
                "2" -> {
                    binding.iv4.setImageResource(R.drawable.healte_tplan_4)
                }
                "3" -> {
                    binding.iv5.setImageResource(R.drawable.healte_tplan_5)
                }
                "4" -> {
                    binding.iv6.setImageResource(R.drawable.healte_tplan_6)
                }
                "5" -> {
                    binding.iv1.setImageResource(R.drawable.healte_tplan_1)
                }
                "6" -> {
                    binding.iv7.setImageResource(R.drawable.healte_tplan_7)
                }
                "7" -> {
                    binding.iv2.setImageResource(R.drawable.healte_tplan_2)
                }
            }
        }
    }

    private fun setChart() {
    }

    private fun configureGradientColorAreasplineChart(curativeList: List<CurativeEffectList>): AAChartModel {
        val gradientColorDic = AAGradientColor.linearGradient(
            AALinearGradientDirection.ToBottom,
            "rgba(29, 115, 235,1.0)"/*渐变色起始颜色*/,
            "rgba(255, 255, 255,0.1)"
        )
        // The first entry for each date is kept, so categories and data stay the same length and
        // aligned: dates [d1, d1, d2] with sizes [3, 5, 4] give categories [d1, d2] and data [3,
        // 4].
        val distinctedCurativeList = curativeList.distinctBy {
            it.date
        }
        return AAChartModel()
            .chartType(AAChartType.Areaspline)
            .categories(distinctedCurativeList.map { it.date }.toTypedArray())/*X轴分类为日期*/
            .markerRadius(0)/*折线连接点的半径长度*/
            .markerSymbolStyle(AAChartSymbolStyleType.InnerBlank)/*折线连接点样式为空心白色圆点*/
            .markerSymbol(AAChartSymbolType.Circle)
            .yAxisLineWidth(0)/*Y轴线不显示*/
            .yAxisTitle("")/*Y轴标题设置为空*/
            .yAxisGridLineWidth(1)/*Y轴网格线宽度为1*/
            .xAxisVisible(true)
            .xAxisGridLineWidth(0)
            .xAxisReversed(true)
            .legendEnabled(false)/*不显示底部图例*/
            .series(arrayOf(
                AASeriesElement()
                    .name("curative_effect")
                    .lineWidth(1)
                    .color("rgba(29, 115, 235,1.0)")/*折线的颜色值为蓝色*/
                    .fillColor(gradientColorDic)
                    .data(distinctedCurativeList.map { it.size }.toTypedArray())
            ))
    }


    override fun bindListener() {
        binding.tumorContainer.healthVm = viewModel
        binding.tvPlanExpand.setOnClickListener {
            // The selected state means collapsed: from the unselected start, the first tap hides
            // the whole-plan layout and offers to expand it, and the next tap shows it again.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.layoutWholePlan.visibility = View.GONE
                binding.tvPlanExpand.text = "展开方案"
            } else {
                binding.layoutWholePlan.visibility = View.VISIBLE
                binding.tvPlanExpand.text = "收起方案"
            }
        }
        binding.tvContact.setOnClickListener {
            ChatActivity.launch(requireActivity())
        }
        binding.tvPlanDetail.setOnClickListener {
            // Reads the current state at click time; if no health info has loaded yet, the tap
            // does nothing.
            viewModel.state.value.healthInfo?.let { healthInfo ->
                val bundle = PlanDetailAct.getBundle(healthInfo.patient_main_plan_id)
                val intent = Intent(requireActivity(), PlanDetailAct::class.java)
                intent.putExtras(bundle)
                requireActivity().startActivity(intent)
            }
        }
        binding.tvTreatRecord.setOnClickListener {
            Html5Activity.launch(requireActivity(), Constant.TREAT_LOG_URL, stringOf(R.string.string_h5_zl_log))
        }
        // Load-more is disabled, so pull-to-refresh is the only gesture that requests data.
        binding.smartLayout.setEnableLoadMore(false)
        binding.smartLayout.setOnRefreshListener {
            viewModel.getHealthInfo()
        }
    }


    //每行一个节点视图，偶数行正向、奇数行反向
    fun addNodeView(list: List<NodeInfo>, lineIndex: Int) {
        // The cast to View below requires every IThreeNodeOpt created here to also be a View.
        val nodeView: IThreeNodeOpt = if (lineIndex % 2 == 0) {
            TreatNodeForwardView(requireContext())
        } else {
            TreatNodeReverseView(requireContext())
        }
        // Only the first row hides its leading line, so the step chain starts without a connector.
        if (lineIndex == 0) {
            nodeView.setHideFirstLine(true)
        }
        nodeView.setNodeListInfo(list.toMutableList())
        binding.layoutCurStep.addView(nodeView as View)
    }
}

/**
 * Parses do_time as local time in "yyyy-MM-dd HH:mm:ss" and returns true only if it is strictly
 * later than the current time in milliseconds; text that cannot be parsed throws a ParseException.
 */
fun SubPlanBean.isAfterNow():Boolean{
    val c=SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
   return c.parse(do_time).time>Date().time
}
