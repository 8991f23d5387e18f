package com.taltazo.ui.login

import androidx.lifecycle.viewModelScope
import com.taltazo.architecture.base.BaseViewModel
import com.taltazo.architecture.util.SimpleCountDownTimer
import com.taltazo.bean.TokenBean
import com.taltazo.net.SessionManager
import com.taltazo.net.repository.UserRepository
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


    private val repository by lazy {
        UserRepository()
    }

    /**
     * Dropping the oldest, tryEmit never suspends or fails; the replayed last value reaches a
     * collector that starts after the emission, such as the login screen coming back.
     */
    private val _loginFlow: MutableSharedFlow<Boolean> =
        MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST)

    private val _loginModeFlow: MutableStateFlow<Int> = MutableStateFlow(0)

    val loginModeFlow: StateFlow<Int> = _loginModeFlow.asStateFlow()

    val curLoginMode: Int
        get() = loginModeFlow.value

    fun toggleLoginMode(loginMode: Int) {
        _loginModeFlow.value = loginMode
    }

    /**
     * Clears the flag set when a login fails with code 4100.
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
            onFailed = { code, message ->
                // 4100: the user does not exist
                if (code == 4100) {
                    setState { it.copy(isUserExist = false) }
                }
                code == 4100
            }
        }
    }

    /**
     * Session token and patient id are stored before emitting, so loginFlow collectors already see
     * them set.
     */
    private fun doLogin(it: TokenBean) {
        SessionManager.instance.authToken = it.token
        SessionManager.instance.patientId = it.patient_id
        _loginFlow.tryEmit(true)
    }

    fun loginBySms(phone: String, sms: String) {
        // verifySrl comes from the last successful sendSms and is null if none has succeeded.
        launchAndCollectIn(repository.loginBySms(phone, sms, verifySrl)) {
            onSuccess = {
                doLogin(it)
            }
            onFailed = { code, message ->
                // 4100: the user does not exist
                if (code == 4100) {
                    setState { it.copy(isUserExist = false) }
                }

                code == 4100
            }
        }
    }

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
     * onStart sets captchaState to 1 before the first tick, and onCompletion resets it to 0 whether
     * the timer finishes or is cancelled.
     */
    private fun onStartCountDownTime() {
        job = viewModelScope.launch {
            SimpleCountDownTimer.create().onStart {
                setState {
                    it.copy(captchaState = 1)
                }
            }.onCompletion {
                setState {
                    it.copy(captchaState = 0)
                }
            }.collect {
                setState { state ->
                    state.copy(millisUntilFinished = it)
                }
            }
        }
    }

    /**
     * Cancelling still runs onCompletion, so captchaState returns to 0.
     */
    fun cancelCountDownTime() {
        job?.cancel()
    }

}
