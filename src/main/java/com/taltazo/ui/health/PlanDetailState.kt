/*
 * Holds the sub-plan response, null until a fetch succeeds.
 */
package com.taltazo.ui.health

import com.taltazo.architecture.base.State
import com.taltazo.bean.RspSubPlanList

data class PlanDetailState(
    var subPlanBean: RspSubPlanList? = null):State
