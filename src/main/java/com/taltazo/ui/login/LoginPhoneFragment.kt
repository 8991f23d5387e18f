/*
 * Sets up the shared login screen for SMS-code sign-in. Base setup runs first, then tab 0 is
 * selected, the stored phone is filled in and the code field takes only digits. Tapping the verify
 * view asks the view model for an SMS. Each state change updates that view's countdown, and hiding
 * the fragment cancels the countdown.
 */
package com.taltazo.ui.login

import android.text.InputType
import androidx.fragment.app.Fragment
import com.taltazo.R
import com.taltazo.architecture.ktx.showSelfHideOther
import com.taltazo.architecture.ktx.stringOf
import com.taltazo.architecture.ktx.toast
import com.taltazo.bean.CaptchaState
import com.taltazo.net.SessionManager
import com.taltazo.utils.setCaptchaState

class LoginPhoneFragment : BaseLoginFragment() {
    companion object {

        fun newInstance(): () -> Fragment = ::LoginPhoneFragment

    }

    override fun initView() {
        super.initView()
        with(binding) {
            layoutLoginTab.showTab(0)
            // 设置电话号码
            val phone = SessionManager.instance.userPhone
            if (!phone.isNullOrEmpty()) {
                editPhone.setText(phone)
            }
            editPwd.hint = stringOf(R.string.string_hint_verify)
            // verify code type
            editPwd.inputType = InputType.TYPE_CLASS_NUMBER
            // set common layout state
            tvVerify.showSelfHideOther(tvForgotPwd)
        }
    }

    override fun bindListener() {
        super.bindListener()
        with(binding) {
            tvVerify.setOnClickListener {
                // A null or empty phone field shows the phone hint as a toast and sends no
                // request.
                if (editPhone.text.isNullOrEmpty()) {
                    requireContext().toast(R.string.string_hint_phone)
                    return@setOnClickListener
                }
                // Spaces are removed first, so an entry like "12 34 56" is sent as "123456".
                viewModel.sendSms(editPhone.text.toString().replace(" ", ""))
            }
        }
    }

    override fun onViewStateChange(state: LoginState) {
        super.onViewStateChange(state)
        // The flag passed is true only while captchaState is IDLE.
        binding.tvVerify.setCaptchaState(state.millisUntilFinished, state.captchaState == CaptchaState.IDLE)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // This override only stops the timer when the fragment is hidden and does not restart
            // it when it is shown again.
            viewModel.cancelCountDownTime()
        }
    }
}
