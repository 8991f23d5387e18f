/*
 * Gathers app-wide endpoints and keys; every H5 page URL derives from one base that a system
 * property can override, and the two session pages add the current login token and patient id as
 * query parameters.
 */
package com.taltazo.utils

import com.taltazo.net.SessionManager

object Constant {
    const val WX_APP_ID = ""

    const val BASE_URL = "http://app.admin.example:7002/"
    // The system property taltazo.h5.url points the H5 pages at another host.
    private val H5_BASE_URL = System.getProperty("taltazo.h5.url", "http://app.admin.example/h5/pages/index/")
    val PRIVACY_STATEMENT_URL = "${H5_BASE_URL}agreement"
    val IM_PWD = "IM_PASSWORD_PLACEHOLDER".encodeByMD5()
    /**
     * A getter, so each read rebuilds the URL from the session's current token and patient id
     * instead of values captured when the object first loads.
     */
    val BL_INFO_URL get() = "${H5_BASE_URL}index?token=${SessionManager.instance.authToken}&patient_id=${SessionManager.instance.patientId}"
    val TREAT_LOG_URL get() = "${H5_BASE_URL}log?token=${SessionManager.instance.authToken}&patient_id=${SessionManager.instance.patientId}"
}
