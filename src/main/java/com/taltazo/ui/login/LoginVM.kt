/*
 * Handles phone login by password or SMS code and the SMS resend countdown. Both login methods
 * collect a repository flow through launchAndCollectIn. On success, doLogin stores the token and
 * patient id in SessionManager and emits true on loginFlow. A USER_NON_EXISTENT failure sets
 * isUserExist to false until resetUserExist runs. sendSms must succeed before loginBySms, because
 * only sendSms sets the verifySrl that loginBySms sends, and that success also starts the timer
 * that writes captchaState and millisUntilFinished into state.
 */
package com.taltazo.ui.login

import androidx.lifecycle.viewModelScope
import com.taltazo.architecture.base.BaseViewModel
import com.taltazo.architecture.util.SimpleCountDownTimer
import com.taltazo.bean.CaptchaState
import com.taltazo.bean.TokenBean
import com.taltazo.net.SessionManager
import com.taltazo.net.repository.UserRepository
import com.taltazo.utils.HttpCode
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class LoginVM : BaseViewModel<LoginState>(initialState = LoginState()) {


    /**
     * Built on the first call that uses it, so the view model can be created without touching the
     * repository.
     */
    private val repository by lazy {
        UserRepository()
    }

    /**
     * Dropping the oldest, tryEmit never suspends or fails; the replayed last value reaches a
     * collector that starts after the emission, such as the login screen coming back.
     */
    private val _loginFlow: MutableSharedFlow<Boolean> =
        MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Starts at 0; as a StateFlow, setting the mode it already holds emits nothing to collectors.
     */
    private val _loginModeFlow: MutableStateFlow<Int> = MutableStateFlow(0)

    val loginModeFlow: StateFlow<Int> = _loginModeFlow.asStateFlow()

    val curLoginMode: Int
        get() = loginModeFlow.value

    fun toggleLoginMode(loginMode: Int) {
        _loginModeFlow.value = loginMode
    }

    /**
     * Clears the flag set when a login fails with USER_NON_EXISTENT.
     */
    fun resetUserExist() {
        setState {
            it.copy(isUserExist = true)
        }
    }

    fun loginByPassword(phone: String, password: String) {
        launchAndCollectIn(repository.loginByPassword(phone, password)) {
            onSuccess = {
                doLogin(it)
            }
            // The lambda returns true only for USER_NON_EXISTENT and false for every other code.
            onFailed = { code, message ->
                if (code == HttpCode.USER_NON_EXISTENT) {
                    setState { it.copy(isUserExist = false) }
                }
                code == HttpCode.USER_NON_EXISTENT
            }
        }
    }

    private fun doLogin(tokenBean: TokenBean) {
        // The session is written before the emission, so anything reacting to loginFlow already
        // finds the token and patient id set.
        SessionManager.instance.authToken = tokenBean.token
        SessionManager.instance.patientId = tokenBean.patient_id
        _loginFlow.tryEmit(true)
    }

    fun loginBySms(phone: String, sms: String) {
        launchAndCollectIn(repository.loginBySms(phone, sms, verifySrl)) {
            onSuccess = {
                doLogin(it)
            }
            onFailed = { code, message ->
                if (code == HttpCode.USER_NON_EXISTENT) {
                    setState { it.copy(isUserExist = false) }
                }

                code == HttpCode.USER_NON_EXISTENT
            }
        }
    }

    /**
     * Null until the first successful sendSms; each later success overwrites it, so loginBySms
     * always sends the latest one.
     */
    var verifySrl: String? = null


    fun sendSms(phone: String) {
        launchAndCollectIn(repository.sendSms(phone)) {
            onSuccess = {
                verifySrl = it.verify_srl
                //开始倒计时
                onStartCountDownTime()
            }
        }
    }

    val loginFlow: SharedFlow<Boolean> = _loginFlow.asSharedFlow()


    private var job: Job? = null

    /**
     * onStart sets captchaState to STARTED before the first tick, and onCompletion resets it to IDLE whether
     * the timer finishes or is cancelled.
     */
    private fun onStartCountDownTime() {
        // job holds only the most recent launch, and cancelCountDownTime cancels just that one.
        job = viewModelScope.launch {
            SimpleCountDownTimer.create().onStart {
                setState {
                    it.copy(captchaState = CaptchaState.STARTED)
                }
            }.onCompletion {
                setState {
                    it.copy(captchaState = CaptchaState.IDLE)
                }
            }.collect {
                // Each tick's remaining milliseconds replace millisUntilFinished in state.
                setState { state ->
                    state.copy(millisUntilFinished = it)
                }
            }
        }
    }

    /**
     * Cancelling still runs onCompletion, so captchaState returns to IDLE.
     */
    fun cancelCountDownTime() {
        job?.cancel()
    }

}
