package com.taltazo.ui.health

import com.taltazo.bean.SubPlanBean
import java.text.SimpleDateFormat
import java.util.Date

/**
 * True only when do_time, parsed in the default time zone, is later than now.
 */
fun SubPlanBean.compareToCurTime():Boolean{
    val c=SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
   return c.parse(do_time).time>Date().time
}
