/*
 * Pairs a list of nodes with the index of the line they belong to.
 */
package com.taltazo.ui.widget

data class LineInfo(
    val list: MutableList<NodeInfo>,
    val lineIndex: Int
)
