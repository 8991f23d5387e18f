package com.taltazo.ui.mine.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.taltazo.architecture.base.BaseCompatActivity
import com.taltazo.databinding.ActivityAboutUsBinding

class AboutUsActivity : BaseCompatActivity<ActivityAboutUsBinding, AboutState, AboutVM>() {

    companion object {

        /**
         * configType picks both the title and the config requested; the "config_type" key must
         * match getBundle.
         */
        fun launch(activity: Activity, configType: Int) {
            val bundle = Bundle()
            bundle.putInt("config_type", configType)
            val intent = Intent(activity, AboutUsActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    var type: Int? = null

    override val viewModel: AboutVM by viewModels()

    override fun getViewBinding() = ActivityAboutUsBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        getBundle()
        // 1: privacy policy, 2: about us, 3: user agreement
        mBinding.toolbarLayout.toolbarTitle.text = when(type){
            1->"隐私政策"
            2->"关于我们"
            3->"用户协议"
            else -> ""
        }
        // Without extras, type stays null and no config is requested.
        type?.let { viewModel.getBaseConfig(it) }
    }

    private fun getBundle(){
        val bundle = intent.extras
        bundle?.apply {
            // getInt yields 0 when the extras lack this key, giving an empty title.
            type = this.getInt("config_type")
        }
    }

    override fun bindListener() {
    }

    override fun onViewStateChange(state: AboutState) {
        // Null content is skipped, so the page stays blank until content arrives.
        state.content?.let {
            mBinding.webView.loadData(it,"text/html","UTF-8")
        }
    }
}
