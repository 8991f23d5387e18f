/*
 * Shows a dropdown list under an anchor view and reports the picked item. showPop builds a
 * QuickPopup from the dropdown layout and shows it. It then fills the popup's RecyclerView with a
 * DialogListAdapter and gives it a white rounded background. A click looks the item up in the
 * caller's list by position, closes the popup, then hands the item to the caller; closing also
 * runs the optional dismiss callback.
 */
package com.taltazo.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltazo.R
import com.taltazo.adapter.DialogListAdapter
import com.taltazo.architecture.ktx.colorOf
import com.taltazo.architecture.ktx.dp2px
import com.taltazo.architecture.util.shapeDrawable
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

class DropdownPop {
    /**
     * The list is wired after show() returns, so the popup's content view already exists when
     * list_rl is looked up.
     */
    fun <T> showPop(context: Context, anchorView: View, optionList: List<T>, mOnDismiss: (() -> Unit)? = null, onItemClick: (data: T) -> Unit) {
        val gradePopup = QuickPopupBuilder.with(context)
            .contentView(R.layout.layout_dropdown_pop)
            .config(popupConfig())
            .show(anchorView)
        // Runs for every dismissal, including the one triggered by an item click, so mOnDismiss
        // fires before onItemClick.
        gradePopup.onDismissListener = object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                mOnDismiss?.invoke()
            }
        }
        val view = gradePopup.contentView.findViewById<RecyclerView>(R.id.list_rl)
        val adapter = getAdapter(optionList, gradePopup, onItemClick)
        view.adapter = adapter
        view.background = getPopBg(context)
    }

    /**
     * Places the popup below the anchor with no blurred or aligned background layer.
     */
    private fun popupConfig() = QuickPopupConfig()
        .blurBackground(false)
        .alignBackground(false)
        .alignBackgroundGravity(Gravity.TOP)
        .gravity(Gravity.BOTTOM)

    /**
     * White fill with corners of 4dp, converted to pixels for the device density.
     */
    private fun getPopBg(context: Context): Drawable = shapeDrawable(
        color = colorOf(R.color.white),
        radius = context.dp2px(4)
    )

    /**
     * The adapter holds a mutable copy, but clicks read from the caller's original list, so both
     * must keep the same order.
     */
    private fun <T> getAdapter(optionList: List<T>, gradePopup: QuickPopup, onItemClick: (T) -> Unit): DialogListAdapter<T> = DialogListAdapter<T>(optionList.toMutableList()).apply {
        setOnItemClickListener { _, _, position ->
            val data = optionList[position]
            // The popup is closed first, so onItemClick runs with the dropdown already gone.
            gradePopup.dismiss()
            onItemClick.invoke(data)
            notifyDataSetChanged()
        }
    }
}
