/*
 * Connects a WebView's script to its activity: the page can close the activity with RESULT_OK, and
 * back presses go to the page.
 */
package com.taltazo.ui.html5

import android.app.Activity
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView

class WebViewJSInterface(private val activity: Activity, private val webView: WebView) {
    @JavascriptInterface
    fun enterApp() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    fun onBackPressed() {
        // The value the page returns is only logged, and nothing acts on it.
        webView.evaluateJavascript("javascript:onBackPressed()") {
            Log.d("TAG", "onBackPressed: $it")
        }
    }
}
