/*
 * Holds ChatState for the chat screen. fetchGroupMembers collects the repository's group-member
 * flow and, on success, copies the returned group_list into groupList. The state stays unchanged
 * when that list is null.
 */
package com.taltazo.ui.im

import com.taltazo.architecture.base.BaseViewModel
import com.taltazo.net.repository.HomeRepository

class ChatVM : BaseViewModel<ChatState>(ChatState()) {

    private val mRepository: HomeRepository by lazy { HomeRepository() }

    private fun fetchGroupMembers() {
        launchAndCollectIn(mRepository.fetchGroupMembersFlow()) {
            onSuccess = {
                it.group_list?.toMutableList()?.let { list ->
                    setState { state ->
                        state.copy(groupList = list)
                    }
                }
            }
        }
    }
}
