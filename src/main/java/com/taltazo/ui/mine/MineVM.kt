/*
 * Fetches patient info from HomeRepository into state, and clears it once the fragment has used
 * it.
 */
package com.taltazo.ui.mine

import com.taltazo.architecture.base.BaseViewModel
import com.taltazo.net.repository.HomeRepository

class MineVM : BaseViewModel<MineSate>(MineSate()) {

    private val mRepository by lazy { HomeRepository() }

    fun resetPatientInfo() {
        setState { state -> state.copy(patientInfo = null) }
    }

    fun getPatientInfo() {
        // Only an onSuccess handler is supplied here.
        launchAndCollectIn(mRepository.getPatientInfoFlow()) {
            onSuccess = {
                setState { state ->
                    state.copy(patientInfo = it.patient_info)
                }
            }
        }

    }
}
