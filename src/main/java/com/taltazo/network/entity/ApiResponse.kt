/*
 * Models a network result as an ApiResponse holding Gson-mapped data, result code and error
 * message, with subtypes for success, empty, failure, exception, loading and completion. The
 * companion builds each state. parseData handles one response and launchAndCollectIn handles a
 * Flow of them, each sending the response to the callback for its state.
 */
package com.taltazo.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

open class ApiResponse<T>(
    @SerializedName("result_info") open val data: T? = null,
    @SerializedName("result_code") open val errorCode: Int = -1,
    @SerializedName("err_msg") open val errorMsg: String? = null,
    open val error: Throwable? = null
) : Serializable {

    /**
     * True only when errorCode is 200; instances built with the default code of -1, such as Empty,
     * Completed and Error, report false.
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
         * Unchecked cast of the shared Completed object; generics are erased at runtime, so one
         * instance serves every T without allocating.
         */
        fun <T> completed(): ApiResponse<T> = Completed as ApiResponse<T>

        /**
         * Same unchecked cast, applied to the shared Loading object.
         */
        fun <T> loading(): ApiResponse<T> = Loading as ApiResponse<T>
    }
}

/**
 * 直接解析UI响应
 *
 * @param onSuccess 当网络返回成功时回调
 * @param onEmpty 当网络返回成功且数据为空时回调
 * @param onFailed 后台返回错误时回调
 * @param onError 网络或其他异常时回调
 * @param onLoad 正在加载..
 * @param onComplete 数据接收结束，在onSuccess,onEmpty,onFailed,onError之后回调
 */
inline fun <T> ApiResponse<T>.parseData(
    onSuccess: (data: T) -> Unit = {},
    onEmpty: () -> Unit = {},
    onFailed: (code: Int, message: String?) -> Unit = { _, _ -> },
    onError: (e: Throwable) -> Unit = {},
    onLoad: () -> Unit = {},
    onComplete: () -> Unit = {}
) {
    // Used as a statement, so a Completed or plain ApiResponse matches no branch and triggers no
    // callback.
    when (this) {
        is Success -> {
            onSuccess(response)
            onComplete()
        }
        is Empty -> {
            onEmpty()
            onComplete()
        }
        is Failed -> {
            onFailed(errorCode, errorMsg)
            onComplete()
        }
        is Error -> {
            onError(exception)
            onComplete()
        }
        is Loading -> {
            // Loading is not terminal, so onComplete is not called.
            onLoad()
        }
    }
}

/**
 * 直接解析流程并收集
 *
 * @param onLoad 正在加载时的回调
 * @param onSuccess 当网络返回成功时回调
 * @param onEmpty 当网络返回成功且数据为空时回调
 * @param onFailed 后台返回错误时回调
 * @param onError 网络或其他异常时回调
 * @param onComplete 数据接收结束，在onSuccess,onEmpty,onFailed,onError之后回调
 */
inline fun <T> Flow<ApiResponse<T>>.launchAndCollectIn(
    viewModelScope: CoroutineScope,
    crossinline onLoad: () -> Unit = {},
    crossinline onFailed: (code: Int, message: String?) -> Unit = { _, _ -> },
    crossinline onError: (e: Throwable) -> Unit = {},
    crossinline onComplete: () -> Unit = {},
    crossinline onEmpty: () -> Unit = {},
    crossinline onSuccess: (data: T) -> Unit = {}
) {
    // The callbacks are crossinline because they run inside the onEach lambda. launchIn starts
    // collection in the given scope and its Job is dropped, so collection ends only when that
    // scope is cancelled.
    this.onEach {
        when (it) {
            is Success -> {
                onSuccess(it.response)
                onComplete()
            }
            is Empty -> {
                onEmpty()
                onComplete()
            }
            is Failed -> {
                onFailed(it.errorCode, it.errorMsg)
                onComplete()
            }
            is Error -> {
                onError(it.exception)
                onComplete()
            }
            is Loading -> onLoad()
        }
    }.launchIn(viewModelScope)
}
