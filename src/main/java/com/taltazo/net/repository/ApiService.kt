/*
 * Declares the backend calls for Retrofit, which builds the implementation from the annotations.
 * Each suspend function posts a caller-built RequestBody to a relative path and resumes with the
 * decoded ApiResponse envelope around a typed payload. Only uploadImage differs: it sends a single
 * multipart part instead of a plain body. No function here adds headers or encodes fields, so the
 * body's format is set by the callers and interceptors.
 */
package com.taltazo.net.repository

import com.taltazo.bean.BaseInfoRoot
import com.taltazo.bean.CompanyInfo
import com.taltazo.bean.DoctorInfo
import com.taltazo.bean.EffectInfoRoot
import com.taltazo.bean.EffectRecordRoot
import com.taltazo.bean.GroupMemberRoot
import com.taltazo.bean.HealthResponse
import com.taltazo.bean.HomeParentInfo
import com.taltazo.bean.MMVoid
import com.taltazo.bean.NoticeInfo
import com.taltazo.bean.NoticeListInfo
import com.taltazo.bean.PatientInfoRoot
import com.taltazo.bean.RspAttrAdd
import com.taltazo.bean.RspSubPlanList
import com.taltazo.bean.TokenBean
import com.taltazo.bean.VerifyBean
import com.taltazo.bean.VersionInfoRoot
import com.taltazo.network.entity.ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The backend's paths, relative to RetrofitClient's base URL. BodyInterceptor sends each path's
 * last segment as operation_type, so every path is one unique segment.
 */
interface ApiService {
    /**
     * Paths have no leading slash, so Retrofit resolves them under the base URL's path: with a
     * base ending in /api/, this call goes to /api/login_by_sms, while a leading slash would drop
     * the /api part.
     */
    @POST("login_by_sms")
    suspend fun loginBySms(@Body body: RequestBody): ApiResponse<TokenBean>

    /**
     * Both logins, register and resetPassword all return the same TokenBean payload, so callers
     * can handle their success replies the same way.
     */
    @POST("login_by_password")
    suspend fun loginByPassword(@Body body: RequestBody): ApiResponse<TokenBean>

    /**
     * As suspend functions, these throw Retrofit's HttpException for a non-2xx reply and an
     * IOException for a network failure, so such failures reach callers as exceptions, not as an
     * ApiResponse.
     */
    @POST("send_sms")
    suspend fun sendSms(@Body body: RequestBody): ApiResponse<VerifyBean>

    @POST("register")
    suspend fun register(@Body body: RequestBody): ApiResponse<TokenBean>

    @POST("reset_password")
    suspend fun resetPassword(@Body body: RequestBody): ApiResponse<TokenBean>

    @POST("submit_patient_info")
    suspend fun submitPatientInfo(@Body body: RequestBody): ApiResponse<MMVoid>

    @POST("submit_patient_all")
    suspend fun submitPatientAll(@Body body: RequestBody): ApiResponse<MMVoid>

    @POST("get_company_info")
    suspend fun getCompanyInfo(@Body body: RequestBody): ApiResponse<CompanyInfo>

    @POST("get_doctor_info")
    suspend fun getDoctorInfo(@Body body: RequestBody): ApiResponse<DoctorInfo>

    @POST("commit_feedback")
    suspend fun commitFeedback(@Body body: RequestBody): ApiResponse<MMVoid>

    @POST("fetch_notice_list")
    suspend fun fetchNoticeList(@Body body: RequestBody): ApiResponse<NoticeListInfo>

    @POST("fetch_notice_detail")
    suspend fun fetchNoticeDetail(@Body body: RequestBody): ApiResponse<NoticeInfo>

    @POST("fetch_home_page_info")
    suspend fun fetchHomePageInfo(@Body body: RequestBody): ApiResponse<HomeParentInfo>

    @POST("get_patient_info")
    suspend fun getPatientInfo(@Body body: RequestBody): ApiResponse<PatientInfoRoot>

    @POST("fetch_group_members")
    suspend fun fetchGroupMembers(@Body body: RequestBody): ApiResponse<GroupMemberRoot>

    @POST("update_group_id")
    suspend fun updateGroupId(@Body body: RequestBody): ApiResponse<MMVoid>

    @POST("commit_appointment_time")
    suspend fun commitAppointmentTime(@Body body: RequestBody): ApiResponse<MMVoid>

    @POST("fetch_drug_remind")
    suspend fun fetchDrugRemind(@Body body: RequestBody): ApiResponse<MMVoid>

    /**
     * The record and list calls return different roots, EffectRecordRoot and EffectInfoRoot, so
     * callers cannot swap one for the other.
     */
    @POST("get_effect_record")
    suspend fun getEffectRecord(@Body body: RequestBody): ApiResponse<EffectRecordRoot>

    @POST("get_effect_list")
    suspend fun getEffectList(@Body body: RequestBody): ApiResponse<EffectInfoRoot>

    @POST("commit_effect_info")
    suspend fun commitEffectInfo(@Body body: RequestBody): ApiResponse<MMVoid>

    @POST("get_base_config")
    suspend fun getBaseConfig(@Body body: RequestBody): ApiResponse<BaseInfoRoot>

    @POST("fetch_version_update")
    suspend fun fetchVersionUpdate(@Body body: RequestBody): ApiResponse<VersionInfoRoot>

    @POST("get_health_info")
    suspend fun getHealthInfo(@Body body: RequestBody): ApiResponse<HealthResponse>

    @POST("get_sub_plan_list")
    suspend fun getSubPlanList(@Body body: RequestBody): ApiResponse<RspSubPlanList>

    @POST("upload_tumor_list")
    suspend fun uploadTumorList(@Body body: RequestBody): ApiResponse<MMVoid>

    /**
     * Unlike uploadTumorList, this returns a payload, RspAttrAdd, rather than MMVoid.
     */
    @POST("upload_tumor_attr_list")
    suspend fun uploadTumorAttrList(@Body body: RequestBody): ApiResponse<RspAttrAdd>

    /**
     * Removal takes the same RequestBody form, so the attribute that is removed is set by the body
     * the caller builds.
     */
    @POST("remove_tumor_attr")
    suspend fun removeTumorAttr(@Body body: RequestBody): ApiResponse<MMVoid>

    /** The image store: result_info is the stored image's URL. */
    @Multipart
    @POST("upload_image")
    suspend fun uploadImage(@Part file: MultipartBody.Part): ApiResponse<String>
}
