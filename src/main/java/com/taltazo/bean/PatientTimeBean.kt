/*
 * Parses the time string as yyyy-MM-dd and passes the resulting date to getDate with a pattern, to
 * get the day, year or month as an Int. Each getter returns 0 when parsing fails.
 */
package com.taltazo.bean

import com.taltazo.utils.getDate
import java.text.ParseException
import java.text.SimpleDateFormat

data class PatientTimeBean(val time: String, val time_id: String, val time_type: String){

    fun getDay() :Int{
        return try {
            // Each call builds its own SimpleDateFormat rather than sharing one, since that class
            // is not thread-safe.
            val sdr = SimpleDateFormat("yyyy-MM-dd")
            val dt = sdr.parse(time)
            getDate("dd", dt)
        } catch (e: ParseException) {
            e.printStackTrace()
            0
        }
    }

    fun getYear() :Int{
        return try {
            val sdr = SimpleDateFormat("yyyy-MM-dd")
            val dt = sdr.parse(time)
            getDate("yyyy", dt)
        } catch (e: ParseException) {
            e.printStackTrace()
            0
        }
    }

    fun getMonth() :Int{
        return try {
            val sdr = SimpleDateFormat("yyyy-MM-dd")
            val dt = sdr.parse(time)
            getDate("MM", dt)
        } catch (e: ParseException) {
            e.printStackTrace()
            0
        }

    }
}
