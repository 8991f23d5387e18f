/*
 * Context helpers for dp conversion, resource arrays and toasts that can be called from any
 * thread.
 */
package com.taltazo.architecture.ktx

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.dp2px(dp: Int): Int {
    // Truncates: density 2.75 and 10 dp give 27.5, returned as 27.
    return (resources.displayMetrics.density * dp).toInt()
}

fun Context.toast(@StringRes id: Int, length: Int = Toast.LENGTH_SHORT) {
    return toast(getString(id), length)
}

fun Context.toast(msg: String, length: Int = Toast.LENGTH_SHORT) {
    try {
        if (isOnMainThread) {
            doToast(this, msg, length)
        } else {
            // Off the main thread the toast is posted to the main looper; thrown exceptions are
            // ignored.
            Handler(Looper.getMainLooper()).post { doToast(this, msg, length) }
        }
    } catch (ignored: Exception) {
    }
}

private fun doToast(context: Context, message: String, length: Int) {
    if (context is Activity) {
        // Checked when the toast runs, so a posted toast is skipped if the activity closed
        // meanwhile.
        if (context.isFinishing || context.isDestroyed) {
            return
        }
    }
    Toast.makeText(context, message, length).show()
}

fun Context.getStringArray(id: Int): Array<String> {
    return resources.getStringArray(id)
}
