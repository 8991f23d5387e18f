/*
 * Wraps a single verify_srl value, which is null when not supplied.
 */
package com.taltazo.bean

data class VerifyBean(
        val verify_srl: String? = null
)
