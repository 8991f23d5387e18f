/*
 * Sealed set of one-shot UI effects: loading toggle, toast text, typed success payload, or
 * nothing.
 */
package com.taltazo.architecture.base

sealed class ViewEffect {
    data class ShowLoading(val isShow: Boolean) : ViewEffect()

    data class ShowToast(val message: String) : ViewEffect()

    data class Success<out T>(val data: T) : ViewEffect()

    object Empty : ViewEffect()
}
