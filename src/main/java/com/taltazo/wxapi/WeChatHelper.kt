/*
 * Lazily created singleton holding the listener that WXEntryActivity notifies with a WeChat login
 * code; set weChatListener before the response arrives, or the code is dropped.
 */
package com.taltazo.wxapi

class WeChatHelper {

    var weChatListener: WeChatListener? = null

    companion object {
        private var mInstance: WeChatHelper? = null

        fun getInstance(): WeChatHelper {
            if (mInstance == null) {
                synchronized(WeChatHelper::class.java) {
                    if (mInstance == null) mInstance = WeChatHelper()
                }
            }
            return mInstance!!
        }
    }

}
