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
     * With no replay and one extra buffer slot dropping the oldest, tryEmit never suspends or
     * fails, but an emission made while nothing collects is lost.
     */
    private val _loginFlow: MutableSharedFlow<Boolean> =
        MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)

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
            copy(userExist = true)
        }
    }

    fun loginByPassword(phone: String, password: String) {
        launchAndCollectIn(repository.loginByPassword(phone, password)) {
            setOnSuccess {
                doLogin(it)
            }
            setOnFailed { code, message ->
                // 4100: the user does not exist
                if (code == 4100) {
                    setState { copy(userExist = false) }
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
        SessionManager.getInstance().authToken = it.token
        SessionManager.getInstance().patientId = it.patient_id
        _loginFlow.tryEmit(true)
    }

    fun loginBySms(phone: String, sms: String) {
        // verifySrl comes from the last successful sendSms and is null if none has succeeded.
        launchAndCollectIn(repository.loginBySms(phone, sms, verifySrl)) {
            setOnSuccess {
                doLogin(it)
            }
            setOnFailed { code, message ->
                // 4100: the user does not exist
                if (code == 4100) {
                    setState { copy(userExist = false) }
                }

                code == 4100
            }
        }
    }

    var verifySrl: String? = null


    fun sendSms(phone: String) {
        launchAndCollectIn(repository.sendSms(phone)) {
            setOnSuccess {
                verifySrl = it.verify_srl
                //开始倒计时
                onStartCountDownTime()
            }
        }
    }

    val loginFlow: SharedFlow<Boolean> = _loginFlow.asSharedFlow()


    private var job: Job? = null

    /**
     * onStart sets smsState to 1 before the first tick, and onCompletion resets it to 0 whether
     * the timer finishes or is cancelled.
     */
    private fun onStartCountDownTime() {
        job = viewModelScope.launch {
            SimpleCountDownTimer.create().onStart {
                setState {
                    copy(smsState = 1)
                }
            }.onCompletion {
                setState {
                    copy(smsState = 0)
                }
            }.collect {
                setState {
                    copy(countDown = it)
                }
            }
        }
    }

    /**
     * Cancelling still runs onCompletion, so smsState returns to 0.
     */
    fun cancelCountDownTime() {
        job?.cancel()
    }

}
