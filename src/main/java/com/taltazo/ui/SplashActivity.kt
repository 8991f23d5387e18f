/*
 * Shows a splash screen, waits one second, then routes the user according to the stored
 * privacy-agreement flag. If the flag is already set, enterApp opens the main screen for a
 * logged-in session or the login screen otherwise. If it is not set, a privacy statement dialog
 * appears, and refusal can lead to a second tips dialog. Every agreement path sets the flag, posts
 * a sticky InitEventMessage and then calls enterApp.
 */
package com.taltazo.ui

import android.content.Intent
import android.os.Bundle
import android.os.Process
import androidx.lifecycle.lifecycleScope
import com.taltazo.InitEventMessage
import com.taltazo.architecture.base.BaseActivity
import com.taltazo.databinding.ActivitySplashBinding
import com.taltazo.net.SessionManager
import com.taltazo.ui.login.LoginActivity
import com.taltazo.utils.showPrivacyStatementDialog
import com.taltazo.utils.showPrivacyWarmTipsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun getViewBinding() = ActivitySplashBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The delay runs on Dispatchers.IO, but collect runs on lifecycleScope's main dispatcher,
        // so the dialogs and navigation stay on the UI thread and stop if the activity is
        // destroyed.
        lifecycleScope.launch {
            flow {
                delay(1000)
                emit(1)
            }.flowOn(Dispatchers.IO).collect {
                //判断一下是否未同意隐私政策
                if (SessionManager.instance.isAgreePrivacy) {
                    enterApp()
                } else {
                    // The first callback stores refusal and only dismisses the dialog. The
                    // two-argument callback stores agreement. The trailing block checks the flag
                    // again.
                    this@SplashActivity.showPrivacyStatementDialog({
                        SessionManager.instance.isAgreePrivacy = false
                        it.dismiss()
                    }, { _, _ ->
                        SessionManager.instance.isAgreePrivacy = true
                        //通知Application初始化操作
                        EventBus.getDefault().postSticky(InitEventMessage())
                        enterApp()
                    }) {
                        if (!SessionManager.instance.isAgreePrivacy) {
                            // Refusing a second time kills the process, so the app cannot be
                            // entered without agreement.
                            this@SplashActivity.showPrivacyWarmTipsDialog({
                                SessionManager.instance.isAgreePrivacy = false
                                //直接关闭应用
                                Process.killProcess(Process.myPid())
                            }, {
                                SessionManager.instance.isAgreePrivacy = true
                                //通知Application初始化操作
                                EventBus.getDefault().postSticky(InitEventMessage())
                                enterApp()
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * 进入应用
     */
    private fun enterApp() {
        if (SessionManager.instance.isLogin()) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        // finish drops the splash from the back stack, so Back does not return here.
        finish()
    }
}
