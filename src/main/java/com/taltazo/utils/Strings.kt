/*
 * String helpers: one colours chosen substrings in a SpannableString, the other returns the
 * lowercase hex MD5 digest of the string's bytes.
 */
package com.taltazo.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 变色
 * @param highlightTexts 传入变色的文字
 */
fun String.highlightColor(
        highlightColor: Int, vararg highlightTexts: String
): SpannableString {
    val ss = SpannableString(this)
    for (highlightText in highlightTexts) {
        // Only the first occurrence is coloured, so "abcabc" with "bc" colours indices 1 to 3 and
        // leaves the second "bc" plain.
        val start = ss.indexOf(highlightText)
        val end = start + highlightText.length
        // Texts that are not found are skipped instead of failing.
        if (start < 0 || end > this.length) {
            continue
        }
        val foregroundColorSpan = ForegroundColorSpan(highlightColor)
        ss.setSpan(
                foregroundColorSpan,
                start,
                start + highlightText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return ss
}

/**
 * Hashes the UTF-8 bytes of the string and returns 32 hex characters, or a blank string if MD5 is
 * unavailable.
 */
fun String.encodeByMD5(): String {
    try { // Create MD5 Hash
        val digest: MessageDigest = MessageDigest.getInstance("MD5")
        digest.update(toByteArray())
        val messageDigest: ByteArray = digest.digest()
        val hexString = StringBuffer()
        for (aMessageDigest in messageDigest) {
            // Masking turns the signed byte into 0..255, so -1 gives "ff" instead of a negative
            // value.
            var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
            // Pads single digits, so byte 10 gives "a" and then "0a", which keeps every byte at
            // two characters.
            while (h.length < 2) h = "0$h"
            hexString.append(h)
        }
        return hexString.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    return ""
}
