/*
 * Holds the home screen's data as an immutable State; each list and info field defaults to null,
 * and isEmptyContent defaults to false.
 */
package com.taltazo.vm

import com.taltazo.architecture.base.State
import com.taltazo.bean.DrugBean
import com.taltazo.bean.HomePageInfo
import com.taltazo.bean.NoticeBean
import com.taltazo.bean.PatientInfo

data class HomeState(
    val noticeList: List<NoticeBean>? = null,
    val drugList: List<DrugBean>? = null,
    val homePageInfo: HomePageInfo? = null,
    val patientInfo: PatientInfo? = null,
    val drugRemindPosition: Int? = null,
    val isEmptyContent: Boolean = false
): State
