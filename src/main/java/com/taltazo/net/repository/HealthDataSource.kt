/*
 * Turns each health-screen call into a JSON request body and passes it to the shared ApiService,
 * returning the server's ApiResponse unchanged. Calls without parameters still send a body, built
 * from an empty map. Lists go into the map as a single JSON string rather than a nested array. The
 * image upload works differently: it sends a multipart form and turns every failure into null.
 */
package com.taltazo.net.repository

import com.google.gson.Gson
import com.taltazo.bean.HealthResponse
import com.taltazo.bean.MMVoid
import com.taltazo.bean.RspAttrAdd
import com.taltazo.bean.RspSubPlanList
import com.taltazo.bean.TumorInfo
import com.taltazo.network.entity.ApiResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Apart from the lazily built service it inherits, it holds no state, so one instance can serve
 * several callers.
 */
class HealthDataSource : BaseDataSource() {

    // 健康信息
    suspend fun getHealthInfo(): ApiResponse<HealthResponse> =
        mService.getHealthInfo(parseBody(mutableMapOf()))

    // 方案详情
    suspend fun getSubPlanList(patient_main_plan_id: String): ApiResponse<RspSubPlanList> =
        mService.getSubPlanList(parseBody(mapOf("patient_main_plan_id" to patient_main_plan_id)))

    // 上传肿瘤大小
    suspend fun uploadTumorList(patient_sub_plan_check_id: String, tumorList: List<TumorInfo>): ApiResponse<MMVoid> =
        mService.uploadTumorList(parseBody(mapOf(
            "patient_sub_plan_check_id" to patient_sub_plan_check_id,
            "tumor_list" to Gson().toJson(tumorList)
        )))

    // 添加肿瘤图片
    suspend fun uploadTumorAttrList(patient_sub_plan_check_id: String, attr_type: String, attr_value: String): ApiResponse<RspAttrAdd> =
        mService.uploadTumorAttrList(parseBody(mapOf(
            "patient_sub_plan_check_id" to patient_sub_plan_check_id,
            "attr_type" to attr_type,
            "attr_value" to attr_value
        )))

    // 删除肿瘤图片
    suspend fun removeTumorAttr(patient_sub_plan_check_id: String, curative_effect_attr_id: String): ApiResponse<MMVoid> =
        mService.removeTumorAttr(parseBody(mapOf(
            "patient_sub_plan_check_id" to patient_sub_plan_check_id,
            "curative_effect_attr_id" to curative_effect_attr_id
        )))

    /**
     * Uploads the image file to the image store and returns its URL, or null when the upload fails.
     */
    suspend fun uploadImageToAliYun(path: String, callback: Any?): String? = runCatching {
        val file = File(path)
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType()))
        // A reply whose isSuccess is false gives null, just as a thrown error does, so callers see
        // a single failure value. A file that cannot be read throws inside the call, and
        // runCatching catches it.
        mService.uploadImage(part).takeIf { it.isSuccess }?.data
    }.getOrNull()
}
