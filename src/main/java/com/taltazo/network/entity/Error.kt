/*
 * Wraps an exception and also stores it in the base error field.
 */
package com.taltazo.network.entity

data class Error<T>(val exception: Throwable) : ApiResponse<T>(error = exception)
