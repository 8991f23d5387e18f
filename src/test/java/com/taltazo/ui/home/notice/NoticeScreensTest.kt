/*
 * Robolectric test of notices on the home screen. Tapping the notice bar must start
 * NoticeDetailActivity with id n1. The list screen must show three titles in order, and its second
 * row must open a detail screen with four texts: heading, title, time and body.
 */
package com.taltazo.ui.home.notice

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltazo.AppTestBase
import com.taltazo.R
import com.taltazo.architecture.widget.NoticeView
import com.taltazo.ui.MainActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class NoticeScreensTest : AppTestBase() {

    @Test
    fun theListShowsEveryNoticeAndATapOpensItsDetail() {
        signIn()
        val main = launch(MainActivity::class.java)
        val bar = main.findViewById<NoticeView>(R.id.notice)
        // The bar's text is empty until notices load, so its tap is meaningful only after that.
        waitUntil { bar.text.isNotEmpty() }
        bar.performClick()
        val fromBar = shadowOf(main).nextStartedActivity
        assertEquals(NoticeDetailActivity::class.java.name, fromBar.component?.className)
        assertEquals("n1", fromBar.getStringExtra("notice_id"))

        main.findViewById<View>(R.id.iv_notice_detail).performClick()
        val list = next(main, NoticeListActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        // Three rows are expected, one per notice.
        waitUntil { rows.childCount == 3 }
        assertEquals(
            listOf("门诊时间调整通知", "化疗前注意事项", "患者教育讲座"),
            (0 until 3).map { textsOf(rows.getChildAt(it)).first() })

        rows.getChildAt(1).performClick()
        val detail = next(list, NoticeDetailActivity::class.java)
        // The detail content loads asynchronously; four texts means the heading plus the loaded
        // title, time and body.
        waitUntil { textsOf(detail.window.decorView).size == 4 }
        assertEquals(
            listOf("公告详情", "化疗前注意事项", "${LocalDate.now().minusDays(3)} 09:00:00", "化疗前一天请清淡饮食，按时服药。"),
            textsOf(detail.window.decorView))
    }
}
