/*
 * Drives the general settings screen. initView fills the cache size and app version once. The
 * click handlers then log out, clear the cache, request account cancellation, or open the
 * register, password reset and privacy pages. Logout and a successful cancellation end with the
 * same three steps: session logout, clearing the activity stack, then starting LoginActivity.
 * Cancellation finishes only when MineSettingVM reports isCancelSuccess through onViewStateChange.
 */
package com.taltazo.ui.mine.setting

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.AppUtils
import com.njgdmm.dieseloil.core.lifecycle.ActivityStackManager
import com.taltazo.R
import com.taltazo.architecture.base.BaseCompatActivity
import com.taltazo.bean.JumpMode
import com.taltazo.architecture.ktx.stringOf
import com.taltazo.architecture.ktx.toast
import com.taltazo.databinding.ActivitySettingBinding
import com.taltazo.net.SessionManager
import com.taltazo.ui.login.LoginActivity
import com.taltazo.ui.register.RegisterActivity
import com.taltazo.utils.CacheDataManager
import com.taltazo.utils.showConfirmDialog

class MineSettingActivity : BaseCompatActivity<ActivitySettingBinding, MineSettingState, MineSettingVM>() {

    override val viewModel: MineSettingVM by viewModels()

    override fun initView(savedInstanceState: Bundle?) = mBinding.run{
        toolbarLayout.toolbarTitle.text = "通用设置"
        // The size is computed only here, so it reflects the cache at the moment the screen opens.
        tvCacheNum.text = CacheDataManager.getTotalCacheSize(context)
        tvVersionName.text = AppUtils.getAppVersionName()

    }

    override fun bindListener() = mBinding.run{
        tvOutLogin.setOnClickListener {
            context.showConfirmDialog("确定退出登录吗？") {
                SessionManager.instance.logout()
                ActivityStackManager.killAll()
                // LoginActivity is started after killAll, so the new screen is launched once the
                // earlier activities have been cleared.
                startActivity(Intent(this@MineSettingActivity, LoginActivity::class.java))
            }
        }

        tvClearCache.setOnClickListener {
            context.showConfirmDialog("确定清除缓存吗？") {
                CacheDataManager.clearAllCache(context)
                // The label is blanked rather than recomputed, so it stays empty until initView
                // runs again on a new screen.
                tvCacheNum.text = ""
            }
        }

        tvCancellation.setOnClickListener {
            context.showConfirmDialog("确定注销此账号？") {
                // No result is handled here; success comes back later as isCancelSuccess in
                // onViewStateChange.
                viewModel.commitCancellation()
            }
        }

        tvRegister.setOnClickListener {
            startActivity(Intent(this@MineSettingActivity,RegisterActivity::class.java))
        }

        tvModifyPwd.setOnClickListener {
            startActivity(Intent(this@MineSettingActivity, ResetPasswordActivity::class.java))
        }

        tvPrivacyAgreement.setOnClickListener {
            AboutUsActivity.launch(this@MineSettingActivity, JumpMode.PRIVACY_AGREEMENT)
        }
    }

    override fun onViewStateChange(state: MineSettingState) {
        // Only a true flag triggers this sequence; the default false leaves the screen untouched.
        if (state.isCancelSuccess == true){
            toast(stringOf(R.string.string_cancellation))
            SessionManager.instance.logout()
            ActivityStackManager.killAll()
            startActivity(Intent(this@MineSettingActivity, LoginActivity::class.java))
        }
    }

    override fun getViewBinding(): ActivitySettingBinding {
       return ActivitySettingBinding.inflate(layoutInflater)
    }

}
