/*
 * Keeps the patient time list as one JSON string in private SharedPreferences named after the
 * package. The single instance is created lazily from the app context on first access to instance.
 * setTimeList replaces the whole list, and getTimeList parses it back on each call.
 */
package com.taltazo.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltazo.architecture.base.BaseApp
import com.taltazo.bean.PatientTimeBean

class TimeDataManager private constructor(context: Context) {
    companion object {
        const val TIME_LIST = "time_list"
        val instance: TimeDataManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TimeDataManager(BaseApp.appContext())
        }
    }

    private var prefs: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    /**
     * A null list is written as JSON null and reads back as null.
     */
    fun setTimeList(timeList: List<PatientTimeBean>?) {
        val json = Gson().toJson(timeList)

        prefs.edit().apply {
            putString(TIME_LIST, json)
            // apply() writes asynchronously, but the in-memory preferences update at once, so an
            // immediate getTimeList sees the new list.
            apply()
        }
    }

    fun getTimeList(): List<PatientTimeBean>? {
        val json = prefs.getString(TIME_LIST, null)
        // The anonymous TypeToken keeps the generic element type, so the items parse as
        // PatientTimeBean. Nothing stored yet yields null.
        return Gson().fromJson(json, object : TypeToken<ArrayList<PatientTimeBean>>() {}.type)
    }

}
