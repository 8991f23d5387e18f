/*
 * A plain view that only shows a shape drawable background, read from the same ShapeView
 * attributes as ShapeTextView plus four per-corner radii. Every value is read in init, the typed
 * array is recycled, and the drawable is set once; there is no setter for later changes.
 */
package com.taltazo.architecture.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.taltazo.architecture.R
import com.taltazo.architecture.util.shapeDrawable

class ShapeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeView)
        val strokeWidth = ta.getDimension(R.styleable.ShapeView_comm_ui_stroke_width, 0f)
        val strokeColor = ta.getColor(R.styleable.ShapeView_comm_ui_stroke_color, Color.WHITE)
        val solidColor = ta.getColor(R.styleable.ShapeView_comm_ui_solid_color, Color.WHITE)
        val radius = ta.getDimension(R.styleable.ShapeView_comm_ui_corners_radius, 0f)
        // Each corner radius defaults to 0 when absent; how it combines with the overall radius is
        // decided inside shapeDrawable.
        val topLeftRadius = ta.getDimension(R.styleable.ShapeView_comm_ui_top_left_radius, 0f)
        val topRightRadius = ta.getDimension(R.styleable.ShapeView_comm_ui_top_right_radius, 0f)
        val bottomLeftRadius = ta.getDimension(R.styleable.ShapeView_comm_ui_bottom_left_radius, 0f)
        val bottomRightRadius =
            ta.getDimension(R.styleable.ShapeView_comm_ui_bottom_right_radius, 0f)
        // Recycling must come after the last read, because a recycled TypedArray may no longer be
        // read.
        ta.recycle()
        // This is View's own setBackground, which takes a Drawable, not the four-value overload
        // that ShapeTextView defines.
        setBackground(
            shapeDrawable(
                strokeWidth.toInt(),
                strokeColor,
                solidColor,
                radius.toInt(),
                topLeftRadius.toInt(),
                topRightRadius.toInt(),
                bottomLeftRadius.toInt(),
                bottomRightRadius.toInt()
            )
        )
    }
}
