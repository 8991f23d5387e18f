/*
 * Holds the save-success flag and the uploaded avatar URL.
 */
package com.taltazo.ui.mine.setting

import com.taltazo.architecture.base.State

data class PersonalInfoState(
    val isCommitSuccess: Boolean = false,
    var headerImgUrl: String? = null
) : State {

}
