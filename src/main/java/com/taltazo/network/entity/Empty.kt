/*
 * Successful call without data; errorCode stays -1, so isSuccess is false.
 */
package com.taltazo.network.entity

class Empty<T> : ApiResponse<T>()
