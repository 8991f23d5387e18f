/*
 * Contract for node row views: fill the row from a node list and toggle its first connector line.
 */
package com.taltazo.ui.widget

interface IThreeNodeOpt {

    fun setNodeListInfo(list: MutableList<NodeInfo>)

    fun setHideFirstLine(hide: Boolean)

}
