/*
 * Checks how the app ties a patient to the IM client. Registration makes the IM account, and the
 * home tab signs in, creates or repairs a care-team group and uploads its id. The health tab's
 * contact button then opens the group chat, or only shows a toast when there is no group. Each
 * test starts from a signed-out, freshly initialised client and makes a patient with a chosen
 * doctor through the repositories. It reads the outcome from the IM client, the group's members,
 * the session and the fetched patient info.
 */
package com.taltazo.ui.im

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.modules.chat.EaseChatLayout
import com.taltazo.AppTestBase
import com.taltazo.R
import com.taltazo.bean.PatientInfo
import com.taltazo.bean.PatientInfoRoot
import com.taltazo.bean.TokenBean
import com.taltazo.net.SessionManager
import com.taltazo.net.repository.HomeRepository
import com.taltazo.net.repository.UserRepository
import com.taltazo.network.entity.Success
import com.taltazo.ui.MainActivity
import com.taltazo.ui.mine.setting.MineSettingActivity
import com.taltazo.ui.register.RegisterActivity
import com.taltazo.utils.Constant
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

class CareTeamChatTest : AppTestBase() {
    /**
     * Getters rather than stored values, so each use reads the current singletons.
     */
    private val im get() = EMClient.getInstance()
    private val session get() = SessionManager.instance

