/*
 * Holds a doctor's id, name and avatar; toString returns only real_name.
 */
package com.taltazo.bean

data class DoctorBean(
    val user_id: String,
    val real_name: String,
    val avatar: String
) {
    override fun toString(): String {
        return real_name
    }
}
