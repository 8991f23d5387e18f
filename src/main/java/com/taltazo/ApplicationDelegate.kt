/*
 * Starts the Baidu map SDK only when a sticky InitEventMessage is waiting on the default EventBus
 * and the user has agreed to the privacy terms.
 */
package com.taltazo

import android.app.Application
import android.util.Log
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.common.BaiduMapSDKException
import com.taltazo.net.SessionManager
import org.greenrobot.eventbus.EventBus

object ApplicationDelegate {
    fun delayInitSdk(application: Application) {
        Log.e("TAG","delayInitSdk")
        // removeStickyEvent returns the removed event or null, so this both checks for the event
        // and consumes it; a second call does nothing until another one is posted.
        if (EventBus.getDefault().removeStickyEvent(InitEventMessage::class.java) != null) {
            initSdk(application)
        }
    }

    private fun initSdk(application: Application) {
        Log.e("TAG","initSdk ===>"+SessionManager.instance.isAgreePrivacy)
        if (SessionManager.instance.isAgreePrivacy) {
            SDKInitializer.setAgreePrivacy(application, true)
            try {
                SDKInitializer.initialize(application)
            } catch (e: BaiduMapSDKException) {
                // 百度地图SDK初始化异常捕获
            }
        }
    }
}
