/*
 * Sets up the shared login screen for password sign-in. After the base setup it selects tab 1,
 * sets the password hint, shows the forgot-password view instead of the verify view, and fills in
 * any stored phone number. A tap on the forgot link opens the reset-password screen.
 */
package com.taltazo.ui.login

import android.content.Intent
import androidx.fragment.app.Fragment
import com.taltazo.R
import com.taltazo.architecture.ktx.showSelfHideOther
import com.taltazo.architecture.ktx.stringOf
import com.taltazo.net.SessionManager
import com.taltazo.ui.mine.setting.ResetPasswordActivity

class LoginPasswordFragment : BaseLoginFragment() {
    companion object {
        /**
         * Returns a constructor reference, not an instance, so each call of the returned function
         * builds a new fragment.
         */
        fun newInstance(): () -> Fragment = ::LoginPasswordFragment
    }

    override fun initView() {
        super.initView()
        with(binding) {
            layoutLoginTab.showTab(1)
            editPwd.hint = stringOf(R.string.string_hint_pwd)
            tvForgotPwd.showSelfHideOther(tvVerify)
            // 设置电话号码
            val phone = SessionManager.instance.userPhone
            // Null or empty values are skipped, so the field keeps whatever text it already has.
            if (!phone.isNullOrEmpty()) {
                editPhone.setText(phone)
            }
        }
    }

    override fun bindListener() {
        super.bindListener()
        binding.tvForgotPwd.setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), ResetPasswordActivity::class.java))
        }
    }
}
