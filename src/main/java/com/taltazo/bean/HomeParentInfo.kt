/*
 * Wraps the home page data, which Gson reads from the JSON key HomePageInfoVo.
 */
package com.taltazo.bean

import com.google.gson.annotations.SerializedName

data class HomeParentInfo(
    @SerializedName("HomePageInfoVo")
    val parentInfo: HomePageInfo? = null,//	HomePageInfoVo	首页信息
)
