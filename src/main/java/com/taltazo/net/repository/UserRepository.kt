/*
 * Exposes login, registration, patient, company, doctor and feedback requests as Flows of
 * ApiResponse. Each method passes a lambda calling the matching UserDataSource method to
 * safeApiCall from BaseRepository, so callers get the wrapped result rather than the raw return
 * value. The repository keeps no state besides the data source.
 */
package com.taltazo.net.repository

import com.taltazo.bean.CompanyInfo
import com.taltazo.bean.DoctorInfo
import com.taltazo.bean.ImageAttr
import com.taltazo.bean.MMVoid
import com.taltazo.bean.PatientInfo
import com.taltazo.bean.TokenBean
import com.taltazo.bean.VerifyBean
import com.taltazo.network.base.BaseRepository
import com.taltazo.network.entity.ApiResponse
import kotlinx.coroutines.flow.Flow

class UserRepository:BaseRepository (){
    /**
     * Created on first use by any method, then shared by all later calls on this repository.
     */
    private val dataSource by lazy { UserDataSource() }

    // 密码登录
    fun loginByPassword(phone: String, password: String): Flow<ApiResponse<TokenBean>> {
        return safeApiCall { dataSource.loginByPassword(phone, password) }
    }

    // 验证码登录
    fun loginBySms(phone: String, sms: String, verifySrl: String?): Flow<ApiResponse<TokenBean>> {
        // verifySrl may be null here, unlike in register and resetPassword, and is forwarded
        // unchanged.
        return safeApiCall { dataSource.loginBySms(phone, sms, verifySrl) }
    }

    // 发送短信验证码
    fun sendSms(phone: String): Flow<ApiResponse<VerifyBean>> {
        return safeApiCall { dataSource.sendSms(phone) }
    }

    /**
     * Arguments are forwarded in the same order. password and verifyCode are both Strings, so
     * swapping them would still compile.
     */
    fun register(phone:String,password:String,verifyCode:String, verifySrl:String):Flow<ApiResponse<TokenBean>>{
        return safeApiCall { dataSource.register(phone,password,verifyCode, verifySrl) }
    }

    fun resetPassword(phone:String,password:String,verifyCode:String, verifySrl:String):Flow<ApiResponse<TokenBean>>{
        return safeApiCall { dataSource.resetPassword(phone,password,verifyCode, verifySrl) }
    }

    fun submitPatientInfoFlow(patientInfo: PatientInfo):Flow<ApiResponse<MMVoid>>{
        return safeApiCall { dataSource.submitPatientInfo(patientInfo) }
    }

    fun submitPatientAllFlow(patientInfo: PatientInfo):Flow<ApiResponse<MMVoid>>{
        return safeApiCall { dataSource.submitPatientAll(patientInfo) }
    }

    fun getCompanyInfoFlow(): Flow<ApiResponse<CompanyInfo>> {
        return safeApiCall { dataSource.getCompanyInfo() }
    }

    fun getDoctorInfoFlow(comId: String): Flow<ApiResponse<DoctorInfo>> {
        return safeApiCall { dataSource.getDoctorInfo(comId) }
    }

    /**
     * imgList may be null and is forwarded unchanged, so handling a missing image list is left to
     * the data source.
     */
    fun commitFeedbackFlow(content: String, imgList: List<ImageAttr>?): Flow<ApiResponse<MMVoid>> {
        return safeApiCall { dataSource.commitFeedback(content, imgList) }
    }

}
