/*
 * Adds a fixed gap between RecyclerView items. In a grid it splits the gap across columns and adds
 * a top gap to every row after the first. In a linear list it adds the gap after each item along
 * the scroll axis, with optional gaps before the first item and after the last. Other layout
 * managers get zero offsets.
 */
package com.taltazo.architecture.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(
    private val space: Int,
    private val showLeadingSpace: Boolean = false,
    private val showEndingSpace: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The layout position, which an item being removed keeps while its animation runs.
        val itemPosition = parent.getChildLayoutPosition(view)
        val layoutManager = parent.layoutManager
        // An adapter must be set before layout, or the !! throws.
        val adapter = parent.adapter!!
        val itemCount = adapter.itemCount
        if (layoutManager is GridLayoutManager) {
            val columnCount = layoutManager.spanCount
            val column = itemPosition % columnCount
            // With space 30 and 3 columns, column 0 gets left 0 and right 20, column 1 gets 10 and
            // 10, and column 2 gets 20 and 0. Each cell loses 20 in total, and each gap between
            // neighbours is 30.
            outRect.left = space * column / columnCount
            outRect.right = space * (columnCount - 1 - column) / columnCount
            // Positions below the span count form the first row and get no top gap.
            if (itemPosition >= columnCount) {
                outRect.top = space
            }
        } else if (layoutManager is LinearLayoutManager) {
            if (layoutManager.orientation == RecyclerView.VERTICAL) {
                when (itemPosition) {
                    0 -> {
                        if (showLeadingSpace) {
                            outRect.top = space
                        }
                        // The first item gets a bottom gap whenever more items follow; when it is
                        // the only item it is also the last, so showEndingSpace decides.
                        if (itemCount == 1 && showEndingSpace || itemCount > 1) {
                            outRect.bottom = space
                        }
                    }
                    // Reached only when itemCount > 1, because position 0 is matched first.
                    itemCount - 1 -> {
                        if (showEndingSpace) {
                            outRect.bottom = space
                        }
                    }
                    else -> {
                        outRect.bottom = space
                    }
                }
            } else {
                // Horizontal lists follow the vertical rules, using left and right in place of top
                // and bottom.
                when (itemPosition) {
                    0 -> {
                        if (showLeadingSpace) {
                            outRect.left = space
                        }
                        if (itemCount == 1 && showEndingSpace || itemCount > 1) {
                            outRect.right = space
                        }
                    }
                    itemCount - 1 -> {
                        if (showEndingSpace) {
                            outRect.right = space
                        }
                    }
                    else -> {
                        outRect.right = space
                    }
                }
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }

    }


}
