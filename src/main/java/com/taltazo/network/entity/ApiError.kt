package com.taltazo.network.entity

/**
 * @param code API 返回错误码
 * @param message 错误信息
 */
class ApiError(val code: Int, message: String? = null) : RuntimeException(message){
    /**
     * Only code 200 counts as success; every other code is a failure.
     */
    fun isSuccess(): Boolean = code == 200
}
