/*
 * Receives WeChat SDK results: onCreate hands the launching intent to App.mWxApi, which calls back
 * onReq or onResp on this activity. onResp shows a toast for each handled outcome and passes a
 * successful login code to the WeChatHelper singleton's listener. It then closes the activity.
 */
package com.taltazo.wxapi

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.taltazo.App
import com.taltazo.architecture.ktx.toast

class WXEntryActivity: Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.mWxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    /*
     * 第三方应用发送到微信的请求处理后，微信的响应结果会回调到该方法
     * @param resp
     */
    override fun onResp(resp: BaseResp?) {
        Log.v("TAG", "errStr=>${resp?.errStr}  errCode=>${resp?.errCode}")
        // A null resp gives a null errCode, which matches no branch, so the activity only
        // finishes.
        when (resp?.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                toast("用户拒绝授权")
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                if (resp.type == RETURN_MSG_TYPE_SHARE) {
                    toast("分享失败")
                } else {
                    toast("登录失败")
                }
            }
            BaseResp.ErrCode.ERR_OK -> {
                when (resp.type) {
                    // The cast expects a login-type response to be a SendAuth.Resp; if no listener
                    // is set, the code is dropped.
                    RETURN_MSG_TYPE_LOGIN -> {
                        //拿到了微信返回的code
                        val code = (resp as SendAuth.Resp).code
                        Log.v("TAG", "code ==>$code")
                        WeChatHelper.getInstance().weChatListener?.onCodeCallBack(code)
                    }
                    RETURN_MSG_TYPE_SHARE -> {
                        toast("分享成功")
                    }
                }
            }
        }
        // Runs after every outcome, including unhandled error codes and response types.
        finish()
    }

    companion object {
        // app发送消息给微信，处理返回消息的回调
        const val RETURN_MSG_TYPE_LOGIN = 1 //返回处理，登录
        const val RETURN_MSG_TYPE_SHARE = 2 //返回处理，分享
    }
}
