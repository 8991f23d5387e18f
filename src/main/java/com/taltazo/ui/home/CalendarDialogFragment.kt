/*
 * A bottom-sheet style dialog for booking an appointment: the user picks a day on a month
 * calendar, a half-day period and a time, then confirms. The date label, month header and time
 * label are kept in step by the listeners set in bindListener. Confirm hands a combined date-time
 * string to AppointmentMV. The dialog closes only when the view model's state reports a successful
 * submission.
 */
package com.taltazo.ui.home

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.taltazo.R
import com.taltazo.architecture.base.BaseApp
import com.taltazo.architecture.base.BaseDialogFragment
import com.taltazo.architecture.ktx.colorOf
import com.taltazo.architecture.ktx.dp2px
import com.taltazo.architecture.ktx.getStringArray
import com.taltazo.architecture.ktx.toast
import com.taltazo.architecture.util.shapeDrawable
import com.taltazo.databinding.FragmentDialogCalendarBinding
import com.taltazo.utils.TimeMode
import com.taltazo.utils.showListDialog
import com.taltazo.utils.showTimeDialog

class CalendarDialogFragment : BaseDialogFragment<FragmentDialogCalendarBinding, AppointmentState, AppointmentMV>() {

    /**
     * Built lazily because requireContext only works once the fragment is attached, and initView
     * is the first place that reads it.
     */
    private val calendarBg: Drawable by lazy { shapeDrawable(requireContext().dp2px(1), colorOf(R.color.gray_55), colorOf(R.color.white)) }

    override val viewModel: AppointmentMV by viewModels()

    /**
     * Holds the list position picked in the period list, and starts at TimeMode.AM. The next
     * time-slot tap passes it to showTimeDialog, so the period should be chosen before the time.
     */
    var timeMode = TimeMode.AM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than in onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.cale_bottom_sheet_dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    private fun timeModeItems(): List<String> {
        return BaseApp.appContext().getStringArray(R.array.array_time_mode).toList()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDialogCalendarBinding {
        return FragmentDialogCalendarBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        mBinding.dialogCalContainer.background = calendarBg
        // Uses the calendar's current-day fields, in the same year-month-day format as the select
        // listener, so the label reads the same before and after a tap.
        val calendarCurDateStr = "${mBinding.calendarView.curYear}年${mBinding.calendarView.curMonth}月${mBinding.calendarView.curDay}日"
        val tvCurMonthStr = "${mBinding.calendarView.curYear}年${mBinding.calendarView.curMonth}月"
        mBinding.tvDialogCalDate.text = calendarCurDateStr
        mBinding.tvCurMonth.text = tvCurMonthStr
    }

    override fun bindListener() = mBinding.run {
        tvDialogCalCancel.setOnClickListener {
            dialog?.dismiss()
        }
        ivPreviousBtn.setOnClickListener {
            calendarView.scrollToPre()
        }
        ivNextBtn.setOnClickListener {
            calendarView.scrollToNext()
        }
        // Only the header shows the visible month. The selected-date label keeps its value until a
        // day is actually tapped.
        calendarView.setOnMonthChangeListener { year, month ->
            tvCurMonth.text = "$year"+"年"+"$month"+"月"
        }
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener{
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // Selections that the calendar makes by itself arrive with isClick false and are
                // ignored, so only user taps rewrite the date label.
                if (isClick){
                    val calendarDateStr = "${calendar.year}年${calendar.month}月${calendar.day}日"
                    tvDialogCalDate.text = calendarDateStr
                }
            }

            override fun onCalendarOutOfRange(calendar: Calendar) {
            }
        })

        //点击年月切换到年月选择视图-方便滑动
        ivCalendarChange.setOnClickListener { calendarView.showYearSelectLayout(calendarView.curYear) }

        tvDaySlot.setOnClickListener {
            requireContext().showListDialog(list = timeModeItems()) { position, text ->
                timeMode = position
                tvDaySlot.text = "${text}诊"
            }
        }
        tvTimeSlot.setOnClickListener {
            requireContext().showTimeDialog(timeMode){ res ->
                tvTimeSlot.text = res
            }
        }
        tvDialogCalConfirm.setOnClickListener {
            // The date comes from the calendar's selection, not from the label text. Seconds are
            // added to the chosen time, so a label of "09:30" becomes "09:30:00". Month and day
            // are not zero-padded, so month 3 is sent as "3". If no time was picked, the label's
            // current text is sent as it is.
            val calendar = calendarView.selectedCalendar
            val dateTime = tvTimeSlot.text.toString().trim() + ":00"
            val realDateTime = "${calendar.year}-${calendar.month}-${calendar.day} $dateTime"
            viewModel.commitAppointmentTime(realDateTime)
        }
    }

    override fun onViewStateChange(state: AppointmentState) {
        // isSubmitSuccess is set only when the repository's flow completes empty. Success then
        // shows a toast and dismisses the dialog, and the flag is never reset.
        if (state.isSubmitSuccess) {
            requireContext().toast("新增预约成功")
            dialog?.dismiss()
        }
    }
}
