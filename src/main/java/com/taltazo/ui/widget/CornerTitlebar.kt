/*
 * A title bar view that inflates its corner layout into itself and lets the host set the title
 * text, show or hide the right nav item, and attach click callbacks to the back icon and the right
 * nav item.
 */
package com.taltazo.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.taltazo.databinding.LayoutTitlebarCornerBinding

class CornerTitlebar : ConstraintLayout {

    // Only the view is updated; the stored value keeps its initial state
    var title = ""
        set(value) {
            mBinding.tvTitle.text = value
        }

    var isShowRight = false
        set(value) {
            mBinding.tvRightNav.isVisible = value
        }

    /**
     * The layout is inflated with this view as parent, so its children attach directly. The
     * property initializers above write their fields without calling the setters, so the setters
     * do not touch the binding before it exists.
     */
    private val mBinding = LayoutTitlebarCornerBinding.inflate(LayoutInflater.from(context), this)

    fun onBack(call: () -> Unit) {
        // Each call replaces any earlier back listener, so only the last callback runs.
        mBinding.ivBack.setOnClickListener { call() }
    }

    fun rightClick(call: () -> Unit) {
        mBinding.tvRightNav.setOnClickListener { call() }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

}
