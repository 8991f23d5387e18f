/*
 * Drives the register and forgot-password screens under Robolectric with clicks and typed text,
 * then checks the outcome by logging in through UserRepository against the test server's accounts.
 * Each test launches a screen, reaches the next one with next(), and fills the form through the
 * activity's view binding. It then waits for the activity to finish or reads the latest toast, and
 * ends with logins that must succeed or fail. enterCode is the shared SMS-code step: it types the
 * phone before the verify click, then enters the code the server recorded for that phone.
 */
package com.taltazo.ui.register

import com.taltazo.AppTestBase
import com.taltazo.R
import com.taltazo.bean.TokenBean
import com.taltazo.databinding.ActivityRegisterBinding
import com.taltazo.net.repository.UserRepository
import com.taltazo.network.entity.ApiResponse
import com.taltazo.network.entity.Failed
import com.taltazo.network.entity.Success
import com.taltazo.ui.login.BaseLoginFragment
import com.taltazo.ui.login.LoginActivity
import com.taltazo.ui.mine.setting.ResetPasswordActivity
import com.taltazo.utils.encodeByMD5
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class RegisterAndResetTest : AppTestBase() {
    private val phone = "13800000021"

    /**
     * last() waits for the login flow to complete and keeps only its final value, which the tests
     * match as Success or Failed.
     */
    private fun passwordLogin(password: String): ApiResponse<TokenBean> =
        runBlocking { UserRepository().loginByPassword(phone, password).last() }

    /**
     * single throws unless exactly one fragment is visible, and the cast assumes that fragment is
     * a BaseLoginFragment. Each call looks again, so it follows a tab switch.
     */
    private fun loginForm(login: LoginActivity) =
        (login.supportFragmentManager.fragments.single { it.isVisible } as BaseLoginFragment).binding

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** Types the phone, asks for a code and types the one the stand-in sent. */
    private fun enterCode(phone: android.widget.EditText, verify: android.widget.TextView, code: android.widget.EditText) {
        phone.setText(this.phone)
        verify.performClick()
        // Both conditions are needed. Reading the code before the server has it would type null,
        // and the disabled button shows the screen has handled the click.
        waitUntil { server.lastSmsCode(this.phone) != null && !verify.isEnabled }
        code.setText(server.lastSmsCode(this.phone))
    }

    private fun ActivityRegisterBinding.fill(password: String, confirm: String) {
        enterCode(editPhone, tvVerify, editVerify)
        editPwd.setText(password)
        editPwdConfirm.setText(confirm)
    }

    @Test
    fun registeringFromTheLoginScreenCreatesTheAccount() {
        val login = launch(LoginActivity::class.java)
        loginForm(login).tvRegister.performClick()
        val register = next(login, RegisterActivity::class.java)
        val b = register.mBinding
        b.fill("abc123", "abc123")
        b.readProtocolCb.performClick()
        b.tvRegister.performClick()
        waitUntil { register.isFinishing }
        // The success toast is a literal, not a string resource, so changing the app's wording
        // breaks this check.
        assertEquals("注册成功", latestToast())
        assertTrue(passwordLogin("abc123") is Success)
    }

    @Test
    fun mismatchedPasswordsOrAnUntickedAgreementRegisterNothing() {
        val register = launch(RegisterActivity::class.java)
        val b = register.mBinding
        b.fill("abc123", "abc124")
        b.tvRegister.performClick()
        // The agreement check comes before the password match. With differing passwords and the
        // box unticked, only the agreement toast appears.
        assertEquals(string(R.string.login_checked_user_agreement), latestToast())
        b.readProtocolCb.performClick()
        b.tvRegister.performClick()
        assertEquals(string(R.string.string_hint_pwd_diff), latestToast())
        assertFalse(register.isFinishing)
        // The cast throws ClassCastException if an account was created, so the test fails there
        // too.
        assertEquals(4100, (passwordLogin("abc123") as Failed).errorCode)
    }

    @Test
    fun forgotPasswordResetsItSoOnlyTheNewOneLogsIn() {
        // Stores the password in its encodeByMD5 form while passwordLogin passes the plain text. A
        // Success for the new password below therefore shows that the two forms agree.
        server.createAccount(phone, "old111".encodeByMD5())
        val login = launch(LoginActivity::class.java)
        loginForm(login).layoutLoginTab.findViewById<android.view.View>(R.id.tv_tab_pwd).performClick()
        // The forgot-password link is looked up again only once the password tab has made it
        // shown.
        waitUntil { loginForm(login).tvForgotPwd.isShown }
        loginForm(login).tvForgotPwd.performClick()
        val reset = next(login, ResetPasswordActivity::class.java)
        val b = reset.mBinding
        enterCode(b.editPhone, b.tvVerify, b.editVerify)
        b.editPwd.setText("new222")
        b.editPwdConfirm.setText("new222")
        b.tvConfirm.performClick()
        waitUntil { reset.isFinishing }
        assertEquals("重置成功", latestToast())
        // The account existed with "old111", so this failure shows the reset replaced it.
        assertTrue(passwordLogin("old111") is Failed)
        assertTrue(passwordLogin("new222") is Success)
    }
}
