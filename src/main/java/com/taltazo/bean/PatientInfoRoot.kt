/*
 * Wraps one optional PatientInfo, which is null when built with no argument.
 */
package com.taltazo.bean

data class PatientInfoRoot(val patient_info: PatientInfo? = null) {
}
