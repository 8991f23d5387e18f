package com.taltazo.ui.home

import com.taltazo.architecture.base.BaseViewModel
import com.taltazo.net.repository.HomeRepository

class AppointmentMV : BaseViewModel<AppointmentState>(AppointmentState()) {

    private val mRepository: HomeRepository by lazy { HomeRepository() }

    fun commitAppointmentTime(dateStr: String){
        launchAndCollectIn(mRepository.commitAppointmentTimeFlow(dateStr)){
            onSuccess = {

            }
            // Completion is signalled through the empty branch, so only a body-less reply marks
            // the submission successful; onSuccess leaves state unchanged.
            onEmpty = {
                setState { it.copy(isSubmitSuccess = true) }
            }
        }
    }

}
