/*
 * Runs an API call as a Flow that first emits a loading response and then one classified result,
 * with both emissions on the IO dispatcher. Thrown exceptions become errors, unsuccessful
 * responses become failures carrying their code and message, and successful ones become empty or
 * success depending on their data.
 */
package com.taltazo.network.base

import com.taltazo.network.entity.ApiResponse
import com.taltazo.network.entity.Error
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

open class BaseRepository {

    val ioDispatcher : CoroutineContext by lazy { Dispatchers.IO }

    /**
     * Requesting Data from server
     *
     * @param block: function that calls the API
     * @return desired object wrapped inside the [ApiResponse]
     */
    fun <T> safeApiCall(block: suspend () -> ApiResponse<T>) : Flow<ApiResponse<T>> =
        flow {
            emit(executeHttp(block))
        }.onStart { /* show loading effect */ emit(ApiResponse.loading<T>()) }.flowOn(ioDispatcher)

    /**
     * handle http request result
     */
    private suspend fun <T> executeHttp(block: suspend () -> ApiResponse<T>): ApiResponse<T> {
        // Any Throwable from block is caught here and turned into an error response instead of
        // ending the flow.
        return runCatching { block() }.fold(
            onSuccess = {
                handleHttpOk(it)
            },
            onFailure = {
                handleHttpError(it)
            }
        )
    }

    /**
     * request error
     */
    private fun <T> handleHttpError(error: Throwable): Error<T> = ApiResponse.error(error)

    /**
     * process response
     */
    private fun <T>  handleHttpOk(response: ApiResponse<T>): ApiResponse<T> {
        return if(response.isSuccess) {
            getHttpSuccessResponse(response)
        } else {
            ApiResponse.failed(response.errorCode, response.errorMsg)
        }
    }

    private fun <T> getHttpSuccessResponse(ret: ApiResponse<T>) : ApiResponse<T> {
        val data = ret.data
        // An empty List counts as no data, so a successful response holding emptyList() yields
        // empty, while an empty string or map still yields success.
        if(data == null || (data is List<*> && data.isEmpty())) {
            return ApiResponse.empty()
        }
        return ApiResponse.success(data)
    }

}
