/*
 * Holds the state for editing basic profile information: company and doctor lists fetched from
 * repository flows, the edit mode and section, and whether a submit finished. Each request runs
 * through launchAndCollectIn, and its callbacks copy results into a new BasicInfoState with
 * setState. The doctor lookup needs a company id, and the chosen company and doctor are kept in
 * plain fields.
 */
package com.taltazo.ui.mine.setting

import com.taltazo.architecture.base.BaseViewModel
import com.taltazo.bean.CompanyBean
import com.taltazo.bean.DoctorBean
import com.taltazo.bean.PatientInfo
import com.taltazo.net.repository.UserRepository

class BasicInfoVM : BaseViewModel<BasicInfoState>(BasicInfoState()) {

    /**
     * The repository is created on first use.
     */
    private val repository by lazy { UserRepository() }

    /**
     * Selections live outside BasicInfoState, so changing them emits no state update.
     */
    var selCompany:CompanyBean?=null

    var selDoctor:DoctorBean?=null

    fun resetComList(){
        setState { state -> state.copy(comList=null) }
    }

    fun resetDoctorList(){
        setState { state -> state.copy(doctorList = null) }
    }

    //切换编辑状态
    fun changeEditState(part:Int, isCanEdit:Boolean){
        setState { state -> state.copy(isCanEdit=isCanEdit,part=part) }
    }

    fun getCompanyInfo(){
        launchAndCollectIn(repository.getCompanyInfoFlow()){
            onSuccess = {
                setState { state -> state.copy(comList = it.company_list) }
            }
        }
    }

    fun getDoctorInfo(comId:String){
        // Each result replaces doctorList as a whole rather than being added to it.
        launchAndCollectIn(repository.getDoctorInfoFlow(comId)){
            onSuccess = {
                setState { state -> state.copy(doctorList = it.doctor_list) }
            }
        }
    }

    fun submitUpdateInfo(patientInfo: PatientInfo){
        // Only an empty result touches state, by setting isCommitSuccess; success and error leave it
        // unchanged.
        launchAndCollectIn(repository.submitPatientAllFlow(patientInfo)){
            onEmpty = {
                setState { state -> state.copy(isCommitSuccess = true)}
            }
        }
    }
}
