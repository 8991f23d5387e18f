/*
 * Gives screens one setup order: onCreateView builds the binding, then onViewCreated runs initView
 * and bindListener and starts collecting the view model's state and events in the view's lifecycle
 * scope. States go to onViewStateChange. Events go through onResponseOperator, which drives this
 * fragment's ProgressDialog through showLoading and onLoadCompleted and passes failures to
 * onFailed. Collection runs only while the view is at least STARTED.
 */
package com.taltazo.architecture.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.taltazo.architecture.util.onResponseOperator
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseFragment<VB : ViewBinding, STATE : State, VM : BaseViewModel<STATE>> : Fragment() {
    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    protected abstract val viewModel: VM
    /**
     * Implementations must not attach the root to container, because the fragment adds the
     * returned view itself.
     */
    protected abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract fun initView()
    abstract fun bindListener()
    abstract fun onViewStateChange(state: STATE)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up and listeners bound before observation starts, so the first state finds
        // them ready.
        initView()
        bindListener()
        observeState()
    }

    /**
     * 观察ViewState，在这里统一分发所有的ViewState
     */
    private fun observeState() {
        viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(::onViewStateChange)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        observeEventFlow()
    }

    /**
     * 观察EventFlows，当接收到SharedFlow事件时会回调。
     */
    protected open fun observeEventFlow() {
        viewModel.eventFlows
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { event ->
                context?.onResponseOperator(
                    event,
                    ::showLoading,
                    ::onLoadCompleted
                ) { code, msg -> onFailed(code, msg) }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private var progress: ProgressDialog? = null

    protected open fun showLoading() {
        // A dialog that is already showing is replaced by a new one, so two Loading events in a
        // row leave one dialog on screen; a dismissed dialog is reused.
        if (progress?.isShowing == true) {
            progress?.dismiss()
            progress = null
        }
        if (progress == null) progress = ProgressDialog(requireContext())
        progress?.show()
    }

    protected open fun onLoadCompleted() {
        progress?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * Return true to mark the failure handled and skip the default message toast.
     */
    protected open fun onFailed(code: Int, msg: String): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
        onLoadCompleted()
    }
}
