/*
 * Hooks that an application implements to react when an HTTP response carries the invalid-login
 * code.
 */
package com.taltazo.architecture.base

interface AppProvider {

    fun startLoginActivity()

    fun getHttpLoginInvalidCode(): Int
}
