package com.taltazo.net.repository

import com.google.gson.Gson
import com.taltazo.net.RetrofitClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

open class BaseDataSource {

    protected val mService: ApiService by lazy { RetrofitClient.getService() }

    /**
     * The map as a JSON body. Its content type lets BodyInterceptor add the common keys and the sign.
     */
    protected fun parseBody(map: Map<String, Any>): RequestBody =
        Gson().toJson(map).toRequestBody("application/json; charset=utf-8".toMediaType())
}
