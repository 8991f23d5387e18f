/*
 * Holds screen state in a StateFlow and turns flows of ApiResponse results into caller callbacks
 * plus one-off Events sent through a buffered channel. A subclass passes an initial state, changes
 * it through setState, and calls launchAndCollectIn, or its extension form, to collect a request
 * flow in viewModelScope. For each result the matching ResultBuilder callback runs, and when one
 * of the Boolean callbacks returns false, a default Event is sent instead. mergeList joins paged
 * list results.
 */
package com.taltazo.architecture.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltazo.network.ResultBuilder
import com.taltazo.network.entity.ApiResponse
import com.taltazo.network.entity.Empty
import com.taltazo.network.entity.Failed
import com.taltazo.network.entity.Loading
import com.taltazo.network.entity.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

/**
 * 封装的ViewModel基类，实现Model层逻辑处理
 * 1. 对网络请求返回结果进行处理
 */
abstract class BaseViewModel<STATE : State>(initialState: STATE) : ViewModel() {

    /**
     * 事件:封装了加载弹框、吐司
     */
    protected val eventChannel = Channel<Event>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to only one collector, so several collectors split the events
     * between them rather than each getting a copy.
     */
    val eventFlows: Flow<Event> = eventChannel.receiveAsFlow()

    /**
     * 仅暴露状态:供Flow操作符使用
     */
    private val _state = MutableStateFlow(initialState)
    val state: StateFlow<STATE> = _state.asStateFlow()

    /**
     * 提供直接获取当前StateFlow中值的方法
     */
    val currentState: STATE
        get() = state.value

    /**
     * 为当前状态设置新的值
     */
    fun setState(update: (STATE) -> STATE): STATE {
        // updateAndGet may rerun the lambda if another thread changed the value in between, so
        // update should have no side effects; the returned value is the state actually stored.
        return _state.updateAndGet{ update(it) }
    }

    fun <T> launchAndCollectIn(
        flow: Flow<ApiResponse<T>>,
        listenerBuilder: ResultBuilder<T>.() -> Unit,
    ) {
        // The callbacks are configured once per call, before collection starts, and are shared by
        // every result the flow emits.
        val resultBuilder = ResultBuilder<T>().apply(listenerBuilder)
        flow.onEach { result ->
            when (result) {
                is Success -> {
                    // The return value of onSuccess is not checked; only onComplete decides
                    // whether Event.Completed is sent.
                    resultBuilder.onSuccess.invoke(result.response)
                    if (!resultBuilder.onComplete()) {
                        // Sending from a separate coroutine means a full channel buffer suspends
                        // only that coroutine, not the flow collection.
                        viewModelScope.launch(Dispatchers.Main.immediate) {
                            eventChannel.send(Event.Completed)
                        }
                    }
                }
                is Empty -> {
                    resultBuilder.onEmpty()
                    if (!resultBuilder.onComplete()) {
                        viewModelScope.launch(Dispatchers.Main.immediate) {
                            eventChannel.send(Event.Completed)
                        }
                    }
                }
                is Failed -> {
                    val code = result.errorCode
                    val message = result.errorMsg
                    // onFailed and onComplete are checked independently, so one failure can send
                    // both Event.Failed and Event.Completed.
                    if (!resultBuilder.onFailed(code, message)) {
                        viewModelScope.launch(Dispatchers.Main.immediate) {
                            eventChannel.send(Event.Failed(code, message))
                        }
                    }
                    if (!resultBuilder.onComplete()) {
                        viewModelScope.launch(Dispatchers.Main.immediate) {
                            eventChannel.send(Event.Completed)
                        }
                    }
                }
                is com.taltazo.network.entity.Error -> {
                    val ex = result.exception
                    if (!resultBuilder.onError(ex)) {
                        viewModelScope.launch(Dispatchers.Main.immediate) {
                            eventChannel.send(Event.Exception(ex))
                        }
                    }
                    if (!resultBuilder.onComplete()) {
                        viewModelScope.launch(Dispatchers.Main.immediate) {
                            eventChannel.send(Event.Completed)
                        }
                    }
                }
                is Loading -> {
                    // Loading never runs onComplete, so no Completed event follows a load start.
                    if (!resultBuilder.onLoad()) {
                        viewModelScope.launch(Dispatchers.Main.immediate) {
                            eventChannel.send(Event.Loading)
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The extension compiles to the same JVM parameters as the two-argument member, so it needs a
     * distinct JVM name to avoid a signature clash.
     */
    @JvmName("collectIn")
    fun <T> Flow<ApiResponse<T>>.launchAndCollectIn(listenerBuilder: ResultBuilder<T>.() -> Unit) =
        launchAndCollectIn(this, listenerBuilder)
}

/**
 * For page 2 or later, old [a, b] and new [c] give [a, b, c], with null lists skipped. For page 1
 * or below, the result is [c] alone, or an empty list if newList is null.
 */
fun <T> mergeList(oldList: List<T>?, newList: List<T>?, curPage: Int = 1): List<T> {
  return if (curPage > 1) {
    mutableListOf<T>().apply {
      if(null != oldList) addAll(oldList)
      if(null != newList) addAll(newList)
    }.toList()
  } else newList ?: emptyList()
}
