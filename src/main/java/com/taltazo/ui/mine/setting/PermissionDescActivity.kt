/*
 * Shows a permission description screen that the user dismisses with its confirm button. onCreate
 * calls the base setup first, then initView and bindListener, so the binding supplied by
 * getViewBinding is used only after super.onCreate.
 */
package com.taltazo.ui.mine.setting

import android.content.Context
import android.os.Bundle
import com.taltazo.architecture.base.BaseActivity
import com.taltazo.databinding.ActivityPermissionDescBinding

class PermissionDescActivity : BaseActivity<ActivityPermissionDescBinding>() {

    private val context: Context by lazy {
        this
    }

    override fun getViewBinding(): ActivityPermissionDescBinding {
        return ActivityPermissionDescBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        bindListener()
    }

    private fun bindListener() {
        // The confirm tap only finishes this activity.
        mBinding.confirmButton.setOnClickListener {
            finish()
        }
    }

    private fun initView() {

    }

}
