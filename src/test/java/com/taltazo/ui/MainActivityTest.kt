/*
 * Drives MainActivity and its Home, Health and Mine tabs through Robolectric against the local
 * BackendServer. Each test first builds its own patient through the repositories and plain HTTP
 * posts. Helpers switch tabs, wait for lists and dialogs to fill, run a pull to refresh and pick
 * list rows. They idle the main looper so that posted work and fragment transactions complete. The
 * tests compare on-screen texts, drawables and visibilities with what the server holds, and they
 * follow the registration and pathology flow by handing activity results back by hand.
 */
package com.taltazo.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Environment
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PathUtils
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.taltazo.AppTestBase
import com.taltazo.R
import com.taltazo.bean.EffectParam
import com.taltazo.bean.PatientInfo
import com.taltazo.bean.TumorInfo
import com.taltazo.net.SessionManager
import com.taltazo.net.repository.HealthRepository
import com.taltazo.net.repository.HomeRepository
import com.taltazo.net.repository.UserRepository
import com.taltazo.network.entity.Success
import com.taltazo.ui.health.HealthFragment
import com.taltazo.ui.home.HomeFragment
import com.taltazo.ui.html5.Html5Activity
import com.taltazo.ui.html5.WebViewJSInterface
import com.taltazo.ui.register.RegisterInfoActivity
import com.taltazo.ui.widget.TreatNodeForwardView
import com.taltazo.ui.widget.TreatNodeReverseView
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import server.BackendServer

/** The main screen and its tabs: Home, Health and Mine, with the registration info they lead to. */
class MainActivityTest : AppTestBase() {

    /** A signed-in patient with a clinic, a doctor and the pathology page filled in. */
    private fun patient() {
        // signIn alone leaves the patient without a doctor, which is the case the registration
        // test relies on.
        signIn()
        // Blocks until the submit flow's last emission, so the data is stored before any screen
        // loads.
        runBlocking {
            UserRepository().submitPatientAllFlow(
                PatientInfo(patient_name = "林小", com_id = "c1", user_id = "d101", birth_date = "1980-05-06")
            ).last()
        }
        // Posting the page's done URL marks the pathology step as complete at the server, without
        // loading the page.
        post("${server.url()}h5/pages/index/index/done?token=${SessionManager.instance.authToken}")
    }

    /**
     * Reading the response forces the request out and waits for the server's answer; no body is
     * sent.
     */
    private fun post(url: String) = (URL(url).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        inputStream.readBytes()
    }

    /**
     * Runs a suspending repository call to completion on the test thread.
     */
    private fun <T> call(block: suspend () -> T) = runBlocking { block() }

    /**
     * Throws if no fragment with that tag has been added.
     */
    private fun MainActivity.tab(tag: String): View = supportFragmentManager.findFragmentByTag(tag)!!.requireView()

