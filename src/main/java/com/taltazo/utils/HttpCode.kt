/*
 * Holds two compile-time integer constants with distinct values, 2100 and 4100, and no other
 * state.
 */
package com.taltazo.utils

object HttpCode {
    const val TOKEN_INVALID = 2100
    const val USER_NON_EXISTENT = 4100
}
