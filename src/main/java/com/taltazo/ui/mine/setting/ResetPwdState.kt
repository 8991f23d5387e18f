/*
 * Screen state: a null isResetSuccess means no result yet, and the countdown defaults to 60000 ms.
 */
package com.taltazo.ui.mine.setting

import com.taltazo.architecture.base.State
import com.taltazo.bean.CaptchaState

data class ResetPwdState(
    val isResetSuccess: Boolean? = null,
    val captchaState: Int = CaptchaState.IDLE,
    val millisUntilFinished: Long = 60000L,
) : State
