/*
 * Tests the screens reached from the mine tab: settings, basic and personal info, feedback, the
 * about pages and the permission description. Helpers tap dialog buttons and list rows, write
 * images of known size, play PictureSelector's gallery, and read patient data and feedback back
 * from the test server, the feedback through reflection on its state. Patient data is saved to the
 * server first. Each test then drives a screen and checks its toasts and what the server stored.
 * Where the mine tab launched the screen, the test hands the screen's result back so the tab
 * reloads.
 */
package com.taltazo.ui.mine.setting

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.webkit.WebView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.taltazo.AppTestBase
import com.taltazo.R
import com.taltazo.bean.PatientInfo
import com.taltazo.net.SessionManager
import com.taltazo.net.repository.HomeRepository
import com.taltazo.net.repository.UserRepository
import com.taltazo.network.entity.Empty
import com.taltazo.network.entity.Success
import com.taltazo.ui.mine.MineFragment
import com.taltazo.ui.login.LoginActivity
import com.taltazo.ui.register.RegisterActivity
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The mine tab's follow-on screens against the backend stand-in. */
class MineSettingScreensTest : AppTestBase() {
    @Before
    fun grantPhotoPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // PictureSelector ignores a call within 600 ms of the last one; the clock restarts with each test.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, SystemClock.elapsedRealtime() - 600)
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun answer(id: Int) {
        // Waits for a dialog to be on screen, then taps the button with the given id inside it.
        waitUntil { latestDialog() != null }
        latestDialog()!!.findViewById<View>(id).performClick()
    }

    /** What the stand-in keeps of the patient's feedback: each entry's content. */
    private fun feedbackOf(patientId: String): List<String> {
        // Reads a declared field, private or not, of the receiver's own class by reflection.
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        // The server's state keeps accounts in a map keyed by patient id; the !! fails when the id
        // has no account.
        val account = (server.field("state").field("byId") as Map<*, *>)[patientId]!!
        return (account.field("feedback") as List<*>).map { it.toString() }
    }

    /** Stores the patient at the stand-in and in the session, as the app has them after a fetch. */
    private fun saveAtStandIn(info: PatientInfo) {
        // The save must come back as Empty, and the session then holds the patient as fetched
        // back.
        assertTrue(runBlocking { UserRepository().submitPatientAllFlow(info).last() } is Empty)
        SessionManager.instance.patientInfo = patientAtStandIn()
    }

    /**
     * The cast fails the test unless the fetch ends in a Success.
     */
    private fun patientAtStandIn() =
        (runBlocking { HomeRepository().getPatientInfoFlow().last() } as Success).response.patient_info!!

    /** Taps the row showing [text] in the list dialog on screen. */
    private fun pick(text: String) {
        waitUntil { latestDialog()?.findViewById<RecyclerView>(R.id.list_rl)?.adapter != null }
        val list = latestDialog()!!.findViewById<RecyclerView>(R.id.list_rl)
        // Measuring and laying out the list at 1000 by 2000 makes it bind view holders for its
        // rows before one is looked up.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Rows are matched by their item's toString; a missing text gives -1, no view holder, and
        // a failed !!.
        val row = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { it.toString() == text }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // The dialog closes once a row is chosen.
        waitUntil { latestDialog() == null }
    }

