/*
 * One-off notices that BaseViewModel sends when a result callback leaves them unhandled.
 */
package com.taltazo.architecture.base

/**
 * 事件
 */
sealed class Event {
  object Loading : Event()
  object Completed : Event()
  data class Exception(val ex: Throwable) : Event()
  data class Failed(val code: Int, val message: String?) : Event()
}
