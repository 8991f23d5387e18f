/*
 * Carries screen updates: save success, which part's edit mode changed, and hospital or doctor
 * lists to pick from.
 */
package com.taltazo.ui.mine.setting

import com.taltazo.architecture.base.State
import com.taltazo.bean.CompanyBean
import com.taltazo.bean.DoctorBean

data class BasicInfoState(
    val isCommitSuccess: Boolean = false,
    val isCanEdit: Boolean = false,
    val part: Int? = null,
    val comList: List<CompanyBean>? = null,
    val doctorList: List<DoctorBean>? = null
) : State
