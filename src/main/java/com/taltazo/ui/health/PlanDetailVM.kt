/*
 * Fetches sub-plans for a plan id through the repository and publishes each successful result as
 * new view state.
 */
package com.taltazo.ui.health

import com.taltazo.architecture.base.BaseViewModel
import com.taltazo.net.repository.HealthRepository

class PlanDetailVM : BaseViewModel<PlanDetailState>(PlanDetailState()) {
    private val mRepository: HealthRepository by lazy {
        HealthRepository()
    }

    fun fetchPlanList(mainPlanId: String) {
        // On success, copy keeps any other state fields and swaps in the response.
        launchAndCollectIn(flow = mRepository.getSubPlanList(mainPlanId),
            listenerBuilder = {
                onSuccess = {
                    setState { state ->
                        state.copy(subPlanBean = it)
                    }
                }
                onLoad = { true }
            })
    }
}
