/*
 * Drives the reset-password screen. sendSms keeps the verify_srl from the repository and starts a
 * countdown whose start, ticks and end are written into ResetPwdState through setState. resetPwd
 * needs that stored value, so a successful sendSms must come before it.
 */
package com.taltazo.ui.mine.setting

import androidx.lifecycle.viewModelScope
import com.taltazo.architecture.base.BaseApp
import com.taltazo.architecture.base.BaseViewModel
import com.taltazo.architecture.ktx.toast
import com.taltazo.architecture.util.SimpleCountDownTimer
import com.taltazo.bean.CaptchaState
import com.taltazo.net.repository.UserRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ResetPwdVM : BaseViewModel<ResetPwdState>(ResetPwdState()) {

    private val repository: UserRepository by lazy {
        UserRepository()
    }

    /**
     * Null until a send succeeds; while it is null, resetPwd shows a toast and sends nothing.
     */
    var verifySrl: String? = null

    fun sendSms(phone: String) {
        repository.sendSms(
            phone = phone
        ).launchAndCollectIn {
            onSuccess = {
                verifySrl = it.verify_srl
                onStartCountDownTime()
            }
        }
    }

    /** 开始验证码倒计时 */
    internal fun onStartCountDownTime() {
        // Kept in job so that cancelCountDownTime can stop this countdown.
        job = viewModelScope.launch {
            SimpleCountDownTimer.create()
                .onStart {
                    setState { it.copy(captchaState = CaptchaState.STARTED) }
                }
                .onCompletion {
                    // onCompletion also runs when the job is cancelled, so the countdown state
                    // returns to IDLE either way.
                    setState { it.copy(captchaState = CaptchaState.IDLE) }
                }
                .collect {
                    // Each value the timer emits replaces millisUntilFinished in the state.
                    setState { state -> state.copy(millisUntilFinished = it) }
                }
        }
    }

    private var job: Job? = null

    fun cancelCountDownTime() {
        // Does nothing when no countdown has been started.
        job?.cancel()
    }

    fun resetPwd(phone: String, password: String, verifyCode: String) {
        // Without a verify_srl from sendSms, a toast asks for the verification code first and the
        // method returns before any request.
        verifySrl ?: run {
            BaseApp.appContext().toast("请先输入验证码")
            return
        }
        repository.resetPassword(
            phone = phone,
            password = password,
            verifyCode = verifyCode,
            verifySrl = verifySrl!!
        )
            .launchAndCollectIn {
                // Only the onEmpty callback sets isResetSuccess.
                onEmpty = {
                    setState { it.copy(isResetSuccess = true) }
                }
            }
    }
}
