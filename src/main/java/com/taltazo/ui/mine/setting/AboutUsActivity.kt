/*
 * Displays one of several config pages, chosen by the type passed in the launching intent. It
 * reads the type, sets a matching toolbar title, and asks AboutVM to fetch that config. Whenever
 * the state carries content, it renders that content as HTML in a WebView.
 */
package com.taltazo.ui.mine.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.taltazo.architecture.base.BaseCompatActivity
import com.taltazo.bean.JumpMode
import com.taltazo.databinding.ActivityAboutUsBinding
import com.taltazo.utils.IntentKey

class AboutUsActivity : BaseCompatActivity<ActivityAboutUsBinding, AboutState, AboutVM>() {

    companion object {

        /**
         * configType, a JumpMode, picks both the title and the config requested.
         */
        fun launch(activity: Activity, configType: Int) {
            val bundle = Bundle()
            bundle.putInt(IntentKey.CONFIG_TYPE, configType)
            val intent = Intent(activity, AboutUsActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    /**
     * Stays null when the intent has no extras, which skips the fetch; getInt yields 0 if only the
     * key is missing.
     */
    var type: Int? = null

    override val viewModel: AboutVM by viewModels()

    override fun getViewBinding() = ActivityAboutUsBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        getBundle()
        // Any type outside these three JumpMode cases gets an empty title.
        mBinding.toolbarLayout.toolbarTitle.text = when(type){
            JumpMode.PRIVACY_AGREEMENT->"隐私政策"
            JumpMode.ABOUT_US->"关于我们"
            JumpMode.USER_AGREEMENT->"用户协议"
            else -> ""
        }
        type?.let { viewModel.getBaseConfig(it) }
    }

    private fun getBundle(){
        val bundle = intent.extras
        bundle?.apply {
            type = this.getInt(IntentKey.CONFIG_TYPE)
        }
    }

    override fun bindListener() {
    }

    override fun onViewStateChange(state: AboutState) {
        state.content?.let {
            // Content is loaded as raw HTML data, not as a URL.
            mBinding.webView.loadData(it,"text/html","UTF-8")
        }
    }
}