    private fun MainActivity.select(itemId: Int) {
        // Setting selectedItemId runs the navigation listener just as a tap would. Idling then
        // applies the resulting fragment transaction.
        findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = itemId
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Home, once its medication list has loaded. */
    private fun loadedHome(): View {
        val home = launch(MainActivity::class.java).tab("HomeFragment")
        // The list fills only after a network round trip, so the test waits for at least one item.
        waitUntil { home.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount > 0 }
        return home
    }

    /** Runs a pull to refresh of [layout] to its end. */
    private fun refresh(layout: SmartRefreshLayout) {
        layout.autoRefresh()
        // Advancing the paused looper's clock by two seconds lets the refresh animation and its
        // delayed callbacks run to the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun shownDialogWith(text: String) =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && text in textsOf(it.window!!.decorView) }

    /** Picks row [index] of the list dialog on screen. */
    private fun pick(index: Int) {
        var row: View? = null
        waitUntil {
            // A row exists only once the list dialog has loaded and laid it out, so the lookup is
            // retried until that position has a view holder.
            row = latestDialog()?.findViewById<RecyclerView>(R.id.list_rl)?.findViewHolderForAdapterPosition(index)?.itemView
            row != null
        }
        row!!.performClick()
    }

    @Test
    fun aSignedInStartOpensTheMainScreenWhoseTabsAreAddedOnce() {
        patient()
        // Privacy consent is marked as given beforehand, so the splash can go straight on.
        SessionManager.instance.isAgreePrivacy = true
        val splash = launch(SplashActivity::class.java)
        waitUntil { splash.isFinishing }
        val main = next(splash, MainActivity::class.java)
        val fragments = main.supportFragmentManager
        val home = fragments.findFragmentByTag("HomeFragment")!!
        assertTrue(home.isVisible)

        // Switching away and back must hide and show the existing fragments rather than create new
        // ones.
        main.select(R.id.navigation_healthy)
        waitUntil { fragments.findFragmentByTag("HealthyFragment")?.isVisible == true }
        assertTrue(home.isHidden)
        main.select(R.id.navigation_home)
        waitUntil { home.isVisible }
        assertTrue(fragments.findFragmentByTag("HealthyFragment")!!.isHidden)
        // After two switches there must be exactly one instance of each tab fragment.
        assertEquals(1, fragments.fragments.count { it is HomeFragment })
        assertEquals(1, fragments.fragments.count { it is HealthFragment })
    }

    @Test
    fun homeShowsNoticesMarkedCalendarsCountdownMedicationAndSideEffects() {
        patient()
        // One side-effect record is committed first, giving the home's side-effect section
        // something to show.
        call { HomeRepository().commitEffectInfoFlow(listOf(EffectParam("e1", "轻度", "清淡饮食", ""))).last() }
        val home = loadedHome()
        val texts = textsOf(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("门诊时间调整通知", "3天", "恶心呕吐", "清淡饮食", "地塞米松片")))
        // The medication list must hold ten rows.
        assertEquals(10, home.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        val days = (call { HomeRepository().fetchHomePageInfo(1).last() } as Success).response.parentInfo!!.time_log_list!!
        // Only days in the current month are expected on the calendar. Each mark is the day
        // number, a line break, the label for its type and a dot. Type "2" is a chemotherapy day,
        // and any other type is a check day.
        val marks = days.filter { it.time.startsWith(YearMonth.now().toString()) }
            .map { "${it.getDay()}\n${if (it.time_type == "2") "化疗日" else "复查日"}•" }
        assertTrue(marks.isNotEmpty() && textsOf(home.findViewById(R.id.calendarView)).containsAll(marks))

        // The month calendar opens in place of the week one, and closes again.
        home.findViewById<View>(R.id.look_all_cale).performClick()
        assertEquals(View.GONE, home.findViewById<View>(R.id.calendar_week_layout).visibility)
        assertTrue(textsOf(home.findViewById(R.id.calendar_mouth_layout)).containsAll(marks))
        home.findViewById<View>(R.id.tv_cale_close).performClick()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.calendar_week_layout).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.calendar_mouth_layout).visibility)

        // Scrolled past the line, the "look" button shows and takes the list back to the top.
        val scroller = home.findViewById<View>(R.id.scroller_layout)
        val look = home.findViewById<View>(R.id.look_container)
        // Scrolls 20 pixels past the top of stick_line, far enough for the look button to appear.
        scroller.scrollTo(0, home.findViewById<View>(R.id.stick_line).top + 20)
        assertEquals(View.VISIBLE, look.visibility)
        look.performClick()
        // The click must bring the scroll back to 0, and the button must hide again.
        assertEquals(0, scroller.scrollY)
        assertEquals(View.GONE, look.visibility)

