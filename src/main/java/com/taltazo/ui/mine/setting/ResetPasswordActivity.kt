/*
 * This is the reset-password screen. The SMS button and the confirm button check the input fields
 * and pass them to ResetPwdVM. Every ResetPwdState change either closes the screen on success or
 * refreshes the verify button from the countdown fields. The view model's countdown is cancelled
 * when the activity is destroyed.
 */
package com.taltazo.ui.mine.setting

import android.os.Bundle
import androidx.activity.viewModels
import com.taltazo.R
import com.taltazo.architecture.base.BaseCompatActivity
import com.taltazo.architecture.ktx.stringOf
import com.taltazo.architecture.ktx.toast
import com.taltazo.bean.CaptchaState
import com.taltazo.databinding.ActivityResetPwdBinding
import com.taltazo.utils.setCaptchaState

class ResetPasswordActivity : BaseCompatActivity<ActivityResetPwdBinding, ResetPwdState, ResetPwdVM>() {

    private val vm by viewModels<ResetPwdVM>()

    override fun getViewBinding() = ActivityResetPwdBinding.inflate(layoutInflater)

    /**
     * Hands the same lazily created vm instance to the base class.
     */
    override val viewModel get() = vm

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.toolbarLayout.toolbarTitle.text = stringOf(R.string.string_reset_pwd)
    }

    override fun bindListener() {

        mBinding.tvVerify.setOnClickListener {
            if (mBinding.editPhone.text.isNullOrEmpty()) {
                context.toast(R.string.string_hint_phone)
                return@setOnClickListener
            }
            // All spaces, inner ones included, are removed here, while the confirm path below only
            // trims the ends.
            vm.sendSms(mBinding.editPhone.text.toString().replace(" ", ""))
        }

        // Checks run in field order and stop at the first empty one, so each tap shows at most one
        // hint. For example, an empty phone and an empty password show only the phone hint.
        mBinding.tvConfirm.setOnClickListener {
            if (mBinding.editPhone.text.isNullOrEmpty()) {
                context.toast(R.string.string_hint_phone)
                return@setOnClickListener
            }
            if (mBinding.editVerify.text.isNullOrEmpty()) {
                context.toast(R.string.string_hint_verify)
                return@setOnClickListener
            }
            if (mBinding.editPwd.text.isNullOrEmpty()) {
                context.toast(R.string.string_hint_pwd_setting)
                return@setOnClickListener
            }
            if (mBinding.editPwdConfirm.text.isNullOrEmpty()) {
                context.toast(R.string.string_hint_pwd_confirm)
                return@setOnClickListener
            }
            val mobile = mBinding.editPhone.text.toString().trim()
            val pwd = mBinding.editPwd.text.toString().trim()
            val verifyCode = mBinding.editVerify.text.toString().trim()
            // Both passwords are compared after trimming, so "abc " and "abc" count as equal and
            // the reset goes ahead.
            if (pwd != mBinding.editPwdConfirm.text.toString().trim()) {
                context.toast(R.string.string_hint_pwd_diff)
                return@setOnClickListener
            }
            vm.resetPwd(mobile, pwd, verifyCode)
        }
    }

    override fun onViewStateChange(state: ResetPwdState) {
        // Any non-null value, true or false, toasts and finishes; the default null keeps the
        // screen open.
        if (state.isResetSuccess != null) {
            context.toast("重置成功")
            this.finish()
        }
        // The second argument is true only while captchaState is IDLE.
        mBinding.tvVerify.setCaptchaState(
            state.millisUntilFinished,
            state.captchaState == CaptchaState.IDLE
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including the one caused by finish() after a successful reset.
        vm.cancelCountDownTime()
    }
}
