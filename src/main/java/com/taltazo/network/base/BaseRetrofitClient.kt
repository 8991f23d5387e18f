/*
 * Supplies Retrofit service proxies that share one lazily built OkHttpClient with BASIC logging
 * and a five-second connect timeout; subclasses adjust that client through handleBuilder.
 */
package com.taltazo.network.base

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseRetrofitClient {

    companion object CLIENT {
        private const val TIME_OUT = 5
    }

    /**
     * handleBuilder runs once, on first use and after the defaults are set, so a subclass can
     * replace the timeout or add interceptors.
     */
    private val client : OkHttpClient by lazy {
        val builder = OkHttpClient.Builder().apply {
            addInterceptor(httpLoggingInterceptor)
            //Default timeout for new connections.
            connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
        }

        //configure OkHttpClient.Builder
        handleBuilder(builder)

        builder.build()
    }

    private val httpLoggingInterceptor: HttpLoggingInterceptor
        get() {
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BASIC
            return logging
        }

    abstract fun handleBuilder(builder: OkHttpClient.Builder)

    /**
     * Each call builds a new Retrofit with Gson conversion around the shared client.
     */
    open fun <Service> getService(serviceClass: Class<Service>, baseUrl: String): Service =
        Retrofit.Builder().apply {
            client(client)
            addConverterFactory(GsonConverterFactory.create())
            baseUrl(baseUrl)
        }.build().create(serviceClass)
}
