/*
 * Backs the personal-info screen. It submits an edited PatientInfo through the user repository and
 * uploads a chosen header image through the health repository. Each outcome is reported by copying
 * new values into PersonalInfoState.
 */
package com.taltazo.ui.mine.setting

import com.luck.picture.lib.entity.LocalMedia
import com.taltazo.R
import com.taltazo.architecture.base.BaseApp
import com.taltazo.architecture.base.BaseViewModel
import com.taltazo.architecture.ktx.getStringArray
import com.taltazo.bean.PatientInfo
import com.taltazo.bean.remoteUrl
import com.taltazo.net.repository.HealthRepository
import com.taltazo.net.repository.UserRepository

class PersonalInfoVM : BaseViewModel<PersonalInfoState>(PersonalInfoState()) {

    private val repository: UserRepository by lazy { UserRepository() }
    private val healthRepository: HealthRepository by lazy { HealthRepository() }

    var gender: Int? = null

    /**
     * The gender labels come from a string-array resource read through the application context,
     * not from the server.
     */
    fun getGenderList() =
        BaseApp.appContext().getStringArray(
            R.array.array_patient_gender
        ).toList()


    fun submitUpdateInfo(patientInfo: PatientInfo) {
        launchAndCollectIn(repository.submitPatientAllFlow(patientInfo)) {
            // Success is flagged from the onEmpty callback, so isCommitSuccess becomes true only
            // when the flow reports that case.
            onEmpty = {
                setState { state -> state.copy(isCommitSuccess = true) }
            }
        }
    }

    fun uploadHeaderImage(imgList: ArrayList<LocalMedia>) {
        launchAndCollectIn(healthRepository.uploadImgList(imgList)) {
            onSuccess = {
                if (imgList.isNotEmpty()) {
                    // Only the first picked image is used, and an empty remoteUrl leaves the
                    // current headerImgUrl unchanged.
                    if (imgList[0].remoteUrl.isNotEmpty()) {
                        setState { state -> state.copy(headerImgUrl = imgList[0].remoteUrl) }
                    }
                }
            }
        }
    }

}
