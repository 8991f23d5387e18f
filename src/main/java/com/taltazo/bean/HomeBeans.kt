/*
 * Carries a single non-null string property named home, with data-class equality and copy.
 */
package com.taltazo.bean

data class HomeBeans(
    val home: String,
)
