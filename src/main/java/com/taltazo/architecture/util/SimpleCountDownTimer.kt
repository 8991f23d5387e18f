package com.taltazo.architecture.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object SimpleCountDownTimer {
    /**
     * Emits the milliseconds left, once per [interval], from [millisInFuture] down to the last tick.
     */
    fun create(millisInFuture: Long = 60_000, interval: Long = 1_000): Flow<Long> = flow {
        var left = millisInFuture
        while (left > 0) {
            emit(left)
            delay(interval)
            left -= interval
        }
    }
}
