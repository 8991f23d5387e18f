package com.taltazo

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): runs the app in its host, Robolectric, with the backend
 * stand-in. It launches the manifest's launcher activity, lets the splash delay pass, then prints
 * the texts of the screen it reaches and saves it as target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTestBase() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val cls = Class.forName(launcher.component!!.className).asSubclass(android.app.Activity::class.java)
        val splash = Robolectric.buildActivity(cls, launcher).setup().get()
        waitUntil { latestDialog() != null || splash.isFinishing }
        var screen: View = splash.window.decorView
        latestDialog()?.let { screen = it.window!!.decorView }
        shadowOf(splash).nextStartedActivity?.let { intent: Intent ->
            val next = Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java)
            screen = Robolectric.buildActivity(next, intent).setup().get().window.decorView
            waitUntil { true }
        }
        println("Screen reached:")
        textsOf(screen).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/start-screen.png")
    }
}
