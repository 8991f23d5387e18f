package com.taltazo.ui.widget

/**
 * Data handed to a node view's refreshData; index is carried along, not read by these views.
 */
data class NodeInfo(
    val nodeType: String,
    val isComplete: Boolean,
    val index: Int
)