    /** As in a new app process: nobody is signed in to IM, and the client works in this application. */
    @Before
    fun freshImClient() {
        // Logging out first keeps a user signed in by an earlier test from carrying into this one.
        im.logout(false)
        im.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Submits the patient's details with hospital c1 and doctor d101; the group tests expect that
     * doctor's care team to be d101, n301 and h302.
     */
    private fun chooseDoctor() = runBlocking {
        UserRepository().submitPatientInfoFlow(
            PatientInfo("张三", 2, "110101199001011234", "160", "50", 1, "城东肿瘤医院", "c1", "d101", "王医生")).toList()
    }

    /** A signed-in patient with a doctor and the IM account registration makes; returns the patient id. */
    private fun patientWithDoctor(mobile: String): String {
        val id = signIn(mobile)
        // The IM stand-in outlives the test's backend, whose patient ids start afresh.
        runCatching { im.createAccount(id, Constant.IM_PWD) }
        chooseDoctor()
        return id
    }

    /**
     * Compared as a set, so the order of members doesn't matter; the !! fails the test if the
     * group can't be fetched.
     */
    private fun members(groupId: String) = EMHelper.getInstance().getGroupFromServer(groupId)!!.members.toSet()

    /** The home tab has set up the care group. */
    private fun homeWithGroup(): MainActivity =
        launch(MainActivity::class.java).also { waitUntil { !session.groupId.isNullOrEmpty() } }

    /** Opens the health tab's contact button; the chat screen if it started one. */
    private fun contactFromHealthTab(main: MainActivity): ChatActivity? {
        main.findViewById<View>(R.id.navigation_healthy).performClick()
        // The tab's contact view exists only after the switch, so the lookup waits for it.
        waitUntil { main.findViewById<View>(R.id.tv_contact) != null }
        main.findViewById<View>(R.id.tv_contact).performClick()
        // Drains the started intents until nextStartedActivity gives null and keeps the first one
        // for the chat screen; Robolectric only records the start, so the screen is built from
        // that intent, and null is returned when none was started.
        val chat = generateSequence { shadowOf(main).nextStartedActivity }
            .find { it.component?.className == ChatActivity::class.java.name } ?: return null
        return Robolectric.buildActivity(ChatActivity::class.java, chat).setup().get()
    }

    @Test
    fun registrationMakesTheImAccountThatTheHomeTabSignsInto() {
        // Other tests' patients hold the first ids in the IM stand-in: this one gets a new id.
        repeat(60) { server.createAccount("1590000%04d".format(it), "") }
        // The loop above takes the numbers 15900000000 to 15900000059 with empty passwords; this
        // phone lies outside them.
        val phone = "13800000091"
        val register = launch(RegisterActivity::class.java)
        register.mBinding.run {
            editPhone.setText(phone)
            tvVerify.performClick()
            // The code can be typed only once the server has issued it.
            waitUntil { server.lastSmsCode(phone) != null }
            editVerify.setText(server.lastSmsCode(phone))
            editPwd.setText("abc123")
            editPwdConfirm.setText("abc123")
            readProtocolCb.performClick()
            tvRegister.performClick()
        }
        waitUntil { register.isFinishing }
        // Logs in through the repository to get the token and patient id, which the test then puts
        // into the session itself.
        val token = (runBlocking { UserRepository().loginByPassword(phone, "abc123").last() } as Success<TokenBean>).response
        session.authToken = token.token
        session.patientId = token.patient_id
        chooseDoctor()
        launch(MainActivity::class.java)
        // The test never creates this IM account itself, so the sign-in can succeed only with the
        // account that registration made.
        waitUntil { im.currentUser == token.patient_id }
    }

    @Test
    fun theHomeTabPutsTheCareTeamInANewGroupAndUploadsItsId() {
        patientWithDoctor("13800000092")
        homeWithGroup()
        val groupId = session.groupId!!
        // The new group holds exactly the care team of doctor d101.
        assertEquals(setOf("d101", "n301", "h302"), members(groupId))
        val info = runBlocking { HomeRepository().getPatientInfoFlow().last() } as Success<PatientInfoRoot>
        // The patient info fetched back carries the same group id, so the id was uploaded.
        assertEquals(groupId, info.response.patient_info!!.group_id)
        // Team members' nicknames reach the chat UI through the user provider the app set on
        // EaseIM.
        assertEquals("陈护士", EaseIM.getInstance().userProvider.getUser("n301").nickname)
    }

    @Test
    fun aMessageSentFromTheHealthTabsContactShowsInTheGroupChat() {
        val id = patientWithDoctor("13800000093")
        val chat = contactFromHealthTab(homeWithGroup())!!
        assertEquals("医护团队", chat.findViewById<TextView>(R.id.toolbar_title).text)
        val input = chat.findViewById<EditText>(R.id.et_sendmessage)
        input.setText("今天有点恶心")
        chat.findViewById<View>(R.id.btn_send).performClick()
        val list = (chat.supportFragmentManager.findFragmentByTag("chat")!!.view as EaseChatLayout).chatMessageListLayout
        // The one message shows the sender's patient id above its text, and the input is cleared
        // after sending.
        assertEquals(listOf("$id\n今天有点恶心"), textsOf(list))
        assertEquals("", input.text.toString())
    }

    @Test
    fun signingOutInTheSettingsSignsOutOfImAndForgetsTheCareGroup() {
        val id = patientWithDoctor("13800000094")
        homeWithGroup()
        waitUntil { im.currentUser == id }
        val settings = launch(MineSettingActivity::class.java)
        settings.findViewById<View>(R.id.tv_out_login).performClick()
        // The positive button of the confirm dialog does the sign-out, and the checks right after
        // it need no wait.
        latestDialog()!!.findViewById<View>(R.id.tv_positive).performClick()
        assertFalse(im.isLoggedIn)
        assertNull(session.authToken)

        // The next patient on the phone has no doctor, so no group: the contact button opens no chat.
        signIn("13800000097")
        val main = launch(MainActivity::class.java)
        waitUntil { session.patientInfo != null }
        assertNull(contactFromHealthTab(main))
        assertEquals("医护群组尚未建立，请稍后再试", latestToast())
    }

    @Test
    fun withoutADoctorThereIsNoGroupAndTheContactButtonOnlyToasts() {
        signIn("13800000095")
        val main = launch(MainActivity::class.java)
        waitUntil { session.patientInfo != null }
        assertNull(contactFromHealthTab(main))
        assertEquals("医护群组尚未建立，请稍后再试", latestToast())
        // Without a group, the home tab doesn't sign in to IM either.
        assertFalse(im.isLoggedIn)
    }

    @Test
    fun anExistingGroupIsBroughtInLineWithTheCareTeam() {
        patientWithDoctor("13800000096")
        homeWithGroup()
        val groupId = session.groupId!!
        // Since then the group lost a member of the care team and holds one who left it.
        EMHelper.getInstance().removeUserFromGroup(groupId, "n301")
        EMHelper.getInstance().addUsersToGroup(groupId, arrayOf("x900"))
        // With IM signed out, launching the home tab again brings the existing group back to the
        // care team: n301 returns, x900 leaves, and the group id stays the same.
        im.logout(false)
        launch(MainActivity::class.java)
        waitUntil { members(groupId) == setOf("d101", "n301", "h302") }
        assertEquals(groupId, session.groupId)
    }

    @Test
    fun extendMenuItemsOpenTheirPickerWhenAllowedAndToastWhenRefused() {
        val chat = Robolectric.buildActivity(ChatActivity::class.java,
            Intent().putExtra("conversationId", "g-menu")).setup().get()
        chat.findViewById<View>(R.id.btn_more).performClick()
        // Camera permission and mounted storage are both set before the tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        chat.findViewById<View>(R.id.extend_item_take_picture).performClick()
        val camera = shadowOf(chat).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The capture output is a Uri from the app's file provider authority.
        assertEquals("com.taltazo.fileprovider", camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.authority)

        chat.findViewById<View>(R.id.extend_item_location).performClick()
        // The system's permission dialog, played here: the user refuses.
        val ask = shadowOf(chat).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val dialog = Robolectric.buildActivity(Class.forName(ask.component!!.className) as Class<Activity>, ask).setup().get()
        dialog.onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            intArrayOf(PackageManager.PERMISSION_DENIED))
        // The refusal ends in a toast instead of a picker.
        waitUntil { latestToast() == "缺少权限" }
    }
}
