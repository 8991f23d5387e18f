/*
 * Holds the content shown by the HTML5 screen, null until loaded.
 */
package com.taltazo.ui.html5

import com.taltazo.architecture.base.State

data class Html5State(
    val content: String? = null,
) : State
