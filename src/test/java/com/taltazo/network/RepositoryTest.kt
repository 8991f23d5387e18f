/*
 * Runs the repositories through the app's real network stack against the local BackendServer. It
 * checks that a read returns the server's data, that a write yields Empty and shows up in a later
 * read, and that a refusal becomes Failed with the server's code and message. Two tests bypass the
 * repositories. One posts a hand-made body with a wrong sign, and the other starts a screen with
 * an unknown token and follows the app to the login screen.
 */
package com.taltazo.network

import com.taltazo.AppTestBase
import com.taltazo.bean.PatientInfo
import com.taltazo.net.SessionManager
import com.taltazo.net.repository.HomeRepository
import com.taltazo.net.repository.UserRepository
import com.taltazo.network.entity.ApiResponse
import com.taltazo.network.entity.Empty
import com.taltazo.network.entity.Failed
import com.taltazo.network.entity.Success
import com.taltazo.ui.home.notice.NoticeListActivity
import com.taltazo.ui.login.LoginActivity
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The repositories as the app joins them, against the backend stand-in. */
class RepositoryTest : AppTestBase() {
    /**
     * Only the final emission matters, so the Loading before it is skipped.
     */
    private fun <T> resultOf(flow: Flow<ApiResponse<T>>) = runBlocking { flow.last() }

    @Test
    fun aReadReturnsTheBackendsData() {
        signIn()
        val companies = resultOf(UserRepository().getCompanyInfoFlow()) as Success
        assertTrue(companies.response.company_list!!.any { it.company_name == "城东肿瘤医院" })
    }

    @Test
    fun aWriteIsEmptyAndALaterReadReturnsIt() {
        signIn()
        // A write replies without data, so Empty means success here, and the read that follows
        // shows the data was stored.
        assertTrue(resultOf(UserRepository().submitPatientAllFlow(PatientInfo(nike_name = "小林"))) is Empty)
        val patient = resultOf(HomeRepository().getPatientInfoFlow()) as Success
        assertEquals("小林", patient.response.patient_info!!.nike_name)
    }

    @Test
    fun aRefusedCallIsFailedWithTheServersCodeAndMessage() {
        // The account is created with abc123, so the login with any other password is refused.
        signIn(password = "abc123")
        assertEquals(Failed<Any>(4001, "密码错误"), resultOf(UserRepository().loginByPassword("13800000001", "wrong")))
    }

    @Test
    fun aRequestWithAWrongSignIsRefused() {
        // Posted through HttpURLConnection instead of the app's client, so the body goes out
        // exactly as written, sign included.
        val connection = URL(server.url() + "api/get_base_config").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"type":"1","operation_type":"get_base_config","version_id":"1.0","sign":"0"}""".toByteArray()) }
        // The refusal arrives in the HTTP body, and only its result_code is checked.
        assertTrue(connection.inputStream.reader().readText().contains("\"result_code\":4003"))
    }

    @Test
    fun anExpiredTokenOnAScreenEndsAtLoginWithTheSessionCleared() {
        signIn()
        // Replaces the token with one the server never issued, so the screen's first request is
        // refused.
        SessionManager.instance.authToken = "an old token"
        val screen = launch(NoticeListActivity::class.java)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The screen finishing shows the app has reacted. The login screen is then read from the
        // application's started activities, because it is recorded there rather than on this
        // activity.
        waitUntil { screen.isFinishing }
        assertEquals(LoginActivity::class.java.name, app.nextStartedActivity.component?.className)
        assertNull(SessionManager.instance.authToken)
        assertNull(SessionManager.instance.patientId)
    }
}
