/*
 * Hosts a web page in a WebView with JavaScript on, taking its title and URL from the launching
 * intent. It exposes WebViewJSInterface to the page's script under the name android. launch only
 * starts the screen and asks for no result. A back press goes to the interface before the usual
 * back handling.
 */
package com.taltazo.ui.html5

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.taltazo.architecture.base.BaseCompatActivity
import com.taltazo.databinding.ActivityAboutUsBinding
import com.taltazo.utils.IntentKey

/**
 * Shows an H5 page (html5_load_url) under the title html5_title.
 * The page's enterApp() returns RESULT_OK and closes the screen.
 */
class Html5Activity : BaseCompatActivity<ActivityAboutUsBinding, Html5State, Html5VM>() {

    companion object {
        /**
         * Both extras are read once in initView, and the URL is loaded there.
         */
        fun launch(activity: Activity, url: String, title: String) {
            val intent = Intent(activity, Html5Activity::class.java)
            intent.putExtra(IntentKey.HTML5_LOAD_URL, url)
            intent.putExtra(IntentKey.HTML5_TITLE, title)
            activity.startActivity(intent)
        }
    }

    override val viewModel: Html5VM by viewModels()

    /**
     * Built on first use, in initView, and shared with onBackPressed so both use the same
     * instance.
     */
    private val jsInterface by lazy { WebViewJSInterface(this, mBinding.webView) }

    override fun getViewBinding() = ActivityAboutUsBinding.inflate(layoutInflater)

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.toolbarLayout.toolbarTitle.text = intent.getStringExtra(IntentKey.HTML5_TITLE)
        mBinding.webView.apply {
            settings.javaScriptEnabled = true
            // With a WebViewClient set, links the page follows open inside this WebView instead of
            // in a browser.
            webViewClient = WebViewClient()
            // The page's script reaches the interface as the global object android.
            addJavascriptInterface(jsInterface, "android")
        }
        // Without the URL extra nothing is loaded, and the page stays blank.
        intent.getStringExtra(IntentKey.HTML5_LOAD_URL)?.let { mBinding.webView.loadUrl(it) }
    }

    override fun bindListener() {
    }

    /**
     * The screen reacts to no view-model state; all interaction happens inside the page.
     */
    override fun onViewStateChange(state: Html5State) {
    }

    override fun onBackPressed() {
        // The interface hears of the back press first; the default handling then runs in every
        // case.
        jsInterface.onBackPressed()
        super.onBackPressed()
    }
}
