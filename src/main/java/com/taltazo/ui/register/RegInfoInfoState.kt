/*
 * Screen state: a submit-success flag plus nullable company and doctor lists loaded for selection.
 */
package com.taltazo.ui.register

import com.taltazo.architecture.base.State
import com.taltazo.bean.CompanyBean
import com.taltazo.bean.DoctorBean

data class RegInfoInfoState(
    val isSubmitSuccess: Boolean = false,
    val comList: List<CompanyBean>? = null,
    val doctorList: List<DoctorBean>? = null
) : State
