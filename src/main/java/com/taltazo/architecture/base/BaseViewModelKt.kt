@file:JvmName("BaseViewModelKt")

package com.taltazo.architecture.base

/**
 * Page 1 or lower replaces the list; higher pages append. With old [a, b] and new [c], page 2
 * gives [a, b, c] and page 1 gives [c].
 */
fun <T> mergeList(oldList: List<T>?, newList: List<T>?, curPage: Int = 1): List<T> {
  return if (curPage > 1) {
    mutableListOf<T>().apply {
      if(null != oldList) addAll(oldList)
      if(null != newList) addAll(newList)
    }.toList()
  } else newList ?: emptyList()
}
