/*
 * A two-tab login switcher. Tapping a tab only reports its mode through onChange. The host must
 * then call showTab with that mode to highlight the tab text and show its cursor. Taps never
 * change the view's own appearance.
 */
package com.taltazo.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import com.taltazo.R
import com.taltazo.architecture.ktx.colorOf
import com.taltazo.databinding.ItemLoginTabBinding

class LoginTabLayout : ConstraintLayout {

    private val binding = ItemLoginTabBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This defaults to a no-op, so taps before a callback is assigned do nothing.
     */
    var onChange: (Int) -> Unit = {}

    // 0: phone login, 1: password login
    fun showTab(loginMode: Int) {
        when (loginMode) {
            0 -> {
                binding.tvTabPhone.setTextColor(colorOf(R.color.black_33))
                binding.tvTabPwd.setTextColor(colorOf(R.color.color_949494))
            }
            1 -> {
                binding.tvTabPhone.setTextColor(colorOf(R.color.color_949494))
                binding.tvTabPwd.setTextColor(colorOf(R.color.black_33))
            }
            else -> {}
        }
        // For a mode other than 0 or 1, the text colours stay as they were. Both cursors show,
        // because neither comparison matches.
        binding.tvCursorPhone.isInvisible = loginMode == 1
        binding.tvCursorPwd.isInvisible = loginMode == 0
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding.let {
            it.tvTabPhone.setOnClickListener { onChange(0) }
            it.tvTabPwd.setOnClickListener { onChange(1) }
        }
    }

}
