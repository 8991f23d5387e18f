/*
 * Screen state; a non-null patientInfo is fresh data not yet shown.
 */
package com.taltazo.ui.mine

import com.taltazo.architecture.base.State
import com.taltazo.bean.PatientInfo

data class MineSate(val patientInfo: PatientInfo? = null) : State
