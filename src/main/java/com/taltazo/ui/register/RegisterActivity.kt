/*
 * Runs the registration screen. It draws a highlighted login link and two protocol links, checks
 * the phone, code and password fields, and passes SMS sending and registration to RegisterVM. The
 * view model's state comes back through onViewStateChange, which closes the screen once a register
 * result arrives and redraws the code button from the countdown. The countdown is cancelled when
 * the activity is destroyed.
 */
package com.taltazo.ui.register

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.taltazo.R
import com.taltazo.bean.CaptchaState
import com.taltazo.bean.JumpMode
import com.taltazo.architecture.base.BaseCompatActivity
import com.taltazo.architecture.ktx.colorOf
import com.taltazo.architecture.ktx.stringOf
import com.taltazo.architecture.ktx.toast
import com.taltazo.databinding.ActivityRegisterBinding
import com.taltazo.ui.mine.setting.AboutUsActivity
import com.taltazo.utils.highlightColor
import com.taltazo.utils.makeLinks
import com.taltazo.utils.setCaptchaState

class RegisterActivity :
    BaseCompatActivity<ActivityRegisterBinding, RegisterState, RegisterVM>() {

    /**
     * Activity-scoped view model, returned by the viewModel override so the base class can deliver
     * its state to onViewStateChange.
     */
    private val registerVm: RegisterVM by viewModels()

    override fun getViewBinding() = ActivityRegisterBinding.inflate(layoutInflater)

    override val viewModel get() = registerVm

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            // Colours only the given substring of the login prompt, so the rest of the text keeps
            // its normal colour.
            tvLoginNow.text = stringOf(R.string.string_login_now).highlightColor(
                colorOf(R.color.color_1d73eb), "立即登录"
            )
            // Each pair joins a link text to its click handler; both handlers open
            // AboutUsActivity, differing only in JumpMode.
            tvProtocol.makeLinks(
                Pair(getString(R.string.privacy_statement), View.OnClickListener {
                    AboutUsActivity.launch(this@RegisterActivity, JumpMode.PRIVACY_AGREEMENT)
                }),
                Pair(getString(R.string.ser_agreement), View.OnClickListener {
                    AboutUsActivity.launch(this@RegisterActivity, JumpMode.USER_AGREEMENT)
                })
            )
        }
    }

    override fun bindListener() {
        mBinding.run {
            // The agreement state is kept in isSelected and toggled by hand; verifyLoginParams
            // reads it.
            readProtocolCb.setOnClickListener {
                readProtocolCb.isSelected = !readProtocolCb.isSelected
            }

            tvVerify.setOnClickListener {
                if (editPhone.text.isNullOrEmpty()) {
                    context.toast(R.string.string_hint_phone)
                    return@setOnClickListener
                }
                // Inner spaces are removed before sending, so "138 0000 0000" becomes
                // "13800000000".
                viewModel.sendSms(editPhone.text.toString().replace(" ", ""))
            }

            tvLoginNow.setOnClickListener {
                finish()
            }

            tvRegister.setOnClickListener {
                // Empty fields are checked in screen order, and only the first empty one shows its
                // hint.
                if (editPhone.text.isNullOrEmpty()) {
                    context.toast(R.string.string_hint_phone)
                    return@setOnClickListener
                }
                if (editVerify.text.isNullOrEmpty()) {
                    context.toast(R.string.string_hint_verify)
                    return@setOnClickListener
                }
                if (editPwd.text.isNullOrEmpty()) {
                    context.toast(R.string.string_hint_pwd_setting)
                    return@setOnClickListener
                }
                if (editPwdConfirm.text.isNullOrEmpty()) {
                    context.toast(R.string.string_hint_pwd_confirm)
                    return@setOnClickListener
                }
                if (verifyLoginParams()) {
                    val phone = editPhone.text.toString().trim()
                    val password = editPwd.text.toString().trim()
                    val verifyCode = editVerify.text.toString().trim()

                    // Both passwords are compared after trimming, so trailing spaces alone do not
                    // cause a mismatch.
                    if (password != editPwdConfirm.text.toString().trim()) {
                        context.toast(R.string.string_hint_pwd_diff)
                        return@setOnClickListener
                    }
                    viewModel.register(phone, password, verifyCode)
                }
            }
        }
    }

    /**
     * Shows the agreement hint when the box is unticked, then returns whether it is ticked.
     */
    private fun verifyLoginParams(): Boolean {
        mBinding.run {
            if (!readProtocolCb.isSelected) {
                context.toast(R.string.login_checked_user_agreement)
            }
            return readProtocolCb.isSelected
        }
    }

    override fun onViewStateChange(state: RegisterState) {
        mBinding.run {
            // Any non-null isRegisterSuccess, whatever its value, shows the toast and closes the
            // screen.
            state.isRegisterSuccess?.let {
                context.toast("注册成功")
                finish()
            }
            // The button is passed the remaining milliseconds, and the flag is true only when the
            // captcha state is IDLE.
            tvVerify.setCaptchaState(
                state.millisUntilFinished,
                state.captchaState == CaptchaState.IDLE
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the view model's countdown so it does not keep running after the screen is gone.
        viewModel.cancelCountDownTime()
    }

}
