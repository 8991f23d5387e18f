package com.taltazo.architecture.ktx

import android.view.View
import android.widget.EditText

fun EditText.getNotNullText(): String = text?.toString() ?: ""

/**
 * Shows this view and hides the others.
 */
fun View.showSelfHideOther(vararg others: View) {
    visibility = View.VISIBLE
    others.forEach { it.visibility = View.GONE }
}

/**
 * Hides this view and shows the others.
 */
fun View.hideSelfShowOther(vararg others: View) {
    visibility = View.GONE
    others.forEach { it.visibility = View.VISIBLE }
}
