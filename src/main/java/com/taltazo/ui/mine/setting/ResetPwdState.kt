package com.taltazo.ui.mine.setting

import com.taltazo.architecture.base.State

data class ResetPwdState(
    val isResetSuccess: Boolean? = null,
    val captchaState: Int = 0,
    val millisUntilFinished: Long = 60000L,
) : State
