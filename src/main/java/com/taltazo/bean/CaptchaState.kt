/*
 * Limits annotated Int values to IDLE or STARTED; the check is done on source only, and the
 * annotation is not kept at runtime.
 */
package com.taltazo.bean

import androidx.annotation.IntDef

@IntDef(CaptchaState.IDLE, CaptchaState.STARTED)
@Retention(AnnotationRetention.SOURCE)
annotation class CaptchaState{
    companion object {
        const val IDLE = 0X00
        const val STARTED = 0X01
    }
}
