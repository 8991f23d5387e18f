package com.taltazo.architecture.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.taltazo.bean.NoticeBean

/**
 * A notice bar: shows one notice at a time (its toString, the title), turning to the next every
 * few seconds, and reports the shown notice when clicked.
 */
class NoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var list: List<NoticeBean> = emptyList()
    private var index = 0

    private val turn = object : Runnable {
        override fun run() {
            if (list.size > 1) {
                show((index + 1) % list.size)
                postDelayed(this, INTERVAL)
            }
        }
    }

    fun setData(data: List<NoticeBean>) {
        list = data
        removeCallbacks(turn)
        show(0)
        postDelayed(turn, INTERVAL)
    }

    fun setItemClickListener(listener: (NoticeBean?) -> Unit) {
        setOnClickListener { listener(list.getOrNull(index)) }
    }

    private fun show(position: Int) {
        index = position
        text = list.getOrNull(position)?.toString() ?: ""
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(turn)
    }

    companion object {
        private const val INTERVAL = 3000L
    }
}
