/*
 * Holds login screen state, and the default countdown is 1000 * 60 = 60000 ms.
 */
package com.taltazo.ui.login

import com.taltazo.architecture.base.State
import com.taltazo.bean.CaptchaState

data class LoginState(
    val isUserExist: Boolean = true,
    val captchaState: Int = CaptchaState.IDLE,
    val millisUntilFinished: Long = 1000 * 60L
) : State
