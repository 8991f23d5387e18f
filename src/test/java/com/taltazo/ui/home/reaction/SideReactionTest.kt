/*
 * Drives the side-reaction upload screen and its history screen through Robolectric, from the home
 * tab's add button or a direct launch, and reads the stored records back through the repository.
 * The first test changes a row's severity in the popup list, types a remark, tries the contact
 * button before and after a group id is in the session, then confirms. The second test stores
 * thirteen records and scrolls the history list page by page to its end.
 */
package com.taltazo.ui.home.reaction

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltazo.AppTestBase
import com.taltazo.R
import com.taltazo.bean.EffectBean
import com.taltazo.bean.EffectParam
import com.taltazo.bean.EffectRecordRoot
import com.taltazo.net.SessionManager
import com.taltazo.net.repository.HomeRepository
import com.taltazo.network.entity.Success
import com.taltazo.ui.MainActivity
import com.taltazo.ui.im.ChatActivity
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SideReactionTest : AppTestBase() {

    /**
     * Collects every emission of the first page's flow and keeps the Success ones; single() throws
     * unless exactly one was emitted.
     */
    private fun records(): List<EffectBean> = runBlocking { HomeRepository().getEffectRecordFlow(1).toList() }
        .filterIsInstance<Success<EffectRecordRoot>>().single().response.effect_log_list

    @Test
    fun chosenDegreesAndRemarksAreSentAndTheScreenCloses() {
        signIn()
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.iv_appointment_add).performClick()
        val screen = next(main, SideReactionActivity::class.java)
        val rows = screen.findViewById<RecyclerView>(R.id.m_rc_view)
        waitUntil { rows.childCount == 3 }
        assertEquals("副反应上传", screen.findViewById<TextView>(R.id.tv_title).text)
        // The first row starts at the lowest severity with the advice that goes with it.
        assertEquals(listOf("1.恶心呕吐", "轻度", "处理意见", "清淡饮食", "备注"), textsOf(rows.getChildAt(0)).take(5))

        rows.getChildAt(0).findViewById<View>(R.id.tv_item_side_content).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val options = popup.contentView.findViewById<RecyclerView>(R.id.list_rl)
        waitUntil { options.childCount == 3 }
        assertEquals(listOf("轻度", "中度", "重度"), (0 until 3).map { textsOf(options.getChildAt(it)).single() })
        // Picking the middle option closes the popup and replaces both the row's severity and its
        // advice text.
        options.getChildAt(1).performClick()
        waitUntil { !popup.isShowing }
        assertEquals(listOf("1.恶心呕吐", "中度", "处理意见", "服用止吐药"), textsOf(rows.getChildAt(0)).take(4))
        // The remark ends in a space, but the expected record below holds it without one; rows
        // with no remark get their trailing space only from the format string.
        rows.getChildAt(0).findViewById<EditText>(R.id.et_item_side_remark).setText("晚饭后 ")

        val contact = screen.findViewById<View>(R.id.tv_side_contact)
        contact.performClick()
        assertEquals("医护群组尚未建立，请稍后再试", latestToast())
        // With a group id in the session, the same click starts the chat and passes that id as the
        // conversation.
        SessionManager.instance.groupId = "g1"
        contact.performClick()
        val chat = shadowOf(screen).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        assertEquals("g1", chat.getStringExtra("conversationId"))

        screen.findViewById<View>(R.id.tv_side_confirm).performClick()
        waitUntil { screen.isFinishing }
        assertEquals("上传成功", latestToast())
        // The records list the screen's rows in reverse order, so the first row, edited above,
        // comes last.
        assertEquals(
            listOf("发热 低热 多饮水 ", "脱发 轻度 温和洗护 ", "恶心呕吐 中度 服用止吐药 晚饭后"),
            records().map { "${it.effectName} ${it.iteam_name} ${it.deal_mode} ${it.remark}" })
    }

    @Test
    fun theHistoryOpensFromTheTitleBarWithTheNewestFirstAndLoadsEveryPage() {
        signIn()
        // Stored before any record from the screen, this one is the oldest and must end the
        // history.
        runBlocking { HomeRepository().commitEffectInfoFlow(listOf(EffectParam("e2", "重度", "佩戴假发", ""))).toList() }
        // Four records through the screen, three rows each: 13 in all, past the stand-in's page of 10.
        repeat(4) {
            val screen = launch(SideReactionActivity::class.java)
            waitUntil { screen.findViewById<RecyclerView>(R.id.m_rc_view).childCount == 3 }
            screen.findViewById<View>(R.id.tv_side_confirm).performClick()
            waitUntil { screen.isFinishing }
        }
        val screen = launch(SideReactionActivity::class.java)
        val right = screen.findViewById<View>(R.id.tv_right_nav)
        assertTrue(right.isShown)
        right.performClick()
        val history = next(screen, SReactionRecordActivity::class.java)
        val rows = history.findViewById<RecyclerView>(R.id.m_rc_view)
        waitUntil { rows.childCount > 0 }
        assertEquals("副反应记录", history.findViewById<TextView>(R.id.tv_title).text)
        // Each history row shows three label and value pairs, and the newest record comes first.
        assertEquals(listOf("副反应类型", "发热", "严重程度", "低热", "处理方式", "多饮水"), textsOf(rows.getChildAt(0)))

        // Scrolled to the end, the list loads the next page, and a page that adds nothing ends it.
        val end = history.getString(R.string.brvah_load_end)
        // Each pass scrolls to the current last item, which lets the list ask for another page,
        // and stops once the last view is the load-end footer.
        waitUntil {
            rows.scrollToPosition(rows.adapter!!.itemCount - 1)
            textsOf(rows.getChildAt(rows.childCount - 1)) == listOf(end)
        }
        // 13 records plus the footer view make 14 items.
        assertEquals(14, rows.adapter!!.itemCount)
        // The row just above the footer is the oldest record, the one committed directly.
        assertEquals(
            listOf("副反应类型", "脱发", "严重程度", "重度", "处理方式", "佩戴假发"),
            textsOf(rows.getChildAt(rows.childCount - 2)))
    }
}
