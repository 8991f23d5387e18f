/*
 * Robolectric tests of the appointment dialog opened from the home screen. A test picks a day,
 * half-day and time, or keeps the defaults, then confirms, and checks the booking either by its
 * mark on the home calendar or through HomeRepository. Calendar day cells are found by a content
 * description that starts with eight digits (yyyyMMdd) and may carry marks such as 日. views()
 * walks the view tree, and click() taps the first TextView with the given text.
 */
package com.taltazo.ui.home

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.taltazo.AppTestBase
import com.taltazo.R
import com.taltazo.bean.HomeParentInfo
import com.taltazo.net.repository.HomeRepository
import com.taltazo.network.entity.Success
import com.taltazo.ui.MainActivity
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AppointmentDialogTest : AppTestBase() {

    private val today = LocalDate.now()

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The calendar's day cells, described as yyyyMMdd and their marks. */
    private fun days(calendar: View) = views(calendar).filter { it.contentDescription?.matches(Regex("\\d{8}.*")) == true }

    private fun click(root: View, text: String) = views(root).first { it is TextView && it.text.toString() == text }.performClick()

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun openDialog(main: MainActivity): Dialog {
        main.findViewById<View>(R.id.tv_sub_visit_appointment).performClick()
        waitUntil { latestDialog() != null }
        return latestDialog()!!
    }

    @Test
    fun aChosenDayHalfDayAndTimeAreBookedAndMarkedOnTheHomeCalendar() {
        signIn()
        val main = launch(MainActivity::class.java)
        val home = main.findViewById<View>(R.id.calendarView)
        // The home calendar is ready once some day carries a mark.
        waitUntil { days(home).any { it.contentDescription.contains("日") } }
        // A description of exactly 8 characters is the bare date key with no mark. Today is
        // skipped, so the booking has to add a new mark.
        val free = days(home).first { it.contentDescription.length == 8 && (it as TextView).text != "${today.dayOfMonth}" }
        val key = free.contentDescription.toString()
        val day = (free as TextView).text.toString()

        val dialog = openDialog(main)
        // The test moves to next month and then back through the month view, to check that both
        // navigations update the header.
        dialog.findViewById<View>(R.id.iv_next_btn).performClick()
        val next = today.plusMonths(1)
        assertEquals("${next.year}年${next.monthValue}月", dialog.text(R.id.tv_cur_month))
        dialog.findViewById<View>(R.id.iv_calendar_change).performClick()
        val calendar = dialog.findViewById<View>(R.id.calendarView)
        click(calendar, "${today.monthValue}月")
        assertEquals("${today.year}年${today.monthValue}月", dialog.text(R.id.tv_cur_month))
        // The day is chosen by its visible day number in the current month.
        click(calendar, day)
        assertEquals("${today.year}年${today.monthValue}月${day}日", dialog.text(R.id.tv_dialog_cal_date))

        dialog.findViewById<View>(R.id.tv_day_slot).performClick()
        val halves = latestDialog()!!.findViewById<RecyclerView>(R.id.list_rl)
        waitUntil { halves.childCount == 2 }
        // The second of the two half-days is 下午诊, so the time picker opens at hour 13.
        halves.getChildAt(1).performClick()
        assertEquals("下午诊", dialog.text(R.id.tv_day_slot))
        dialog.findViewById<View>(R.id.tv_time_slot).performClick()
        val picker = latestDialog()!!.findViewById<TimePicker>(R.id.start_time_picker)
        assertEquals(13, picker.hour)
        picker.minute = 30
        latestDialog()!!.findViewById<View>(R.id.tv_time_confirm).performClick()
        assertEquals("13:30", dialog.text(R.id.tv_time_slot))

        dialog.findViewById<View>(R.id.tv_dialog_cal_confirm).performClick()
        waitUntil { !dialog.isShowing }
        assertEquals("新增预约成功", latestToast())

        main.findViewById<SmartRefreshLayout>(R.id.smart_layout).autoRefresh()
        // The refresh is asynchronous, so each poll idles 100 ms and then checks the one cell with
        // this key for the 复查日 mark.
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            days(home).single { it.contentDescription.startsWith(key) }.contentDescription.contains("复查日")
        }
    }

    @Test
    fun confirmingUntouchedBooksTodayAtTheShownDefaults() {
        signIn()
        val dialog = openDialog(launch(MainActivity::class.java))
        // The dialog opens on today, 上午诊 and 07:00.
        assertEquals(
            listOf("${today.year}年${today.monthValue}月${today.dayOfMonth}日", "上午诊", "07:00"),
            listOf(R.id.tv_dialog_cal_date, R.id.tv_day_slot, R.id.tv_time_slot).map { dialog.text(it) })
        dialog.findViewById<View>(R.id.tv_dialog_cal_confirm).performClick()
        waitUntil { !dialog.isShowing }
        assertEquals("新增预约成功", latestToast())
        // runBlocking collects the whole flow, and exactly one Success result is expected.
        val times = runBlocking { HomeRepository().fetchHomePageInfo(1).toList() }
            .filterIsInstance<Success<HomeParentInfo>>().single().response.parentInfo!!.time_log_list!!
        // A count of 1 shows that the untouched confirm added a single entry dated today with
        // time_type "1".
        assertEquals(1, times.count { it.time == "$today" && it.time_type == "1" })
    }
}
