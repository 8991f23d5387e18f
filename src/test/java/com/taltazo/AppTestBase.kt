package com.taltazo

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taltazo.bean.TokenBean
import com.taltazo.net.SessionManager
import com.taltazo.net.repository.UserRepository
import com.taltazo.network.entity.Success
import com.taltazo.utils.encodeByMD5
import com.taltazo.utils.TimeDataManager
import java.net.URI
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer

/**
 * Runs the app in Robolectric against a fresh backend stand-in on the port the build points the
 * app at (the system property taltazo.base.url).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BackendServer.start(URI(System.getProperty("taltazo.base.url")).port)
        // The session singletons outlive a test's application: start each test signed out.
        listOf(SessionManager.instance, TimeDataManager.instance).forEach {
            val prefs = it.javaClass.getDeclaredField("prefs").apply { isAccessible = true }.get(it)
            (prefs as SharedPreferences).edit().clear().commit()
        }
    }

    @After
    fun stopBackend() = server.stop()

    /** Lets the main looper and the app's background work run until [done] holds. */
    fun waitUntil(timeoutMs: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** An account at the stand-in, signed in as the app does after a login; returns its patient id. */
    fun signIn(mobile: String = "13800000001", password: String = "abc123"): String {
        val patientId = server.createAccount(mobile, password.encodeByMD5())
        val token = runBlocking { UserRepository().loginByPassword(mobile, password).toList() }
            .filterIsInstance<Success<TokenBean>>().single().response
        SessionManager.instance.authToken = token.token
        SessionManager.instance.patientId = token.patient_id
        SessionManager.instance.userPhone = mobile
        return patientId
    }

    fun <T : Activity> launch(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    /** The dialog shown last, if still on screen; the loading indicator, which any request in flight may show meanwhile, aside. */
    fun latestDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it !is ProgressDialog }?.takeIf { it.isShowing }

    /** The next screen an activity opened, started for real. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity ?: error("no activity started")
        check(intent.component?.className == cls.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    companion object {
        /** Every text shown under [view], in layout order. */
        fun textsOf(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
