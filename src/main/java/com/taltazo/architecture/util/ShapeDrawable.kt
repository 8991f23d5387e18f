package com.taltazo.architecture.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * A rectangle with a fill, a stroke and rounded corners. The four corner radii replace [radius]
 * when any of them is set.
 */
fun shapeDrawable(
    strokeWidth: Int = 0,
    strokeColor: Int = 0,
    color: Int = 0,
    radius: Int = 0,
    radiusTopStart: Int = 0,
    radiusTopEnd: Int = 0,
    radiusBottomStart: Int = 0,
    radiusBottomEnd: Int = 0,
): Drawable = GradientDrawable().apply {
    setColor(color)
    setStroke(strokeWidth, strokeColor)
    if (radiusTopStart or radiusTopEnd or radiusBottomStart or radiusBottomEnd != 0) {
        cornerRadii = intArrayOf(radiusTopStart, radiusTopStart, radiusTopEnd, radiusTopEnd,
            radiusBottomEnd, radiusBottomEnd, radiusBottomStart, radiusBottomStart).map { it.toFloat() }.toFloatArray()
    } else {
        cornerRadius = radius.toFloat()
    }
}