    /** The mine tab, on its own in a host activity (the home tab beside it would open screens of its own). */
    private fun mineTab(): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so its views can be clicked right afterwards.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment.newInstance()()).commitNow()
        return host
    }

    private fun imageFile(name: String, width: Int, height: Int) =
        File(RuntimeEnvironment.getApplication().filesDir, name).apply {
            // A blank ARGB PNG of the given size, so tests can check the size of what the app
            // uploads.
            outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

    /** Plays the gallery [host] opened: PictureSelector's own screen, with [files] chosen and confirmed. */
    private fun pickInGallery(host: Activity, vararg files: File): Activity {
        val gallery = next(host, PictureSelectorSupporterActivity::class.java)
        // Each file is added to PictureSelector's shared config as if it were tapped in the grid,
        // and the complete button then returns the choices.
        files.forEach { SelectorProviders.getInstance().selectorConfig.addSelectResult(LocalMedia.generateLocalMedia(gallery, it.path)) }
        gallery.click(com.luck.picture.lib.R.id.ps_complete_select)
        return gallery
    }

    @Test
    fun settingsShowCacheAndVersionClearTheCacheAndOpenTheirEntries() {
        signIn()
        val cacheDir = RuntimeEnvironment.getApplication().cacheDir
        // 3072 bytes are 3 KB, shown as 3.00KB.
        File(cacheDir, "image.bin").writeBytes(ByteArray(3072))
        val screen = launch(MineSettingActivity::class.java)
        assertEquals("3.00KB", screen.text(R.id.tv_cache_num))
        assertEquals("1.0", screen.text(R.id.tv_version_name))

        screen.click(R.id.tv_clear_cache)
        answer(R.id.tv_positive)
        // After clearing, the size text is empty and the cache directory has no files left.
        assertEquals("", screen.text(R.id.tv_cache_num))
        assertEquals(0, cacheDir.list()!!.size)

        screen.click(R.id.tv_modify_pwd)
        next(screen, ResetPasswordActivity::class.java)
        screen.click(R.id.tv_privacy_agreement)
        // The privacy entry opens the about screen under the privacy title.
        assertEquals("隐私政策", next(screen, AboutUsActivity::class.java).text(R.id.toolbar_title))
        screen.click(R.id.tv_register)
        next(screen, RegisterActivity::class.java)
    }

    @Test
    fun logoutAfterConfirmingEndsTheSessionClosesEveryScreenAndOpensLogin() {
        signIn()
        val other = launch(PermissionDescActivity::class.java)
        val screen = launch(MineSettingActivity::class.java)
        screen.click(R.id.tv_out_login)
        // Cancelling the dialog keeps the session.
        answer(R.id.tv_negative)
        assertTrue(SessionManager.instance.isLogin())

        screen.click(R.id.tv_out_login)
        answer(R.id.tv_positive)
        assertFalse(SessionManager.instance.isLogin())
        // The positive answer finishes every open screen, including the unrelated one launched
        // first, and then starts login.
        assertTrue(other.isFinishing && screen.isFinishing)
        next(screen, LoginActivity::class.java)
    }

    @Test
    fun cancellingTheAccountSendsTheRequestThenLogsOut() {
        val patientId = signIn()
        val screen = launch(MineSettingActivity::class.java)
        screen.click(R.id.tv_cancellation)
        answer(R.id.tv_positive)
        waitUntil { screen.isFinishing }
        assertEquals("账号已注销", latestToast())
        // The cancellation request is stored as the patient's only feedback entry.
        assertTrue(feedbackOf(patientId).single().contains("申请注销账号"))
        assertFalse(SessionManager.instance.isLogin())
        next(screen, LoginActivity::class.java)
    }

    @Test
    fun basicInfoEditsBothGroupsPicksHospitalAndDoctorSavesAndTheMineTabReloads() {
        signIn()
        // Gender 1 hides the menses field; the next test saves gender 2 and sees the field.
        saveAtStandIn(PatientInfo(patient_name = "林小满", gender = 1, height = "165", weight = "52", birth_date = "1990-05-06"))
        val mine = mineTab()
        mine.click(R.id.tv_menu_info)
        val screen = next(mine, BasicInfoActivity::class.java)
        assertEquals("林小满", screen.text(R.id.et_info_name))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.et_info_menses).visibility)
        // The fields stay read-only until their group's edit button is tapped.
        assertFalse(screen.findViewById<View>(R.id.et_info_name).isEnabled)

        screen.click(R.id.iv_edit_btn1)
        screen.findViewById<EditText>(R.id.et_info_name).setText("林小雨")
        screen.click(R.id.tv_info_hospital)
        pick("城西人民医院")
        screen.click(R.id.tv_info_doctor)
        // The doctor list offered comes from the hospital just picked.
        pick("赵医生")
        screen.click(R.id.tv_complete1)
        // Completing the first group makes its fields read-only again.
        assertFalse(screen.findViewById<View>(R.id.et_info_name).isEnabled)
        screen.click(R.id.iv_edit_btn2)
        screen.findViewById<EditText>(R.id.et_info_height).setText("170")
        screen.click(R.id.tv_info_save)
        waitUntil { screen.isFinishing }
        assertEquals("保存成功", latestToast())
        // The server keeps the ids of the hospital and doctor picks, and the birth date given as
        // 1990-05-06 comes back with a time part.
        assertEquals(listOf("林小雨", "c2", "d201", "赵医生", "170", 1, "1990-05-06 00:00:00"), patientAtStandIn().run {
            listOf(patient_name, com_id, user_id, real_name, height, gender, birth_date)
        })

        // The screen's result is handed to the host, after which the mine tab reloads and shows
        // the date without its time.
        shadowOf(mine).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        waitUntil { mine.text(R.id.tv_user_name) == "林小雨" }
        assertEquals("1990-05-06", mine.text(R.id.tv_user_time))
    }

    @Test
    fun basicInfoAsksForAHospitalBeforeItsDoctorsAndForADoctorBeforeSaving() {
        signIn()
        saveAtStandIn(PatientInfo(patient_name = "林小满", gender = 2, height = "165", weight = "52"))
        val screen = launch(BasicInfoActivity::class.java)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.et_info_menses).visibility)
        screen.click(R.id.iv_edit_btn1)
        // The doctor list needs a hospital first.
        screen.click(R.id.tv_info_doctor)
        assertEquals("请先选择就诊医院", latestToast())
        screen.click(R.id.tv_info_hospital)
        pick("城东肿瘤医院")
        // With a hospital but no doctor, the save stops at a toast and the screen stays open.
        screen.click(R.id.tv_info_save)
        assertEquals("请选择医生", latestToast())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun personalInfoTakesACroppedAlbumAvatarGenderAndBirthdayAndTheMineTabShowsThem() {
        signIn()
        saveAtStandIn(PatientInfo(patient_name = "林小满", gender = 2, nike_name = "小满"))
        val mine = mineTab()
        mine.click(R.id.user_info_container)
        val screen = next(mine, PersonalInfoActivity::class.java)
        // Gender 2 shows as the female text, and an unset birthday shows the select hint.
        assertEquals(listOf("小满", "女", screen.getString(R.string.string_select_birthday)),
            listOf(R.id.tv_info_nickname, R.id.tv_info_sex, R.id.tv_info_birthday).map { screen.text(it) })

        screen.click(R.id.tv_info_img)
        answer(R.id.tv_album)
        val gallery = pickInGallery(screen, imageFile("face.png", 60, 40))
        // The gallery, not the info screen, started the crop, so the crop's result goes back to
        // the gallery.
        val crop = next(gallery, UCropActivity::class.java)
        shadowOf(gallery).receiveResult(crop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        val state = ViewModelProvider(screen)[PersonalInfoVM::class.java].state
        waitUntil { state.value.headerImgUrl != null }
        // The avatar is read back from its uploaded URL: the 60 by 40 picture comes back as 40 by
        // 40.
        val avatar = URL(state.value.headerImgUrl).openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(listOf(40, 40), listOf(avatar.width, avatar.height))
        val shown = screen.findViewById<ImageView>(R.id.iv_header_img)
        // Once the avatar loads, the header view holds a bitmap other than the default drawable.
        waitUntil { shadowOf((shown.drawable as BitmapDrawable).bitmap).createdFromResId != R.drawable.ic_user_defualt }

        screen.findViewById<EditText>(R.id.tv_info_nickname).setText("满满")
        screen.click(R.id.tv_info_sex_key)
        pick("男")
        screen.click(R.id.tv_info_birthday_key)
        // DatePicker months count from zero, so 1991, 2, 7 is 7 March 1991, stored as 1991-03-07
        // 00:00:00.
        latestDialog()!!.findViewById<DatePicker>(R.id.date_picker).updateDate(1991, 2, 7)
        answer(R.id.tv_date_confirm)
        screen.click(R.id.tv_info_save)
        waitUntil { screen.isFinishing }
        assertEquals("保存成功", latestToast())
        // The server stores the same avatar URL the view model got from the upload.
        assertEquals(listOf("满满", 1, "1991-03-07 00:00:00", state.value.headerImgUrl),
            patientAtStandIn().run { listOf(nike_name, gender, birth_date, head_image_url) })

        shadowOf(mine).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        waitUntil { mine.text(R.id.tv_user_time) == "1991-03-07" && mine.text(R.id.tv_user_name) == "满满" }
    }

    @Test
    fun personalInfoSavedWithoutAChosenBirthdaySendsNone() {
        signIn()
        saveAtStandIn(PatientInfo(patient_name = "林小满", gender = 1))
        val screen = launch(PersonalInfoActivity::class.java)
        screen.click(R.id.tv_info_sex_key)
        pick("女")
        screen.click(R.id.tv_info_save)
        waitUntil { screen.isFinishing }
        // The gender changes to 2 while birth_date stays null, since no date was chosen.
        assertEquals(listOf(2, null), patientAtStandIn().run { listOf(gender, birth_date) })
    }

    @Test
    fun feedbackNeedsTextThenSendsItWithTheUploadedImagesAndPhotoAndCloses() {
        val patientId = signIn()
        val screen = launch(FeedbackActivity::class.java)
        screen.click(R.id.tv_submit)
        // With no content, the submit stops at a toast.
        assertEquals("请填写反馈内容", latestToast())

        val grid = screen.findViewById<RecyclerView>(R.id.image_recyclerview)
        // Position 0 is the add cell while the grid holds no images.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.fiv).performClick()
        answer(R.id.tv_album)
        pickInGallery(screen, imageFile("a.png", 40, 30), imageFile("b.png", 30, 40))
        // Two picked images plus the add cell make three items.
        waitUntil { grid.adapter!!.itemCount == 3 }
        // A photo taken next joins the two picked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The one-second idle above gets past PictureSelector's 600 ms guard, so this call isn't
        // dropped; the add cell now sits at position 2.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.fiv).performClick()
        answer(R.id.tv_camera)
        val camera = SelectorProviders.getInstance().selectorConfig
        // The camera choice sets PictureSelector to camera only, and its result listener is called
        // directly with one photo.
        assertTrue(camera.isOnlyCamera)
        camera.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(screen, imageFile("c.png", 20, 20).path)))
        waitUntil { grid.adapter!!.itemCount == 4 }
        screen.findViewById<EditText>(R.id.edit_content).setText("复查提醒很有用")
        screen.click(R.id.tv_submit)
        waitUntil { screen.isFinishing }
        assertEquals("意见反馈已提交成功", latestToast())
        val sent = feedbackOf(patientId).single()
        assertTrue(sent, sent.contains("复查提醒很有用"))
        // Splitting on the file URL prefix gives one more piece than there are URLs, so three
        // uploaded files appear in the feedback: the two picked and the photo.
        assertEquals(3, sent.split(server.url() + "files/").size - 1)
    }

    @Test
    fun aboutUsShowsTheStandInsPageOfEachTypeUnderItsTitle() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Types 1, 2 and 3 each open their own page under the title paired with them here.
        listOf(1 to "隐私政策", 2 to "关于我们", 3 to "用户协议").forEach { (type, title) ->
            AboutUsActivity.launch(host, type)
            val screen = next(host, AboutUsActivity::class.java)
            val webView = screen.findViewById<WebView>(R.id.web_view)
            waitUntil { shadowOf(webView).lastLoadData != null }
            assertEquals(title, screen.text(R.id.toolbar_title))
            // The loaded HTML starts with the title as a heading, so each type got its own page.
            assertTrue(shadowOf(webView).lastLoadData.data.startsWith("<h3>$title</h3>"))
        }
    }

    @Test
    fun permissionDescriptionShowsThePageAndItsButtonClosesIt() {
        val screen = launch(PermissionDescActivity::class.java)
        // The description text is among the texts found anywhere in the window.
        assertTrue(textsOf(screen.window.decorView).contains(screen.getString(R.string.string_permission_content)))
        screen.click(R.id.confirm_button)
        assertTrue(screen.isFinishing)
    }
}
