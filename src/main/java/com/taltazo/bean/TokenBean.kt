/*
 * Carries a patient id and a token, both nullable and null by default.
 */
package com.taltazo.bean

data class TokenBean(
        val patient_id: String? = null,
        val token: String? = null
)
