/*
 * Describes an app version. Gson's SerializedName maps the snake_case JSON keys to shorter Kotlin
 * names, while state and automatic keep their own keys and are non-null Ints.
 */
package com.taltazo.bean

import com.google.gson.annotations.SerializedName

data class VersionInfo(
    @SerializedName("application_down_url") val appUrl: String?,
    @SerializedName("application_type") val appType: Int?,
    @SerializedName("application_update_desc") val updateDesc: String?,//			"测试",
    @SerializedName("application_version_id") val versionName: String?,// 0.0.10
    @SerializedName("version_code") val versionCode: Int?,//			10,
    val state: Int,
    val automatic: Int
)
