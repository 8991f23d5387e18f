/*
 * Application start-up: it registers the WeChat API, sets default pull-to-refresh header and
 * footer builders, and initialises the utility library and the IM helper. It then installs an
 * AppProvider and asks ApplicationDelegate to start the map SDK. super.onCreate runs first so that
 * BaseApp sets its static instance before initIM reads appContext(). The provider handles an
 * invalid session by logging out, closing every tracked activity and opening the login screen.
 */
package com.taltazo

import android.content.Intent
import android.util.Log
import com.blankj.utilcode.util.Utils
import com.njgdmm.dieseloil.core.lifecycle.ActivityStackManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.taltazo.architecture.base.AppProvider
import com.taltazo.architecture.base.BaseApp
import com.taltazo.net.SessionManager
import com.taltazo.ui.im.EMHelper
import com.taltazo.ui.login.LoginActivity
import com.taltazo.utils.Constant
import com.taltazo.utils.HttpCode

class App : BaseApp() {
    companion object {
        /**
         * Assigned in registerToWX during onCreate; because it is lateinit, reading it before then
         * throws.
         */
        lateinit var mWxApi: IWXAPI
    }

    override fun onCreate() {
        super.onCreate()
        registerToWX()
        initRefreshLayout()
        Utils.init(this)
        initIM()
        mAppProvider = createAppProvider()
        ApplicationDelegate.delayInitSdk(this)
    }

    private fun createAppProvider() = object : AppProvider {
        override fun startLoginActivity() {
            Log.e("http","startLoginActivity")
            SessionManager.instance.logout()
            ActivityStackManager.killAll()
            // FLAG_ACTIVITY_NEW_TASK is needed because this starts an activity from the
            // Application context, not from an activity.
            startActivity(
                Intent(this@App, LoginActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }

        override fun getHttpLoginInvalidCode() = HttpCode.TOKEN_INVALID
    }

    /**
     * 微信注册
     */
    private fun registerToWX() {
        mWxApi = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, false)
        mWxApi.registerApp(Constant.WX_APP_ID)
    }

    private fun initIM() {
        EMHelper.getInstance().init(appContext())
    }

    private fun initRefreshLayout() {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            ClassicsHeader(context)
        }
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context)
        }
    }
}
