@file:JvmName("BodyInterceptorKt")

package com.taltazo.net.interceptor

import org.json.JSONObject

fun JSONObject.toMap(): Map<String, String> {
    val newMap = linkedMapOf<String, String>()
    keys().forEach { key ->
        newMap[key] = get(key).toString().trim { it <= ' ' }
    }
    return newMap
}
