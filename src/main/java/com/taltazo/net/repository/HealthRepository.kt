/*
 * Wraps HealthDataSource calls for health info, sub-plans and tumor data in safeApiCall, and
 * uploads picked images as flows of ApiResponse. Both upload methods read and fill the shared
 * uploadedUrls cache, so an image whose remoteUrlKey already maps to a URL is not sent again. The
 * resulting URL is then written back onto the LocalMedia. Upload flows emit loading first and run
 * on ioDispatcher.
 */
package com.taltazo.net.repository

import android.util.Log
import com.luck.picture.lib.entity.LocalMedia
import com.taltazo.bean.TumorInfo
import com.taltazo.bean.getCurUsedPath
import com.taltazo.bean.remoteUrlKey
import com.taltazo.bean.remoteUrl
import com.taltazo.network.base.BaseRepository
import com.taltazo.network.entity.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class HealthRepository : BaseRepository() {

    private val dataSource by lazy { HealthDataSource() }

    // Remote URLs of already uploaded images, keyed by their remote url key
    var uploadedUrls = mutableMapOf<String,String>()

    fun getHealthInfo() = safeApiCall {
        dataSource.getHealthInfo()
    }

    fun getSubPlanList(patient_main_plan_id: String) = safeApiCall {
        dataSource.getSubPlanList(patient_main_plan_id)
    }

    fun uploadTumorList(patient_sub_plan_check_id : String,tumorList: List<TumorInfo>) = safeApiCall {
        dataSource.uploadTumorList(patient_sub_plan_check_id,tumorList)
    }

    fun uploadTumorAttrList(patient_sub_plan_check_id : String,
                        attr_type: String,
                        attr_value: String
    ) = safeApiCall {
        dataSource.uploadTumorAttrList(patient_sub_plan_check_id,attr_type,attr_value)
    }

    fun removeTumorAttr(patient_sub_plan_check_id: String,curative_effect_attr_id:String) = safeApiCall {
        dataSource.removeTumorAttr(patient_sub_plan_check_id,curative_effect_attr_id)
    }

    /**
     * Images are uploaded one at a time in list order. A failed image emits failed(-1) but the
     * loop goes on, and success("") is always emitted at the end. For example, with three images
     * where the second fails, a collector sees loading, then failed, then success.
     */
    fun uploadImgList(localMedias:ArrayList<LocalMedia>) = flow {
        localMedias.forEach {
            var url = uploadedUrls.get(it.remoteUrlKey)
            if(url.isNullOrEmpty())
            {
                url = dataSource.uploadImageToAliYun(it.getCurUsedPath(),null)
                if(url.isNullOrEmpty())
                {
                    emit(ApiResponse.failed(-1,"上传失败"))
                }
                else{
                    Log.e("wcz","upload sucess = ${url}")
                    // Only non-empty URLs are cached, so a failed image is uploaded again on the
                    // next call.
                    uploadedUrls.put(it.remoteUrlKey,url)
                }
            }
            else{
                Log.e("wcz","url has exit = ${url}")
            }
            // url is null only when the cache missed and the upload returned null; an empty result
            // is still assigned.
            url?.let { url->
                it.remoteUrl = url
            }
        }

        emit(ApiResponse.success(""))
    }
        .onStart {
            emit(ApiResponse.loading())
        }
        .flowOn(ioDispatcher)

    fun uploadOneImg(localMedia:LocalMedia) = flow {
        var url = uploadedUrls.get(localMedia.remoteUrlKey)
        if(url.isNullOrEmpty())
        {
            url = dataSource.uploadImageToAliYun(localMedia.getCurUsedPath(),null)
            if(url.isNullOrEmpty())
            {
                emit(ApiResponse.failed(-1,"上传失败"))
            }
            else{
                Log.e("wcz","upload sucess = ${url}")
                uploadedUrls.put(localMedia.remoteUrlKey,url)
            }
        }
        else{
            Log.e("wcz","url has exit = ${url}")
        }
        url?.let {
            localMedia.remoteUrl = it
        }
        // This runs after a failed emit too, so success may carry a null or empty url.
        emit(ApiResponse.success(url))
    }
        .onStart {
            emit(ApiResponse.loading())
        }
        .flowOn(ioDispatcher)
}
