/*
 * Screen state whose mutable isRefreshHealthInfo flag lets one emission redraw the views once.
 */
package com.taltazo.ui.health

import com.taltazo.architecture.base.State
import com.taltazo.bean.HealthInfo

data class HealthInfoState(
    var isSubmitSuccess: Boolean = false,
    val healthInfo: HealthInfo? = null,
    var isRefreshHealthInfo: Boolean? = null,
) : State
