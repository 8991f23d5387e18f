/*
 * TextView extensions: one sets the verification-code button's enabled state and countdown text,
 * the other makes given substrings clickable. makeLinks wraps each found substring in a
 * ClickableSpan. It then installs LinkMovementMethod and sets the text back as spannable, so the
 * spans receive clicks.
 */
package com.taltazo.utils

import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.taltazo.R

/**
 * 设置验证码按钮状态
 */
fun TextView.setCaptchaState(
    millisUntilFinished: Long,
    isEnabled: Boolean = true
) {
    this.isEnabled = isEnabled
    //设置验证码按钮效果
    text = if (isEnabled) context.getString(R.string.string_get_verify)
    else context.getString(R.string.resend_captcha, (millisUntilFinished / 1000).coerceAtLeast(1))
}

/**
 * Turns each given text into a clickable link inside this TextView.
 */
fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    var startIndexOfLink = -1
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = textPaint.linkColor
                textPaint.isUnderlineText = false
            }

            override fun onClick(view: View) {
                // clear the selection left by the click
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }
        // Each search starts after the previous match, so links must appear in text order; a
        // missing link resets the index to -1, making the next search restart at the beginning.
        startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)
        if (startIndexOfLink == -1) continue
        spannableString.setSpan(
            clickableSpan,
            startIndexOfLink,
            startIndexOfLink + link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // Without this movement method, touches on the ClickableSpans would not reach onClick.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}
