package com.taltazo.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field has a default, so subclasses that pass nothing get data null and errorCode -1.
 */
open class ApiResponse<T>(
    @SerializedName("result_info") open val data: T? = null,
    @SerializedName("result_code") open val errorCode: Int = -1,
    @SerializedName("err_msg") open val errorMsg: String? = null,
    open val error: Throwable? = null
) : Serializable {

    /**
     * Empty, Error and Completed keep the default -1, so this is false for them even though Empty
     * means a successful reply.
     */
    val isSuccess: Boolean
        get() = errorCode == 200

    override fun toString(): String {
        return "ApiResponse(data=$data, errorCode=$errorCode, errorMsg=$errorMsg, error=$error)"
    }

    companion object {
        fun <T> success(data: T): Success<T> = Success(data)

        fun <T> empty(): Empty<T> = Empty()

        fun <T> failed(code: Int = -1, message: String?): Failed<T> = Failed(code, message)

        fun <T> error(exception: Throwable): Error<T> = Error(exception)

        /**
         * The cast to T is unchecked, and every caller gets the same Completed instance whatever T
         * is.
         */
        fun <T> completed(): ApiResponse<T> = Completed as ApiResponse<T>

        fun <T> loading(): ApiResponse<T> = Loading as ApiResponse<T>
    }
}
