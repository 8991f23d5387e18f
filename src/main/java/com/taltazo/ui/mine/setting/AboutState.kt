/*
 * Immutable screen state holding the fetched HTML content, null until loaded.
 */
package com.taltazo.ui.mine.setting

import com.taltazo.architecture.base.State

data class AboutState(
    val content: String? = null
) : State
