/*
 * Holds four compile-time string constants, each equal to its own name in lowercase.
 */
package com.taltazo.utils

object IntentKey {
    const val HTML5_LOAD_URL = "html5_load_url"
    const val HTML5_TITLE = "html5_title"
    const val CONFIG_TYPE = "config_type"
    const val NOTICE_ID = "notice_id"
}
