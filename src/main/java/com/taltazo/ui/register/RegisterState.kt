/*
 * Registration screen state: a success flag that starts unset, the captcha phase, and a countdown
 * starting at 60000 ms.
 */
package com.taltazo.ui.register

import com.taltazo.architecture.base.State
import com.taltazo.bean.CaptchaState

data class RegisterState(
    val isRegisterSuccess: Boolean? = null,
    val captchaState: Int = CaptchaState.IDLE,
    val millisUntilFinished: Long = 60000) : State
