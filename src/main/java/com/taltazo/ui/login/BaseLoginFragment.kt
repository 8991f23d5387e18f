/*
 * Builds the shared login screen that subclasses reuse: it styles the register prompt and
 * agreement links, then wires the tab switch, agreement checkbox, register jump, login button and
 * WeChat sign-in button. Its view model comes from the hosting activity, so every fragment of this
 * type and that activity act on one LoginVM instance and its login mode. Pressing login runs a
 * fixed chain of checks before one of two login calls is made: agreement ticked, phone filled,
 * then code or password filled. Login results reach the activity through the view model rather
 * than through this fragment.
 */
package com.taltazo.ui.login

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.taltazo.App
import com.taltazo.R
import com.taltazo.bean.JumpMode
import com.taltazo.architecture.base.BaseFragment
import com.taltazo.architecture.ktx.colorOf
import com.taltazo.architecture.ktx.getNotNullText
import com.taltazo.architecture.ktx.stringOf
import com.taltazo.architecture.ktx.toast
import com.taltazo.databinding.FragmentLoginBaseBinding
import com.taltazo.net.SessionManager
import com.taltazo.ui.mine.setting.AboutUsActivity
import com.taltazo.ui.register.RegisterActivity
import com.taltazo.utils.highlightColor
import com.taltazo.utils.makeLinks
import com.taltazo.wxapi.WeChatHelper
import com.taltazo.wxapi.WeChatListener

open class BaseLoginFragment : BaseFragment<FragmentLoginBaseBinding, LoginState, LoginVM>() {

    /**
     * activityViewModels scopes the view model to the activity, which lets a tab change here drive
     * the fragment swap that the activity performs.
     */
    override val viewModel: LoginVM by activityViewModels()

    override fun initView() {
        // 设置协议
        binding.apply {
            val boldReg = stringOf(R.string.string_register_now)
            val color = colorOf(R.color.color_1d73eb)
            // Only the substring 立即注册 inside the register prompt is coloured; the rest of the text
            // keeps its default colour.
            tvRegister.text = boldReg.highlightColor(color, "立即注册")
            tvProtocol.makeLinks(
                Pair(getString(R.string.privacy_statement), View.OnClickListener {
                    AboutUsActivity.launch(requireActivity(), JumpMode.PRIVACY_AGREEMENT)
                }),
                Pair((getString(R.string.ser_agreement)), View.OnClickListener {
                    AboutUsActivity.launch(requireActivity(), JumpMode.USER_AGREEMENT)
                }))
        }

    }

    override fun bindListener() {

        // The listener only logs the returned authorization code and then clears the helper's
        // listener, so only the first callback after binding is handled here.
        WeChatHelper.getInstance().weChatListener = object : WeChatListener {
            override fun onCodeCallBack(code: String) {
                Log.v("TAG", "onCodeCallBack code ==>$code")
                WeChatHelper.getInstance().weChatListener = null
            }
        }

        binding.apply {
            // 切换登录模式
            layoutLoginTab.onChange = {
                viewModel.toggleLoginMode(it)
            }

            // 勾选协议
            layoutReadProtocol.setOnClickListener {
                // The selected flag on this view is the only record of agreement consent;
                // verifyLoginParams reads it back on each login tap.
                readProtocolCb.isSelected = !readProtocolCb.isSelected
            }

            // 去注册
            tvRegister.setOnClickListener {
                val activity = requireActivity()
                activity.startActivity(Intent(activity, RegisterActivity::class.java))
            }

            /** 登录 */
            tvLogin.setOnClickListener {
                // The agreement check runs first, so with the box unticked only that toast
                // appears, even when both fields are empty.
                if (!verifyLoginParams()) return@setOnClickListener

                val phone = editPhone.text
                if (phone.isNullOrEmpty()) {
                    requireContext().toast(R.string.string_hint_phone)
                    return@setOnClickListener
                }

                val pwd = editPwd.text

                if (pwd.isNullOrEmpty()) {
                    // 0 为验证码登录
                    val message =
                        if (viewModel.curLoginMode == 0) R.string.string_hint_verify else R.string.string_hint_pwd
                    requireContext().toast(message)
                    return@setOnClickListener
                }

                // Spaces are stripped from the phone only after the emptiness checks, e.g. 138
                // 0000 0000 is sent as 13800000000; the second field is passed unchanged.
                val curPhone = editPhone.getNotNullText().replace(" ", "")
                val curPwd = editPwd.getNotNullText()
                // The cleaned phone is stored in the session before the request starts, whichever
                // login mode is used.
                SessionManager.instance.userPhone = curPhone
                // Mode 0 means SMS code, so the second field holds a code there; any other mode
                // value takes the password path.
                if (viewModel.curLoginMode == 0) {
                    viewModel.loginBySms(curPhone, curPwd)
                } else {
                    viewModel.loginByPassword(curPhone, curPwd)
                }
            }

            // 微信登录
            ivWechatLogin.setOnClickListener {
                // Without the app installed no request is sent; otherwise the SendAuth request is
                // handed to the shared API, and any code it returns is handled by the listener set
                // at the top of this method.
                if (!App.mWxApi.isWXAppInstalled) {
                    requireContext().toast("您还未安装微信客户端")
                    return@setOnClickListener
                }
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "tumour_wx_login"
                App.mWxApi.sendReq(req)
            }
        }

    }

    override fun onViewStateChange(state: LoginState) {

    }

    override fun observeEventFlow() {

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLoginBaseBinding =
        FragmentLoginBaseBinding.inflate(inflater, container, false)

    /**
     * 验证登录参数
     */
    private fun verifyLoginParams(): Boolean {
        val isChecked = binding.readProtocolCb.isSelected
        if (!isChecked) {
            context?.let {
                it.toast(R.string.login_checked_user_agreement)
            }
        }
        return isChecked
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model belongs to the activity, so it is not cleared with this fragment; the
        // countdown is cancelled here explicitly.
        viewModel.cancelCountDownTime()
    }
}
