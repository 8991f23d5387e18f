/*
 * Backs the patient registration screen. The screen sets the public selection fields, loads
 * companies and then the doctors for a chosen company id, and submits the patient record through
 * the repository. Results come back only as setState copies of RegInfoInfoState, updating comList,
 * doctorList or isSubmitSuccess. The reset methods return each of these to its default.
 */
package com.taltazo.ui.register

import com.taltazo.R
import com.taltazo.architecture.base.BaseApp
import com.taltazo.architecture.base.BaseViewModel
import com.taltazo.architecture.ktx.getStringArray
import com.taltazo.architecture.ktx.toast
import com.taltazo.bean.CompanyBean
import com.taltazo.bean.DoctorBean
import com.taltazo.bean.PatientInfo
import com.taltazo.net.repository.UserRepository

class RegInfoVM : BaseViewModel<RegInfoInfoState>(RegInfoInfoState()) {
    /**
     * Created on first use, so no repository exists until a request is made.
     */
    private val repository by lazy { UserRepository() }

    /**
     * These selections stay null until the screen sets them, and submitPatientInfo will not send
     * while any of the four is null.
     */
    var gender: Int? = null
    var marrStatus: Int? = null
    var selCompany: CompanyBean? = null
    var selDoctor: DoctorBean? = null

    fun resetComList() {
        setState { state -> state.copy(comList = null) }
    }
    fun resetDoctorList() {
        setState { state -> state.copy(doctorList = null) }
    }
    fun resetSubmitSuccess() {
        setState { state -> state.copy(isSubmitSuccess = false) }
    }

    /**
     * Checks every input first: any empty text field or unset selection shows a toast and returns
     * without a request. Otherwise it builds PatientInfo from the fields, taking the company name
     * and id from selCompany and the user id and real name from selDoctor.
     */
    fun submitPatientInfo(name: String, idsNum: String, height:String ,weight: String) {
        if (name.isEmpty() || idsNum.isEmpty() || height.isEmpty() || weight.isEmpty() ||
            selCompany == null || selDoctor == null ||
            gender == null || marrStatus == null) {
            BaseApp.appContext().toast("请填写完整信息")
            return
        } else {
            val patientInfo = PatientInfo(
                patient_name = name,
                gender = gender,
                id_number = idsNum,
                height = height,
                weight = weight,
                marital_status = marrStatus,
                company_name = selCompany?.company_name,
                com_id = selCompany?.com_id,
                user_id = selDoctor?.user_id,
                real_name = selDoctor?.real_name
            )
            launchAndCollectIn(repository.submitPatientInfoFlow(patientInfo)) {
                onSuccess = { response ->
                }
                // An empty result means the submission went through
                onEmpty = {
                    setState { state -> state.copy(isSubmitSuccess = true) }
                }
            }
        }
    }



    fun getGenderList(): List<String> {
        return BaseApp.appContext().getStringArray(R.array.array_patient_gender).toList()
    }
    fun getMarrList(): List<String> {
        return BaseApp.appContext().getStringArray(R.array.array_patient_marriage).toList()
    }

    fun getCompanyInfo() {
        launchAndCollectIn(repository.getCompanyInfoFlow()) {
            onSuccess = { response ->
                setState { state -> state.copy(comList = response.company_list) }
            }
        }
    }

    /**
     * Each successful call replaces doctorList with the latest response's doctor_list.
     */
    fun getDoctorInfo(comId: String) {
        launchAndCollectIn(repository.getDoctorInfoFlow(comId)) {
            onSuccess = { response ->
                setState { state -> state.copy(doctorList = response.doctor_list)}
            }
        }
    }

}
