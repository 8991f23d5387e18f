package com.taltazo.ui.mine.setting

import com.taltazo.architecture.base.BaseViewModel
import com.taltazo.bean.MMVoid
import com.taltazo.net.repository.UserRepository
import com.taltazo.network.ResultBuilder

class MineSettingVM : BaseViewModel<MineSettingState>(MineSettingState()) {

    private val mRepository: UserRepository by lazy { UserRepository() }

    fun resetCancelSuccess() {
        setState {
            it.copy(isCancelSuccess = false)
        }
    }

    fun commitCancellation() {
        // Cancellation is sent as feedback text. isCancelSuccess becomes true only when the result is
        // empty, so a result with content leaves the state unchanged.
        mRepository.commitFeedbackFlow("申请注销账号", null).launchAndCollectIn {
            onEmpty = {
                setState { state ->
                    state.copy(isCancelSuccess = true)
                }
            }
        }
    }

}
