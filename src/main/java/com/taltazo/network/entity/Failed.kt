/*
 * Error outcome of an API call, carrying a numeric code and optional message.
 */
package com.taltazo.network.entity

data class Failed<T>(override val errorCode: Int, override val errorMsg: String?) :
    ApiResponse<T>(errorCode = errorCode, errorMsg = errorMsg)
