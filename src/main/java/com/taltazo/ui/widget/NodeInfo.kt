package com.taltazo.ui.widget

/**
 * Data handed to a node view's refreshData; index is shown as the node's count, e.g. 第三次.
 */
data class NodeInfo(
    val nodeType: String,
    val isComplete: Boolean,
    val index: Int
)
