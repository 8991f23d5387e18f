/*
 * Base activity that gets its view binding from the subclass and sets it as the content view. If
 * the layout has a view with id toolbar, that view becomes the action bar, with an up button that
 * finishes the activity and no built-in title. Back presses normally pass straight through. When a
 * subclass returns true from isDoubleClickExit, the default back handling runs only if
 * DoubleClickExitDetector.click() returns true.
 */
package com.taltazo.architecture.base

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.taltazo.architecture.R
import com.taltazo.architecture.util.DoubleClickExitDetector

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var mBinding: VB

    private lateinit var doubleClickExitDetector: DoubleClickExitDetector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding must be assigned first, because setContentView and initToolbarView both read
        // it.
        mBinding = getViewBinding()
        setContentView(mBinding.root)
        doubleClickExitDetector = DoubleClickExitDetector(this@BaseActivity)
        initToolbarView()
    }

    abstract fun getViewBinding(): VB

    private fun initToolbarView() {
        val toolbar: Toolbar? = mBinding.root.findViewById(R.id.toolbar)
        val title: TextView? = mBinding.root.findViewById(R.id.toolbar_title)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowTitleEnabled(false)
            }
            toolbar.setNavigationOnClickListener { finish() }
        }
    }

    override fun onBackPressed() {
        if (isDoubleClickExit()) {
            if (doubleClickExitDetector.click()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    open fun isDoubleClickExit(): Boolean {
        return false
    }

}
