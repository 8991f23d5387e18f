/*
 * Shows the home screen for HomeVM, which covers the medication list, notice banner, side-effect
 * list, treatment-date marks on two calendars and a countdown to the first listed date. initView
 * sets up the views and the refresh callbacks, and bindListener wires the click handlers.
 * onViewStateChange then takes each HomeState field and calls the matching reset method on the
 * view model after handling patient info, a drug reminder, home page info or notices. handleDate
 * turns time logs into calendar schemes and hands the deduplicated list to TimeDataManager.
 */
package com.taltazo.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.haibin.calendarview.Calendar
import com.taltazo.R
import com.taltazo.architecture.base.BaseApp
import com.taltazo.architecture.base.BaseFragment
import com.taltazo.architecture.ktx.colorOf
import com.taltazo.architecture.ktx.hideSelfShowOther
import com.taltazo.architecture.ktx.showSelfHideOther
import com.taltazo.architecture.ktx.stringOf
import com.taltazo.architecture.ktx.toast
import com.taltazo.bean.HomePageInfo
import com.taltazo.bean.PatientTimeBean
import com.taltazo.databinding.FragmentHomeBinding
import com.taltazo.ui.home.notice.NoticeDetailActivity
import com.taltazo.ui.home.notice.NoticeListActivity
import com.taltazo.ui.home.reaction.SideReactionActivity
import com.taltazo.ui.html5.Html5Activity
import com.taltazo.ui.register.RegisterInfoActivity
import com.taltazo.utils.Constant
import com.taltazo.utils.IntentKey
import com.taltazo.utils.TimeType
import com.taltazo.utils.showConfirmDialog
import com.taltazo.utils.TimeDataManager
import com.taltazo.vm.HomeState
import com.taltazo.vm.HomeVM
import java.text.ParseException
import java.text.SimpleDateFormat

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeState, HomeVM>() {

    override val viewModel: HomeVM by viewModels()
    private var isShowMonth = false
    /**
     * Created on first use, so initView and bindListener share one adapter instance, and
     * onViewStateChange does too.
     */
    private val mAdapter: MedicationAdapter by lazy { MedicationAdapter() }

    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, which the Activity Result API requires before the fragment is started. An OK
     * result reloads patient info, which comes back through onViewStateChange and checks
     * registration again.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.getPatientInfo()
            }
        }

    override fun initView() {
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = mAdapter
            // The back-to-top button appears only when a view becomes sticky with none before it,
            // and any other transition hides it. Clicking it scrolls the scroller to the top.
            scrollerLayout.setOnStickyChangeListener { preView, currentView ->
                if (preView == null && currentView != null) {
                    lookContainer.visibility = View.VISIBLE
                } else {
                    lookContainer.visibility = View.GONE
                }
            }

            // Built from the calendar's current year and month, then shared by the week header and
            // the month header.
            val monthText = calendarView.curYear.toString() + "年" + calendarView.curMonth + "月"
            tvCurDate.text = monthText
            tvMouthCurDate.text = monthText

            smartLayout.setOnRefreshListener { viewModel.onRefresh() }
            // Load-more is disabled, so its listener only matters if this is re-enabled.
            smartLayout.setEnableLoadMore(false)
            smartLayout.setOnLoadMoreListener { viewModel.onLoadMore() }
        }
    }

    override fun bindListener() {
        binding.run {
            lookContainer.setOnClickListener {
                scrollerLayout.scrollTo(0, 0)
            }
            // The two handlers pass the same views to opposite helpers, switching between the week
            // layout and the month layout with its close button.
            tvCaleClose.setOnClickListener {
                calendarWeekLayout.showSelfHideOther(calendarMouthLayout, tvCaleClose)
            }
            lookAllCale.setOnClickListener {
                calendarWeekLayout.hideSelfShowOther(calendarMouthLayout, tvCaleClose)
            }
            tvSubVisitAppointment.setOnClickListener {
                //预约就诊
                val dialogFragment = CalendarDialogFragment()
                dialogFragment.show(
                    parentFragmentManager, "CalendarBottomDialogFragment"
                )
            }
            ivAppointmentAdd.setOnClickListener {
                val activity = requireActivity()
                activity.startActivity(Intent(activity, SideReactionActivity::class.java))
            }
            ivNoticeDetail.setOnClickListener {
                val activity = requireActivity()
                activity.startActivity(Intent(activity, NoticeListActivity::class.java))
            }
            // Only items with state 0 ask for confirmation. A successful request returns as
            // drugRemindPosition, which sets the state to 1, so the item stops prompting.
            mAdapter.setOnItemChildClickListener { _, _, position ->
                val drugBean = mAdapter.getItem(position)
                if (drugBean.state == 0) {
                    requireContext().showConfirmDialog("确认提交用药提醒吗？") {
                        viewModel.fetchDrugRemind(drugBean.drugId, position)
                    }
                }
            }
            // A null notice is ignored, and otherwise its notice_id is passed to the detail
            // screen.
            notice.setItemClickListener {
                if (it != null) {
                    val bundle = Bundle()
                    bundle.putString(IntentKey.NOTICE_ID, it.notice_id)
                    val activity = requireActivity()
                    val intent = Intent(activity, NoticeDetailActivity::class.java)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                }
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    /**
     * Patient info and drug-reminder results are handled before the empty check, so they still
     * apply when isEmptyContent returns early and skips the drug list, home page info and notices.
     */
    override fun onViewStateChange(state: HomeState) {
        state.patientInfo?.run {
            // A missing user_id or com_id sends the user to registration. Otherwise a patient
            // without pathology gets the H5 info page.
            if (user_id.isNullOrEmpty() || com_id.isNullOrEmpty()) {
                val intent = Intent(context, RegisterInfoActivity::class.java)
                resultLauncher?.launch(intent)
            } else {
                if (!isHasPathology) {
                    Html5Activity.launch(
                        requireActivity(), Constant.BL_INFO_URL,
                        stringOf(R.string.string_h5_bl_info)
                    )
                }
            }
            // Runs after either branch, so the same patient info is not acted on twice.
            viewModel.resetPatientInfo()
        }
        state.drugRemindPosition?.let {
            BaseApp.appContext().toast("用药提醒确认提交成功")
            mAdapter.getItem(it).state = 1
            mAdapter.notifyDataSetChanged()
            viewModel.resetDrugRemind()
        }
        if (state.isEmptyContent) {
            isShowEmptyContent(null)
            return
        }
        state.drugList?.run {
            mAdapter.setList(this)
        }
        // When there are no time logs, isShowEmptyContent switches to the empty layout and
        // resetHomePageInfo is not called.
        state.homePageInfo?.run {
            if (!isShowEmptyContent(this)) {
                effect_log_list?.run {
                    binding.sideEffectLl.setData(toMutableList())
                }
                time_log_list?.run {
                    handleDate(this)
                }
                viewModel.resetHomePageInfo()
            }
        }
        state.noticeList?.run {
            binding.notice.setData(this)
            viewModel.resetNoticeList()
        }
    }

    /**
     * Returns true and shows the empty block when homeInfo is null or has no time logs. Returns
     * false with the notice, side-reaction, medication and list views shown. INVISIBLE keeps
     * tvEffect's space in the layout.
     */
    private fun isShowEmptyContent(homeInfo: HomePageInfo?): Boolean {
        val bindView = binding
        if (homeInfo == null || homeInfo.time_log_list.isNullOrEmpty()) {
            bindView.calendarMouthLayout.showSelfHideOther(bindView.calendarWeekLayout)
            bindView.tvEffect.visibility = View.INVISIBLE
            bindView.llEmpty.showSelfHideOther(
                bindView.cvNotice, bindView.sideReactionContainer,
                bindView.tvMedication, bindView.recyclerView
            )
            return true
        }
        bindView.calendarMouthLayout.hideSelfShowOther(bindView.calendarWeekLayout)
        bindView.tvEffect.visibility = View.VISIBLE
        bindView.llEmpty.hideSelfShowOther(
            bindView.cvNotice, bindView.sideReactionContainer,
            bindView.tvMedication, bindView.recyclerView
        )
        return false
    }

    /**
     * Stops both the refresh and load-more indicators whenever loading ends.
     */
    override fun onLoadCompleted() {
        super.onLoadCompleted()
        binding.smartLayout.run {
            finishRefresh()
            finishLoadMore()
        }
    }

    private fun handleDate(timeList: List<PatientTimeBean>?) {
        // Null or empty input leaves the existing calendar marks and countdown in place.
        if (timeList.isNullOrEmpty()) {
            return
        }
        // distinctBy keeps the first entry for each time string. newList[0] is therefore the first
        // entry in the given order, not the earliest date.
        val newList = timeList.distinctBy {
            it.time
        }
        try {
            // Only the date part is parsed, so the result is local midnight of that day.
            val format = SimpleDateFormat("yyyy-MM-dd")
            val date = format.parse(newList[0].time)
            // days from now until the first date (milliseconds per day), rounded down, so that a
            // date today counts 0 and tomorrow 1 once days is raised by one
            var days = Math.floorDiv(date.time - System.currentTimeMillis(), 86400000L)
            // Example: with now 10 hours into today, a date two days back differs by minus 2 days
            // 10 hours. floorDiv gives -3, and adding one gives -2.
            days += 1
            binding.tvSubVisitCountdown.run {
                text = "${days}天"
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val map = mutableMapOf<String, Calendar>()
        // Iterates the original list. Entries whose Calendar toString matches share a key, so the
        // later one replaces the earlier.
        timeList.forEach {
            // Any time_type other than CHEMOTHERAPY, including null, is marked as 复查日.
            val type = if (it.time_type == TimeType.CHEMOTHERAPY) "化疗日" else "复查日"
            val calendarItem = getSchemeCalendar(
                it.getYear(), it.getMonth(), it.getDay(),
                colorOf(R.color.color_1d73eb), type
            )
            map[calendarItem.toString()] = calendarItem
        }
        // Both the month calendar and the week calendar receive the same map.
        binding.mCalendarView.setSchemeDate(map)
        binding.calendarView.setSchemeDate(map)
        // Stores the deduplicated list in the shared TimeDataManager instance.
        TimeDataManager.instance.setTimeList(newList)
    }

    /**
     * .解析出日历上的标记内容
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        color: Int,
        text: String
    ): Calendar {
        // Sets the single scheme color and text for the date and also adds a scheme entry labelled
        // 检查日 in the same color.
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        calendar.addScheme(color, "检查日")
        return calendar
    }

    companion object {
        /**
         * Builds a new fragment with no arguments.
         */
        fun newInstance(): Fragment {
            return HomeFragment()
        }
    }
}
