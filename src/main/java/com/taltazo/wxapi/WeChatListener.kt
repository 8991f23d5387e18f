/*
 * Callback that receives the login code WXEntryActivity reads from a successful WeChat auth
 * response.
 */
package com.taltazo.wxapi

interface WeChatListener {

    fun onCodeCallBack(code: String)

}
