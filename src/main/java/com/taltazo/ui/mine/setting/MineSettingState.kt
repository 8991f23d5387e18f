/*
 * Holds the account-cancellation flag for settings, false by default.
 */
package com.taltazo.ui.mine.setting

import com.taltazo.architecture.base.State

data class MineSettingState(
    val isCancelSuccess: Boolean = false,
    ):State
