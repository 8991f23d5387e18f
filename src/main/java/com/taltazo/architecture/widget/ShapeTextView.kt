/*
 * A text view whose background is a shape drawable built from the ShapeView styleable attributes:
 * stroke width, stroke color, solid color and corner radius. The constructor reads them once,
 * recycles the typed array, then passes them to setBackground, which can be called again later to
 * replace the background.
 */
package com.taltazo.architecture.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.taltazo.architecture.R
import com.taltazo.architecture.util.shapeDrawable

class ShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeView)
        val strokeWidth = ta.getDimension(R.styleable.ShapeView_comm_ui_stroke_width, 0f)
        val strokeColor = ta.getColor(R.styleable.ShapeView_comm_ui_stroke_color, Color.WHITE)
        val solidColor = ta.getColor(R.styleable.ShapeView_comm_ui_solid_color, Color.WHITE)
        val radius = ta.getDimension(R.styleable.ShapeView_comm_ui_corners_radius, 0f)
        ta.recycle()
        // Dimensions are cut to whole pixels by toInt, so a 2.7px stroke becomes 2.
        setBackground(strokeWidth.toInt(), strokeColor, solidColor, radius.toInt())
    }

    fun setBackground(
        strokeWidth: Int = 0,
        strokeColor: Int,
        solidColor: Int = 0x5A,
        radius: Int = 0,
    ) {
        background = shapeDrawable(strokeWidth, strokeColor, solidColor, radius)
    }
}
