/*
 * Exercises the login screen's two forms, SMS code and password, and its WeChat button. Helpers
 * find the visible form fragment, switch it to password mode, and fill in and submit it. Accounts
 * and SMS codes come from the test server, and each test checks the toasts, the session and the
 * next started activity. The WeChat test installs the WeChat package, reads the auth request the
 * screen starts, and feeds an auth response to the entry activity.
 */
package com.taltazo.ui.login

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import com.taltazo.AppTestBase
import com.taltazo.R
import com.taltazo.databinding.FragmentLoginBaseBinding
import com.taltazo.net.SessionManager
import com.taltazo.ui.MainActivity
import com.taltazo.ui.register.RegisterActivity
import com.taltazo.utils.encodeByMD5
import com.taltazo.wxapi.WXEntryActivity
import com.taltazo.wxapi.WeChatHelper
import com.tencent.mm.opensdk.channel.a.b as checksum
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class LoginActivityTest : AppTestBase() {
    private val phone = "13800000011"

    /** The login form on screen (the fragment of the current mode). */
    private fun LoginActivity.form(): FragmentLoginBaseBinding =
        (supportFragmentManager.fragments.single { it.isVisible } as BaseLoginFragment).binding

    private fun passwordForm(login: LoginActivity): FragmentLoginBaseBinding {
        // The forgot-password link shows only in password mode, so waiting for it marks the
        // switch; the binding is read again afterwards because the visible form may have changed.
        login.form().layoutLoginTab.findViewById<android.view.View>(R.id.tv_tab_pwd).performClick()
        waitUntil { login.form().tvForgotPwd.isShown }
        return login.form()
    }

    private fun FragmentLoginBaseBinding.submit(phone: String, secret: String, tick: Boolean = true) {
        editPhone.setText(phone)
        editPwd.setText(secret)
        // tick = false leaves the agreement as it was, and the empty-field test relies on it
        // staying ticked from the call before.
        if (tick) layoutReadProtocol.performClick()
        tvLogin.performClick()
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun passwordLoginStoresTheSessionAndOpensMain() {
        // The account stores the MD5 of the password, so login works only if the app hashes the
        // typed password the same way.
        val patientId = server.createAccount(phone, "abc123".encodeByMD5())
        val login = launch(LoginActivity::class.java)
        passwordForm(login).submit(phone, "abc123")
        waitUntil { login.isFinishing }
        assertEquals(string(R.string.string_login_success), latestToast())
        assertEquals(patientId, SessionManager.instance.patientId)
        assertTrue(!SessionManager.instance.authToken.isNullOrEmpty())
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }

    @Test
    fun smsLoginCountsDownAndLogsInWithTheCode() {
        val patientId = server.createAccount(phone, "abc123".encodeByMD5())
        val login = launch(LoginActivity::class.java)
        val form = login.form()
        assertTrue(form.tvVerify.isShown)
        form.editPhone.setText(phone)
        form.tvVerify.performClick()
        waitUntil { server.lastSmsCode(phone) != null && !form.tvVerify.isEnabled }
        assertEquals("60秒后重发", form.tvVerify.text.toString())
        // Advancing the main looper's clock by two seconds moves the countdown from 60 to 58.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("58秒后重发", form.tvVerify.text.toString())

        form.submit(phone, server.lastSmsCode(phone))
        waitUntil { login.isFinishing }
        assertEquals(patientId, SessionManager.instance.patientId)
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }

    @Test
    fun wrongPasswordOrCodeShowsTheServersMessageAndAnUnknownPhoneOpensRegistration() {
        server.createAccount(phone, "abc123".encodeByMD5())
        val login = launch(LoginActivity::class.java)
        login.form().apply { editPhone.setText(phone); tvVerify.performClick() }
        waitUntil { server.lastSmsCode(phone) != null }
        // Any six digits except the issued code: 000000, or 111111 when the server happened to
        // issue 000000.
        login.form().submit(phone, "000000".takeIf { it != server.lastSmsCode(phone) } ?: "111111")
        waitUntil { latestToast() == "验证码错误" }

        // After switching modes, a wrong password shows the server's message and keeps the screen
        // open.
        passwordForm(login).submit(phone, "wrong1")
        waitUntil { latestToast() == "密码错误" }
        assertFalse(login.isFinishing)

        // This form's agreement is already ticked from the call above; an unknown number toasts
        // and starts registration without closing login.
        login.form().submit("13900000099", "abc123", tick = false)
        waitUntil { latestToast() == "用户还没注册，请先注册" }
        assertEquals(RegisterActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        assertFalse(login.isFinishing)
    }

    @Test
    fun anEmptyFieldOrUntickedAgreementShowsItsHintAndSendsNothing() {
        val form = launch(LoginActivity::class.java).form()
        // With the agreement unticked, its hint comes first even though both fields are filled.
        form.submit(phone, "123456", tick = false)
        assertEquals(string(R.string.login_checked_user_agreement), latestToast())
        // Now ticked, but with an empty code: the code hint.
        form.submit(phone, "")
        assertEquals(string(R.string.string_hint_verify), latestToast())
        // No phone, and the agreement still ticked: the phone hint.
        form.submit("", "123456", tick = false)
        assertEquals(string(R.string.string_hint_phone), latestToast())
        // None of the three calls stored a phone in the session.
        assertEquals("", SessionManager.instance.userPhone)
    }

    @Test
    fun wechatLoginNeedsTheAppAndHandsItsCodeToTheLoginScreen() {
        val login = launch(LoginActivity::class.java)
        login.form().ivWechatLogin.performClick()
        // Without the WeChat package installed, the button only shows a toast.
        assertEquals("您还未安装微信客户端", latestToast())

        shadowOf(login.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        login.form().ivWechatLogin.performClick()
        // The request goes out through the application, and its extras read back as a SendAuth
        // request with the user-info scope.
        val req = shadowOf(login.application).nextStartedActivity
        assertEquals("com.tencent.mm", req.component?.packageName)
        assertEquals("snsapi_userinfo", SendAuth.Req(req.extras).scope)

        // WeChat answers the way its app does: the response's bundle, signed for this SDK.
        val extras = Bundle().also { SendAuth.Resp().apply { code = "wx-code-1"; state = "tumour_wx_login" }.toBundle(it) }
        val sdkVersion = 638067200
        // The message extras name WeChat's package as the sender and carry the same SDK version
        // the checksum is computed from.
        val resp = Intent(login, WXEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", checksum.a(null, sdkVersion, "com.tencent.mm"))
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, resp).setup().get()
        // The entry activity finishes at once, logs the code it received and clears the helper's
        // listener.
        assertTrue(entry.isFinishing)
        assertTrue(ShadowLog.getLogsForTag("TAG").any { it.msg == "onCodeCallBack code ==>wx-code-1" })
        assertNull(WeChatHelper.getInstance().weChatListener)
    }
}
