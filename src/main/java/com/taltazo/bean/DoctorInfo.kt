/*
 * Wraps an optional list of DoctorBean entries held in doctor_list.
 */
package com.taltazo.bean

data class DoctorInfo(
    val doctor_list: List<DoctorBean>? = null
)
