/*
 * Singleton marking a request in progress, typed as ApiResponse<Any> with no payload.
 */
package com.taltazo.network.entity

object Loading : ApiResponse<Any>()
