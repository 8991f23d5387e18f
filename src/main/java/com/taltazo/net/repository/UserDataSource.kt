/*
 * Builds the request bodies for account, patient-profile, company, doctor and feedback calls and
 * forwards each one to mService. Each method fills a map keyed by server field names, passes it
 * through parseBody, and returns the suspending call's ApiResponse. mService and parseBody come
 * from BaseDataSource. Passwords are hashed with encodeByMD5 before they are sent, and most
 * optional values are added only when they are non-null.
 */
package com.taltazo.net.repository

import com.google.gson.Gson
import com.taltazo.bean.CompanyInfo
import com.taltazo.bean.DoctorInfo
import com.taltazo.bean.ImageAttr
import com.taltazo.bean.MMVoid
import com.taltazo.bean.PatientInfo
import com.taltazo.bean.TokenBean
import com.taltazo.bean.VerifyBean
import com.taltazo.network.entity.ApiResponse
import com.taltazo.utils.encodeByMD5

class UserDataSource : BaseDataSource() {

    // 短信登录
    suspend fun loginBySms(phone: String, verifyCode: String, verifySrl: String?):
            ApiResponse<TokenBean> {
        val map = mutableMapOf<String, Any>()
        map["mobile"] = phone
        map["verify_code"] = verifyCode
        // When verifySrl is null the key is left out, so the body carries only mobile and
        // verify_code.
        verifySrl?.let { map["verify_srl"] = it }
        return mService.loginBySms(parseBody(map))
    }

    // 密码登录
    suspend fun loginByPassword(phone: String, password: String):
            ApiResponse<TokenBean> {
        val map = mutableMapOf<String, Any>()
        map["mobile"] = phone
        // The password is sent as its MD5 hash. register and resetPassword apply the same
        // encodeByMD5, so all three calls send the same form of a given password.
        map["password"] = password.encodeByMD5()
        return mService.loginByPassword(parseBody(map))
    }

    // 发送验证码
    suspend fun sendSms(phone: String):
            ApiResponse<VerifyBean> {
        val map = mutableMapOf<String, Any>()
        map["mobile"] = phone
        // msg_type is always "2" here, and there is no parameter to change it.
        map["msg_type"] = "2"
        return mService.sendSms(parseBody(map))
    }

    // 用户注册
    suspend fun register(phone: String, password: String, verifyCode: String, verifySrl: String):
            ApiResponse<TokenBean> {
        val map = mutableMapOf<String, Any>()
        map["mobile"] = phone
        map["password"] = password.encodeByMD5()
        map["verify_code"] = verifyCode
        // verifySrl is non-nullable here, unlike in loginBySms, so verify_srl is always sent.
        map["verify_srl"] = verifySrl
        return mService.register(parseBody(map))
    }

    // 重置密码
    suspend fun resetPassword(phone: String, password: String, verifyCode: String, verifySrl: String):
            ApiResponse<TokenBean> {
        val map = mutableMapOf<String, Any>()
        map["mobile"] = phone
        map["password"] = password.encodeByMD5()
        map["verify_code"] = verifyCode
        map["verify_srl"] = verifySrl
        return mService.resetPassword(parseBody(map))
    }

    // 提交患者个人信息
    suspend fun submitPatientInfo(patientInfo: PatientInfo): ApiResponse<MMVoid> {
        val map = mutableMapOf<String, Any>()
        // Each `!!` throws NullPointerException before any request is made, so the caller must
        // fill all ten fields. birth_date, head_image_url and the other extra fields are never
        // sent by this method.
        map["patient_name"] = patientInfo.patient_name!!
        map["gender"] = patientInfo.gender!!
        map["id_number"] = patientInfo.id_number!!
        map["height"] = patientInfo.height!!
        map["weight"] = patientInfo.weight!!
        map["marital_status"] = patientInfo.marital_status!!
        map["company_name"] = patientInfo.company_name!!
        map["com_id"] = patientInfo.com_id!!
        map["user_id"] = patientInfo.user_id!!
        // The server key user_real_name is filled from real_name, not from a field of the same
        // name.
        map["user_real_name"] = patientInfo.real_name!!
        return mService.submitPatientInfo(parseBody(map))
    }

    // 更新患者信息，只提交非空的字段
    suspend fun submitPatientAll(patientInfo: PatientInfo): ApiResponse<MMVoid> {
        val map = mutableMapOf<String, Any>()
        // Only non-null fields become keys, so the update is partial. For example, a PatientInfo
        // with only gender and height set yields a body with exactly those two keys. A PatientInfo
        // with every field null yields an empty body.
        patientInfo.patient_name?.let { map["patient_name"] = it }
        patientInfo.gender?.let { map["gender"] = it }
        patientInfo.id_number?.let { map["id_number"] = it }
        patientInfo.height?.let { map["height"] = it }
        patientInfo.weight?.let { map["weight"] = it }
        patientInfo.marital_status?.let { map["marital_status"] = it }
        patientInfo.company_name?.let { map["company_name"] = it }
        patientInfo.com_id?.let { map["com_id"] = it }
        patientInfo.user_id?.let { map["user_id"] = it }
        patientInfo.real_name?.let { map["user_real_name"] = it }
        patientInfo.birth_date?.let { map["birth_date"] = it }
        patientInfo.head_image_url?.let { map["head_image_url"] = it }
        patientInfo.history_before?.let { map["history_before"] = it }
        patientInfo.history_family?.let { map["history_family"] = it }
        patientInfo.menses_state?.let { map["menses_state"] = it }
        patientInfo.nike_name?.let { map["nike_name"] = it }
        return mService.submitPatientAll(parseBody(map))
    }

    // 获取公司信息
    suspend fun getCompanyInfo(): ApiResponse<CompanyInfo> {
        // No parameters are needed, but an empty map still goes through parseBody so the body is
        // built the same way as in the other calls.
        return mService.getCompanyInfo(parseBody(mutableMapOf()))
    }

    // 获取医生信息
    suspend fun getDoctorInfo(comId: String): ApiResponse<DoctorInfo> {
        val map = mutableMapOf<String, Any>()
        map["com_id"] = comId
        return mService.getDoctorInfo(parseBody(map))
    }

    // 提交反馈信息
    suspend fun commitFeedback(content: String, imgList: List<ImageAttr>?): ApiResponse<MMVoid> {
        val map = mutableMapOf<String, Any>()
        map["content"] = content
        // The image list is sent as a JSON string under attr_array, not as a nested object. A null
        // list omits the key, and an empty list sends "[]".
        imgList?.let { map["attr_array"] = Gson().toJson(it) }
        return mService.commitFeedback(parseBody(map))
    }
}
