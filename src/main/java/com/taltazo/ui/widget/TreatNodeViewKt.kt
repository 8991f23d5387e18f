@file:JvmName("TreatNodeViewKt")

package com.taltazo.ui.widget

// Converts a positive integer to Chinese numerals, e.g. 12 -> 十二 style digits with units
fun number2chinese(src: Int): String {
    val preNum = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    // Twelve units cover twelve digits; an Int has at most ten.
    val IntUnit = arrayOf("", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千")
    var tmpNum: Int = src
    var unitIndex = 0
    var chnStr = ""
    // Zero or a negative input skips the loop and returns "".
    while (tmpNum > 0) {
        val tmp = tmpNum % 10
        chnStr = "${preNum[tmp]}${IntUnit[unitIndex]}$chnStr"
        tmpNum /= 10
        unitIndex++
    }
    chnStr = chnStr.replace("零[千百十]".toRegex(), "零")

    chnStr = chnStr.replace("零+万".toRegex(), "万")

    chnStr = chnStr.replace("零+亿".toRegex(), "亿")

    // For example 10 ends as "一十", not "十"; 100000000 reduces to "一亿".
    chnStr = chnStr.replace("亿万".toRegex(), "亿零")

    chnStr = chnStr.replace("零+".toRegex(), "零")

    chnStr = chnStr.replace("零$".toRegex(), "")
    return chnStr
}
