package com.taltazo.ui.im

import com.taltazo.architecture.base.State
import com.taltazo.bean.GroupMemberBean

/**
 *  ChatActivity的状态数据
 */
data class ChatState(val groupList: List<GroupMemberBean>? = null) : State
