package com.taltazo.ui.register

import com.taltazo.architecture.base.State

/**
 * The countdown defaults to 60000 ms, which is 60 seconds.
 */
data class RegisterState(
    val isRegisterSuccess: Boolean? = null,
    val captchaState: Int = 0,
    val millisUntilFinished: Long = 60000) : State
