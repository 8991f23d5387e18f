/*
 * Shared dataless completion marker, cast to any T by completed().
 */
package com.taltazo.network.entity

object Completed : ApiResponse<Any>()
