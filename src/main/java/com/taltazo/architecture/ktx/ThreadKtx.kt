/*
 * Thread checks: whether the caller's looper is the main one, and running work off it.
 */
package com.taltazo.architecture.ktx

import android.os.Looper

val isOnMainThread: Boolean
    get() = Looper.myLooper() == Looper.getMainLooper()

fun ensureBackgroundThread(callback: ()->Unit) {
    // Each main-thread call starts a new thread; other callers run the callback synchronously.
    if (isOnMainThread) {
        Thread {
            callback()
        }.start()
    } else {
        callback()
    }
}
