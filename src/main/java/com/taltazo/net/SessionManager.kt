/*
 * Keeps the login session and privacy consent in the app's private SharedPreferences, exposed as
 * properties that read or write the file on each access. One lazily built instance serves the
 * whole process. BodyInterceptor reads the token and patient id for every JSON request, so after
 * clearAll or logout later requests carry neither.
 */
package com.taltazo.net

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hyphenate.chat.EMClient
import com.taltazo.architecture.base.BaseApp
import com.taltazo.bean.PatientInfo

class SessionManager private constructor(context: Context) {

    companion object {
        const val KEY_PRIVACY_STATEMENT = "key_privacy_statement"
        const val USER_PHONE = "user_phone"
        const val USER_TOKEN = "user_token"
        const val GROUP_ID = "group_id"
        const val PATIENT_ID = "patient_id"
        const val DOCTOR_ID = "doctor_id"
        const val PATIENT_INFO = "patient_info"

        /**
         * Built under a lock on first use, from the application context rather than any Activity.
         */
        val instance: SessionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SessionManager(BaseApp.appContext())
        }
    }


    /**
     * The file is named after the package. Writes use apply, so they finish in the background, yet
     * later reads through the same object still see them.
     */
    private val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    var isAgreePrivacy: Boolean
        get() = prefs.getBoolean(KEY_PRIVACY_STATEMENT, false)
        set(value) = prefs.edit().putBoolean(KEY_PRIVACY_STATEMENT, value).apply()

    var authToken: String?
        get() = prefs.getString(USER_TOKEN, null)
        set(value) = prefs.edit().putString(USER_TOKEN, value).apply()

    /**
     * A missing phone or group id reads as an empty string, while a missing token or patient id
     * reads as null.
     */
    var userPhone: String?
        get() = prefs.getString(USER_PHONE, "")
        set(value) = prefs.edit().putString(USER_PHONE, value).apply()

    var groupId: String?
        get() = prefs.getString(GROUP_ID, "")
        set(value) = prefs.edit().putString(GROUP_ID,value).apply()

    var patientId: String?
        get() = prefs.getString(PATIENT_ID, null)
        set(value) = prefs.edit().putString(PATIENT_ID, value).apply()

    /**
     * Stored as Gson JSON. Setting null writes the text "null", which reads back as null.
     */
    var patientInfo: PatientInfo?
        get() = Gson().fromJson(prefs.getString(PATIENT_INFO, null),object : TypeToken<PatientInfo>(){}.type)
        set(value) = prefs.edit().putString(PATIENT_INFO, Gson().toJson(value)).apply()


    fun getDoctorId():String? {
        return patientInfo?.user_id
    }

    fun logout() {
        clearAll()
        EMClient.getInstance().logout(false)
    }


    /**
     * The phone number and privacy consent survive this reset.
     */
    fun clearAll(){
        authToken = null
        patientId = null
        patientInfo = null
        groupId = null
    }


    fun isLogin(): Boolean = !authToken.isNullOrEmpty()

}
