/*
 * Holds one drawing attribute: a type code that defaults to 100, and its value as text.
 */
package com.taltazo.bean

data class ImageAttr(
    val attr_type: Int = 100, //画图类型，默认是100

    val attr_value: String //心率值（0-400）

)
