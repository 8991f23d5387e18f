/*
 * Wraps a successful API payload and passes it to the ApiResponse constructor.
 */
package com.taltazo.network.entity

data class Success<T>(val response: T) : ApiResponse<T>(response)
