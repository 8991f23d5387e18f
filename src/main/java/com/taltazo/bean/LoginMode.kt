/*
 * A source-only annotation that groups the Int login codes: 0 for captcha and 1 for password.
 */
package com.taltazo.bean

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class LoginMode {
    companion object{
        const val CAPTCHA = 0
        const val PASSWORD = 1
    }
}
