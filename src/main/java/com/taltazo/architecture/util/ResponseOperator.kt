package com.taltazo.architecture.util

import android.content.Context
import com.taltazo.architecture.base.BaseApp
import com.taltazo.architecture.base.Event
import com.taltazo.architecture.ktx.toast

/**
 * Handles one event of a view model: loading, completion, a failure reply or an exception. A
 * failure with the login-expired code hands over to the App's provider, which opens login.
 */
fun Context.onResponseOperator(
    event: Event,
    showLoading: () -> Unit,
    onLoadCompleted: () -> Unit,
    onFailed: (Int, String) -> Boolean
) {
    when (event) {
        is Event.Loading -> showLoading()
        is Event.Completed -> onLoadCompleted()
        is Event.Failed -> {
            val provider = BaseApp.instance.mAppProvider
            if (provider != null && event.code == provider.getHttpLoginInvalidCode()) {
                provider.startLoginActivity()
            } else if (!onFailed(event.code, event.message ?: "")) {
                event.message?.let { toast(it) }
            }
        }
        is Event.Exception -> toast(event.ex.message ?: event.ex.toString())
    }
}
