/*
 * Wraps one optional HealthInfo, which is null when the constructor is given no value.
 */
package com.taltazo.bean

data class HealthResponse(
    val healthy_info: HealthInfo? = null,
)
