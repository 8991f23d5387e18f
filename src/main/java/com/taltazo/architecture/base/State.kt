package com.taltazo.architecture.base

/**
 * UI界面状态State
 * 1. 标记接口:用于结合MutableStateFlow对数据赋值
 */
interface State
