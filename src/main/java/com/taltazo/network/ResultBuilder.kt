/*
 * Holds replaceable per-outcome callbacks, each a no-op by default, with the Boolean-returning
 * ones returning false.
 */
package com.taltazo.network

class ResultBuilder<T> {
    var onSuccess: (T) -> Unit = {}
    var onEmpty: () -> Unit = {}
    var onFailed: (errorCode: Int, errorMsg: String?) -> Boolean = { _, _ -> false }
    var onError: (e: Throwable) -> Boolean = { false }
    var onLoad: () -> Boolean = { false }
    var onComplete: () -> Boolean = { false }
}