        // A pull to refresh shows a visit booked meanwhile.
        call { HomeRepository().commitAppointmentTimeFlow("${LocalDate.now().plusDays(1)} 09:00:00").last() }
        // A request of the home tab's own that ends meanwhile finishes the pull early: pull again then.
        waitUntil {
            refresh(home.findViewById(R.id.smart_layout))
            // For a visit booked for tomorrow, the countdown must read one day.
            home.findViewById<TextView>(R.id.tv_sub_visit_countdown).text == "1天"
        }
        // A visit booked for today is no day away.
        call { HomeRepository().commitAppointmentTimeFlow("${LocalDate.now()} 09:00:00").last() }
        waitUntil {
            refresh(home.findViewById(R.id.smart_layout))
            home.findViewById<TextView>(R.id.tv_sub_visit_countdown).text == "0天"
        }
    }

    @Test
    fun remindingADrugIsConfirmedRecordedAndMarkedOnlyOnce() {
        patient()
        val home = loadedHome()
        val remind = {
            home.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!
                .itemView.findViewById<ImageView>(R.id.iv_medication_remind)
        }
        remind().performClick()
        // The confirmation dialog's positive button sends the reminder.
        latestDialog()!!.findViewById<View>(R.id.tv_positive).performClick()
        waitUntil { latestToast() == "用药提醒确认提交成功" }
        // After the success toast the icon switches to ic_drug_remind_nor.
        assertEquals(R.drawable.ic_drug_remind_nor, shadowOf(remind().drawable).createdFromResId)
        val drugs = (call { HomeRepository().fetchHomePageInfo(1).last() } as Success).response.parentInfo!!.drug_log_list!!
        // The server now records state 1 for the first drug log.
        assertEquals(1, drugs[0].state)

        remind().performClick()
        // A second tap on a drug already reminded opens no dialog.
        assertNull(latestDialog())
    }

    @Test
    fun aHigherVersionOffersTheUpdateWhoseButtonDownloadsTheApk() {
        patient()
        // The server now announces version code 2, so the app sees a newer version.
        server.setVersionCode(2)
        // The device's part: storage, and the package parser finding the download signed as the app.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val apk = File("${PathUtils.getExternalAppCachePath()}/tumour/tumour.apk")
        val app = RuntimeEnvironment.getApplication()
        // The same signature array is given to the installed package and to the downloaded
        // archive, so the two match.
        val signatures = arrayOf(Signature("0a1b"))
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = signatures
        shadowOf(app.packageManager).setPackageArchiveInfo(apk.path, PackageInfo().apply { this.signatures = signatures })

        launch(MainActivity::class.java)
        // The dialog is found by its title text, which includes the version name 1.0.0.
        waitUntil { shownDialogWith("发现新版本1.0.0") != null }
        val dialog = shownDialogWith("发现新版本1.0.0")!!
        assertTrue("修复已知问题" in textsOf(dialog.window!!.decorView))
        val update = dialog.window!!.decorView.findViewWithText("立即更新")
        update.performClick()
        (latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The button's text shows the download's progress, and it reads 下载完成 once the file is
        // written.
        waitUntil { update.text == "下载完成" }
        // The file on disk must be exactly what the server served.
        assertEquals("update package of the backend stand-in", apk.readText())
    }

    @Test
    fun anEqualVersionOffersNoUpdate() {
        patient()
        loadedHome()
        // Waits in real time so the version check's response can arrive on its background thread;
        // the idle that follows then delivers it.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shownDialogWith("立即更新"))
    }

    @Test
    fun withoutScheduledDaysHomeShowsTheEmptyView() {
        // Loads the default seed and empties the check and chemotherapy lists of every sub plan,
        // leaving no scheduled days.
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        seed["plan"].asJsonObject["sub_plan_list"].asJsonArray.forEach {
            it.asJsonObject.add("sub_plan_check_list", JsonArray())
            it.asJsonObject.add("sub_plan_chemical_list", JsonArray())
        }
        val seedFile = File.createTempFile("seed", ".json").apply { writeText(seed.toString()) }
        server.stop()
        // Restarted on the same port, because the app's base URL comes from the system property.
        server = BackendServer.start(URI(System.getProperty("taltazo.base.url")).port, seedFile.path)
        patient()
        val home = loadedHome()
        waitUntil { home.findViewById<View>(R.id.ll_empty).visibility == View.VISIBLE }
        listOf(R.id.recyclerView, R.id.cv_notice, R.id.side_reaction_container, R.id.calendar_week_layout)
            .forEach { assertEquals(View.GONE, home.findViewById<View>(it).visibility) }
        // With no days, the month calendar stays open in place of the week calendar.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.calendar_mouth_layout).visibility)
    }

    @Test
    fun aPatientWithoutDoctorFillsInTheRegistrationInfoAndThePathologyPage() {
        signIn()
        val main = launch(MainActivity::class.java)
        // Without a doctor, the main screen opens RegisterInfoActivity by itself.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val reg = next(main, RegisterInfoActivity::class.java)
        // The main screen's permission request is not what this test waits for below.
        shadowOf(main).clearNextStartedActivities()
        // Saving with nothing filled in is refused with a toast.
        reg.findViewById<View>(R.id.tv_save).performClick()
        assertEquals("请填写完整信息", latestToast())
        assertEquals("请输入姓名", reg.findViewById<EditText>(R.id.edit_name).hint)

        mapOf(R.id.edit_name to "林小", R.id.edit_ids to "110101198005060023", R.id.edit_height to "165",
            R.id.edit_weight to "55").forEach { (id, text) -> reg.findViewById<EditText>(id).setText(text) }
        // Each value is the row index to pick in that field's list dialog, counting from 0.
        mapOf(R.id.tv_gender to 1, R.id.tv_marital to 1, R.id.tv_company_name to 1, R.id.tv_doctor_name to 0).forEach {
            reg.findViewById<View>(it.key).performClick()
            pick(it.value)
        }
        assertEquals(listOf("女", "已婚未育", "城西人民医院", "赵医生"),
            listOf(R.id.tv_gender, R.id.tv_marital, R.id.tv_company_name, R.id.tv_doctor_name)
                .map { reg.findViewById<TextView>(it).text.toString() })
        reg.findViewById<View>(R.id.tv_save).performClick()
        // After a successful save, the pathology page opens next.
        waitUntil { shadowOf(reg).peekNextStartedActivity()?.component?.className == Html5Activity::class.java.name }
        assertEquals("提交注册信息成功", latestToast())

        // The pathology page: the test plays the page, whose script calls the app's bridge.
        val h5 = next(reg, Html5Activity::class.java)
        assertEquals("病理信息", h5.findViewById<TextView>(R.id.toolbar_title).text)
        val webView = h5.findViewById<WebView>(R.id.web_view)
        val page = shadowOf(webView).lastLoadedUrl
        // The page URL carries the session's token and patient id as query parameters.
        assertTrue(page.endsWith("index?token=${SessionManager.instance.authToken}&patient_id=${SessionManager.instance.patientId}"))
        // Posting the done URL does at the server what the page's own script would do.
        post(page.replace("/index?", "/index/done?"))
        (shadowOf(webView).getJavascriptInterface("android") as WebViewJSInterface).enterApp()
        // enterApp sets RESULT_OK on the page's screen.
        assertEquals(Activity.RESULT_OK, shadowOf(h5).resultCode)
        // Robolectric does not pass activity results between activities, so each result is handed
        // back by hand. It goes first to the registration screen, which then finishes.
        shadowOf(reg).receiveResult(Intent(reg, Html5Activity::class.java), Activity.RESULT_OK, null)
        assertTrue(reg.isFinishing)
        // Clears the starts queued so far, so the final check sees only what the result causes.
        shadowOf(main).clearNextStartedActivities()
        // Next, the registration screen's own result goes to the main screen, which reloads the
        // patient.
        shadowOf(main).receiveResult(Intent(main, RegisterInfoActivity::class.java), shadowOf(reg).resultCode, null)

        // The doctor picked at row 0 is stored with id d201, which shows that the reload has
        // finished.
        waitUntil { SessionManager.instance.patientInfo?.user_id == "d201" }
        val info = SessionManager.instance.patientInfo!!
        // Picked rows are stored as codes one higher than the row. Row 1 of gender and of marital
        // status gives 2, and row 1 of the clinics gives c2.
        assertEquals(listOf("林小", 2, 2, "c2"), listOf(info.patient_name, info.gender, info.marital_status, info.com_id))
        assertTrue(info.isHasPathology)
        // Nothing further is started, so the app does not send the patient back to registration.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun healthShowsDoctorPlanNodesStagesAndChartAndItsTreatmentLog() {
        patient()
        // The current check's id, needed to upload a tumour size for it.
        val checkId = (call { HealthRepository().getHealthInfo().last() } as Success).response.healthy_info!!.patient_sub_plan_check_id
        // A tumour value of 2 is uploaded before the tab opens, so the chart's first series should
        // be [2.0].
        call { HealthRepository().uploadTumorList(checkId, listOf(TumorInfo("2", "1", "1"))).last() }
        val main = launch(MainActivity::class.java)
        main.select(R.id.navigation_healthy)
        val health = main.tab("HealthyFragment")
        waitUntil { health.findViewById<TextView>(R.id.tv_name).text == "王医生" }
        assertTrue(textsOf(health).containsAll(listOf("新辅助化疗方案", "一线化疗-AC,二线化疗-T")))
        // Eight days of checks and chemotherapy, numbered per kind, in rows of three.
        val steps = health.findViewById<LinearLayout>(R.id.layout_cur_step)
        // Eight nodes in rows of three make three rows (3, 3 and 2), which alternate between
        // forward and reverse direction.
        assertEquals(listOf(TreatNodeForwardView::class.java, TreatNodeReverseView::class.java, TreatNodeForwardView::class.java),
            (0 until steps.childCount).map { steps.getChildAt(it).javaClass })
        assertEquals(8, textsOf(steps).size)
        assertTrue(textsOf(steps).containsAll(listOf("第一次", "第四次")))
        // The fourth plan image must be shown with its healte_tplan_4 drawable.
        assertEquals(R.drawable.healte_tplan_4, shadowOf(health.findViewById<ImageView>(R.id.iv_4).drawable).createdFromResId)
        val chart = health.findViewById<AAChartView>(R.id.chartview)
        assertEquals(listOf(2.0), chart.chartModel.series[0].data.toList())

        // A new value of 5 replaces the earlier one, and after a refresh the chart shows only 5.0.
        call { HealthRepository().uploadTumorList(checkId, listOf(TumorInfo("5", "1", "1"))).last() }
        refresh(health.findViewById(R.id.smart_layout))
        waitUntil { chart.chartModel.series[0].data.toList() == listOf(5.0) }

        health.findViewById<View>(R.id.tv_treat_record).performClick()
        // The treatment log is started from the main activity and opens in Html5Activity.
        val log = next(main, Html5Activity::class.java)
        assertEquals("治疗记录", log.findViewById<TextView>(R.id.toolbar_title).text)
        assertTrue(shadowOf(log.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
            .endsWith("log?token=${SessionManager.instance.authToken}&patient_id=${SessionManager.instance.patientId}"))
    }

    @Test
    fun mineShowsTheCachedPatient() {
        patient()
        val main = launch(MainActivity::class.java)
        // The Mine tab reads the patient cached in SessionManager, so the test first waits for the
        // main screen to store it.
        waitUntil { SessionManager.instance.patientInfo != null }
        main.select(R.id.navigation_mine)
        val mine = main.tab("MineFragment")
        assertEquals("林小", mine.findViewById<TextView>(R.id.tv_user_name).text)
        assertEquals("1980-05-06", mine.findViewById<TextView>(R.id.tv_user_time).text)
        // The avatar loads asynchronously, and any drawable being set is enough.
        waitUntil { mine.findViewById<ImageView>(R.id.iv_user_header).drawable != null }
    }
}

/**
 * findViewsWithText collects views whose text contains the given string, ignoring case. The first
 * match is returned, and the call throws when there is no match or the first match is not a
 * TextView.
 */
private fun View.findViewWithText(text: String): TextView {
    val found = ArrayList<View>()
    findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    return found.first() as TextView
}
