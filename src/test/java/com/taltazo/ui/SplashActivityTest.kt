/*
 * Robolectric tests of the splash screen's privacy dialogs. Each test launches SplashActivity,
 * waits for the latest dialog, taps its buttons by view id, and checks which activity the splash
 * starts next and whether SessionManager has recorded agreement. Agreement is stored, so a later
 * launch in the same test skips the dialog and goes straight to login.
 */
package com.taltazo.ui

import com.taltazo.AppTestBase
import com.taltazo.R
import com.taltazo.net.SessionManager
import com.taltazo.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SplashActivityTest : AppTestBase() {

    @Test
    fun firstLaunchShowsThePrivacyStatement() {
        launch(SplashActivity::class.java)
        // The dialog appears only after launch has returned, so the test polls for it instead of
        // checking once.
        waitUntil { latestDialog() != null }
        val texts = textsOf(latestDialog()!!.window!!.decorView)
        assertTrue(texts.toString(), texts.any { it.contains("《隐私政策》") })
    }

    @Test
    fun agreeingReachesLoginAndIsRemembered() {
        val splash = launch(SplashActivity::class.java)
        waitUntil { latestDialog() != null }
        latestDialog()!!.findViewById<android.view.View>(R.id.dialog_agree_btn).performClick()
        // The started intent is read only after the splash is finishing, which is when this test
        // expects the hand-off to have happened.
        waitUntil { splash.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(SessionManager.instance.isAgreePrivacy)

        // No dialog wait here: with agreement already stored, this launch is expected to finish
        // and start login on its own.
        val second = launch(SplashActivity::class.java)
        waitUntil { second.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(second).nextStartedActivity.component?.className)
    }

    @Test
    fun disagreeingShowsTheWarmTipsWhoseAgreeReachesLogin() {
        val splash = launch(SplashActivity::class.java)
        waitUntil { latestDialog() != null }
        val statement = latestDialog()!!
        statement.findViewById<android.view.View>(R.id.dialog_notagree_btn).performClick()
        // The identity check tells the new warm-tips dialog apart from the statement dialog, which
        // may still be the latest one for a moment.
        waitUntil { latestDialog().let { it != null && it !== statement } }
        val tips = latestDialog()!!
        assertTrue(textsOf(tips.window!!.decorView).any { it.contains("《权限说明》") })
        assertTrue(!SessionManager.instance.isAgreePrivacy)

        tips.findViewById<android.view.View>(R.id.dialog_agree_btn).performClick()
        waitUntil { splash.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(SessionManager.instance.isAgreePrivacy)
    }
}
