/*
 * Supplies the app's single ApiService, built by the base client against BASE_URL, and attaches
 * BodyInterceptor to the OkHttp client it configures.
 */
package com.taltazo.net

import com.taltazo.net.interceptor.BodyInterceptor
import com.taltazo.net.repository.ApiService
import com.taltazo.network.base.BaseRetrofitClient
import okhttp3.OkHttpClient

object RetrofitClient : BaseRetrofitClient() {

    // The system property taltazo.base.url points the app at another backend.
    private val BASE_URL = System.getProperty("taltazo.base.url", "http://api.clinic.example:7002/api/")

    /**
     * Created on the first getService() call and reused after that, so the base URL must be set
     * before that call.
     */
    private val serviceLazy = lazy { getService(ApiService::class.java,BASE_URL) }

    fun getService(): ApiService = serviceLazy.value

    override fun handleBuilder(builder: OkHttpClient.Builder) {
        builder.addInterceptor(BodyInterceptor())
    }


}
