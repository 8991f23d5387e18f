/*
 * Runs phone registration. sendSms asks for a code; on success it stores the returned verify_srl
 * and starts a countdown whose start, ticks and end are written into RegisterState. register needs
 * that stored value, so sendSms must succeed first. On success, register makes sure the IM SDK is
 * set up, creates an IM account for the returned patient_id in the background, and marks
 * registration as successful in state.
 */
package com.taltazo.ui.register

import androidx.lifecycle.viewModelScope
import com.hyphenate.chat.EMClient
import com.hyphenate.exceptions.HyphenateException
import com.taltazo.architecture.base.BaseApp
import com.taltazo.architecture.base.BaseViewModel
import com.taltazo.architecture.ktx.toast
import com.taltazo.architecture.util.SimpleCountDownTimer
import com.taltazo.bean.CaptchaState
import com.taltazo.net.repository.UserRepository
import com.taltazo.ui.im.EMHelper
import com.taltazo.utils.Constant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class RegisterVM : BaseViewModel<RegisterState>(RegisterState()) {

    /**
     * Created on first use, then reused by both calls.
     */
    private val repository: UserRepository by lazy { UserRepository() }

    fun sendSms(phone: String) {
        launchAndCollectIn(repository.sendSms(phone)) {
            onSuccess = {
                verifySrl = it.verify_srl
                onStartCountDownTime()
            }
        }
    }

    fun register(phone: String, password: String, verifyCode: String) {
        // Stored before the check, so they are kept even when register returns early.
        mPhone = phone
        mPassword = password
        // verifySrl stays null until sendSms succeeds, so register shows a toast and makes no
        // request.
        if (verifySrl == null) {
            BaseApp.appContext().toast("请先输入验证码")
            return
        }
        launchAndCollectIn(repository.register(phone, password, verifyCode, verifySrl!!)) {
            onSuccess = {
                if (!EMHelper.getInstance().isSDKInit) {
                    EMHelper.getInstance().init(BaseApp.appContext())
                }
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        EMClient.getInstance().createAccount(it.patient_id, Constant.IM_PWD)
                    } catch (e: HyphenateException) {
                        e.printStackTrace()
                    }
                }
                setState {
                    it.copy(isRegisterSuccess = true)
                }
            }
        }
    }

    /**
     * Holds the countdown coroutine so cancelCountDownTime can stop it.
     */
    private var job: Job? = null
    private var verifySrl: String? = null

    var mPhone: String? = null
    var mPassword: String? = null

    /**
     * 开始倒计时
     */
    private fun onStartCountDownTime() {
        job = viewModelScope.launch {
            SimpleCountDownTimer.create()
                .onStart {
                    setState {
                        it.copy(captchaState = CaptchaState.STARTED)
                    }
                }
                .onCompletion {
                    setState {
                        it.copy(captchaState = CaptchaState.IDLE)
                    }
                }
                .collect {
                    setState { state ->
                        state.copy(millisUntilFinished = it)
                    }
                }
        }
    }

    /**
     * 取消倒计时
     */
    fun cancelCountDownTime() {
        // Does nothing if no countdown was started.
        job?.cancel()
    }
}
