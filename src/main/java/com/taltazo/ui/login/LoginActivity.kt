/*
 * Hosts the login flow: it adds the phone and password fragments into one container, shows
 * whichever matches the view model's login mode, and moves to the main screen once login succeeds.
 * Both flows are collected only while the activity is at least started. The fragments share this
 * activity's LoginVM, so a tab change inside a fragment reaches the mode observer here.
 */
package com.taltazo.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.taltazo.R
import com.taltazo.architecture.base.BaseCompatActivity
import com.taltazo.architecture.ktx.addHideFragment
import com.taltazo.architecture.ktx.showFragment
import com.taltazo.architecture.ktx.toast
import com.taltazo.databinding.ActivityLoginBinding
import com.taltazo.ui.MainActivity
import com.taltazo.ui.register.RegisterActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LoginActivity : BaseCompatActivity<ActivityLoginBinding, LoginState, LoginVM>() {

    override val viewModel: LoginVM by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.loginFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // Only a true emission acts: a success toast, the main screen, then finish so that
                // going back does not return to login.
                if (it) {
                    context.toast(R.string.string_login_success)
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            }.launchIn(lifecycleScope)

        // 切换登录模式，显示对应的Fragment
        viewModel.loginModeFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // Mode 1 selects the password fragment; every other value, including 0, falls back
                // to the phone fragment. The tag is the simple class name, so it must match the
                // tag each fragment is registered under.
                val tag =
                    when (it) {
                        1 -> LoginPasswordFragment::class.java.simpleName
                        else -> LoginPhoneFragment::class.java.simpleName
                    }
                showFragment(tag)
            }.launchIn(lifecycleScope)

        addHideFragment(mBinding.flContainer, true,
            LoginPhoneFragment.newInstance().invoke(),
            LoginPasswordFragment.newInstance().invoke()
        )
    }

    override fun onViewStateChange(state: LoginState) {
        // resetUserExist clears the flag afterwards so later state updates do not open the
        // register screen again.
        if (!state.isUserExist) {
            toast("用户还没注册，请先注册")
            startActivity(Intent(this, RegisterActivity::class.java))
            viewModel.resetUserExist()
        }
    }


    override fun getViewBinding(): ActivityLoginBinding =
        ActivityLoginBinding.inflate(layoutInflater)

    override fun bindListener() {

    }
}
