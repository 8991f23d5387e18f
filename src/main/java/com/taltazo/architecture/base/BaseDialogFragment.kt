/*
 * Base dialog fragment with the same flow wiring as the activity base. onCreateView inflates the
 * binding returned by getViewBinding, and onViewCreated runs initView and bindListener, then
 * starts collecting the view model's state and event flows. Collection is tied to the view's
 * lifecycle, not the fragment's, so it pauses below STARTED and ends when the view is destroyed.
 * Events drive one ProgressDialog through showLoading and onLoadCompleted, and failures reach
 * onError.
 */
package com.taltazo.architecture.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.taltazo.architecture.util.onResponseOperator
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseDialogFragment<VB : ViewBinding, STATE: State, VM : BaseViewModel<STATE>>: DialogFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VB

    protected abstract val viewModel: VM
    protected abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract fun initView()
    abstract fun bindListener()
    abstract fun onViewStateChange(state: STATE)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = getViewBinding(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        bindListener()
        observeState()

    }

    /**
     * 观察ViewState，在这里统一分发所有的ViewState，不再在Activity中声明多个MutableState或SharedFlow，
     * 并有效防止收集复杂的数据。
     */
    private fun observeState() {
        // viewLifecycleOwner is used so that a recreated view starts a new collection and the old
        // one is cancelled with the old view.
        viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(::onViewStateChange)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        observeEventFlow()
    }

    /**
     * 观察EventFlows，当接收到SharedFlow事件时会回调。
     * 此类事件是一次性的，而State都是持续性的数据。
     */
    protected open fun observeEventFlow() {
        viewModel.eventFlows
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { event ->
                context?.let {
                    it.onResponseOperator(
                        event,
                        ::showLoading,
                        ::onLoadCompleted
                    ) { code, msg -> onError(code, msg) }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private var progress: ProgressDialog? = null

    protected open fun showLoading() {
        if (progress?.isShowing == true) {
            progress?.dismiss()
            progress = null
        }
        // requireContext throws when the fragment is not attached. The event path only calls this
        // inside the context check above.
        if (progress == null) progress = ProgressDialog(requireContext())
        progress?.show()
    }

    private fun dismissLoading() {
        progress?.takeIf { it.isShowing }?.dismiss()
    }

    protected open fun onLoadCompleted() {
        dismissLoading()
    }

    protected open fun onError(code: Int, msg: String): Boolean {

        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This calls the overridable onLoadCompleted rather than dismissLoading, so a subclass
        // override also runs when the view goes away. The dialog is hidden, but progress keeps the
        // instance for reuse.
        onLoadCompleted()
    }
}
