package com.taltazo.ui.login

import com.taltazo.architecture.base.State

data class LoginState(
    val isUserExist: Boolean = true,
    val captchaState: Int = 0,
    val millisUntilFinished: Long = 1000 * 60L
) : State
