/*
 * A source-only annotation that groups the Int codes for which page to open: 1 for the privacy
 * agreement, 2 for about us and 3 for the user agreement.
 */
package com.taltazo.bean

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class JumpMode {
    companion object{
        /**
         * 隐私协议
         */
        const val PRIVACY_AGREEMENT = 1
        /**
         * 关于我们
         */
        const val ABOUT_US = 2
        /**
         * 用户协议
         */
        const val USER_AGREEMENT = 3
    }
}
