/*
 * Base activity that connects a view model to the screen. onCreate runs the subclass setup hooks,
 * then collects the view model's state flow into onViewStateChange. It also collects the event
 * flow into the loading and failure callbacks. Both collections run only while the activity is at
 * least STARTED. A single ProgressDialog held in progress is shown by showLoading, hidden by
 * onLoadCompleted and dismissed on destroy.
 */
package com.taltazo.architecture.base

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.taltazo.architecture.util.onResponseOperator
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseCompatActivity<VB : ViewBinding, STATE: State, VM : BaseViewModel<STATE>> : BaseActivity<VB>() {
    val context: Context by lazy { this }

    open var resultLauncher: ActivityResultLauncher<Intent>? = null
    protected abstract val viewModel: VM
    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun bindListener()
    abstract fun onViewStateChange(state: STATE)
    /**
     * 获取数据
     */
    open fun getData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Views are set up before listeners are bound and flows are collected, so the state
        // callback never runs against uninitialised views. getData runs last, after collection has
        // started.
        initView(savedInstanceState)

        bindListener()
        observeState()

        getData()

    }

    /**
     * 观察ViewState，在这里统一分发所有的ViewState，不再在Activity中声明多个MutableState或SharedFlow，
     * 并有效防止收集复杂的数据。
     */
    private fun observeState() {
        viewModel.state.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach(::onViewStateChange)
            .launchIn(lifecycleScope)
        observeEventFlow()
    }

    /**
     * 观察EventFlows，当接收到SharedFlow事件时会回调。
     * 此类事件是一次性的，而State都是持续性的数据。
     */
    protected open fun observeEventFlow() {
        // Each event goes to onResponseOperator with three callbacks. The failure lambda forwards
        // code and message to onFailed and returns its Boolean.
        viewModel.eventFlows
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { event ->
                context.onResponseOperator(
                    event,
                    ::showLoading,
                    ::onLoadCompleted
                ) { code, msg -> onFailed(code, msg) }
            }
            .launchIn(lifecycleScope)
    }

    private var progress: ProgressDialog? = null

    protected open fun showLoading() {
        // A dialog that is still showing is dismissed and dropped, so a fresh one is created. A
        // hidden one is reused; for example, after onLoadCompleted the same instance is shown
        // again.
        if (progress?.isShowing == true) {
            progress?.dismiss()
            progress = null
        }
        if (progress == null) progress = ProgressDialog(context)
        progress?.show()
    }

    private fun dismissLoading() {
        progress?.takeIf { it.isShowing }?.dismiss()
    }

    protected open fun onLoadCompleted() {
        dismissLoading()
    }

    protected open fun onFailed(code: Int, msg: String): Boolean {

        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // progress is not cleared here; it is dismissed only when a dialog exists.
        progress?.dismiss()
    }
}
