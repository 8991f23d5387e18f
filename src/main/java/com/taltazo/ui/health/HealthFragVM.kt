/*
 * A ViewModel that loads health info into state when created; the other calls read
 * patient_sub_plan_check_id from that state and do nothing until a load has succeeded. A tumor
 * attribute upload chains two requests, image first and attribute record second, and writes the
 * URL and the returned id back into the caller's bean in place. Removal clears that id again.
 * toStepLines turns sub-plan entries into numbered nodes grouped into rows for the step widget.
 */
package com.taltazo.ui.health

import com.blankj.utilcode.util.StringUtils
import com.taltazo.architecture.base.BaseViewModel
import com.taltazo.bean.AttrListBean
import com.taltazo.bean.SubPlanBean
import com.taltazo.bean.TumorInfo
import com.taltazo.bean.remoteUrl
import com.taltazo.net.repository.HealthRepository
import com.taltazo.ui.widget.LineInfo
import com.taltazo.ui.widget.NodeInfo

class HealthFragVM : BaseViewModel<HealthInfoState>(HealthInfoState()) {

    private val repository by lazy { HealthRepository() }

    init {
        getHealthInfo()
    }

    fun getHealthInfo() {
        repository.getHealthInfo().launchAndCollectIn {
            // On success the whole healthy_info replaces the state and isRefreshHealthInfo is
            // raised.
            onSuccess = {
                setState { state ->
                    state.copy(healthInfo = it.healthy_info, isRefreshHealthInfo = true)
                }
            }
            onLoad = { true }
        }
    }

    fun uploadTumorAttrs(list: List<AttrListBean>) {
        val bean = currentState.healthInfo ?: return
        list.forEach {
            uploadOneTumorAttr(bean.patient_sub_plan_check_id, it)
        }
    }

    private fun uploadOneTumorAttr(patient_sub_plan_check_id: String, bean: AttrListBean) {
        // Only beans with a local image and an empty attr_value are sent, so a bean that already
        // got its URL is skipped when the list is uploaded again.
        if (bean.localData != null && StringUtils.isEmpty(bean.attr_value)) {
            bean.localData?.let { localData ->
                repository.uploadOneImg(localData).launchAndCollectIn {
                    onSuccess = {
                        bean.attr_value = localData.remoteUrl
                        repository.uploadTumorAttrList(
                            patient_sub_plan_check_id,
                            "100",
                            localData.remoteUrl
                        ).launchAndCollectIn {
                            // The returned id is kept so removeOneTumorAttr can later delete this
                            // record.
                            onSuccess = { data ->
                                bean.curative_effect_attr_id = data.curativeEffectAttrId
                            }
                            onLoad = { true }
                        }
                    }
                    onLoad = { true }
                }
            }
        }
    }

    fun removeOneTumorAttr(bean: AttrListBean) {
        // Beans never saved to the server have no id and are ignored.
        bean.curative_effect_attr_id?.let { curative_effect_attr_id ->
            currentState.healthInfo?.let {
                repository.removeTumorAttr(
                    it.patient_sub_plan_check_id,
                    curative_effect_attr_id
                ).launchAndCollectIn {
                    onSuccess = {
                        bean.curative_effect_attr_id = null
                    }
                    onLoad = { true }
                }
            }
        }
    }

    fun uploadTumors(data: List<TumorInfo>) {
        currentState.healthInfo?.patient_sub_plan_check_id?.let {
            repository.uploadTumorList(it, data).launchAndCollectIn {
                onSuccess = {
                }
                onLoad = { true }
            }
        }
    }

    fun toStepLines(list: List<SubPlanBean>?): List<LineInfo> {
        if (list == null) return mutableListOf()
        val lines = mutableListOf<LineInfo>()
        val subList = mutableListOf<NodeInfo>()
        // separate running numbers for type "1" nodes and all other nodes
        var i = 1
        var j = 1
        list.forEach {
            // The second argument is true when the entry is not after now. Types "1","2","1" get
            // numbers 1, 1, 2.
            val node = NodeInfo(it.do_type, !it.isAfterNow(), if (it.do_type == "1") i++ else j ++)
            subList.add(node)
        }

        // split the nodes into lines of at most three
        var index = 0
        val total = subList.size
        while (index < total) {
            // With 7 nodes this yields rows [0,3) as row 0, [3,6) as row 1 and [6,7) as row 2,
            // where index / 3 gives the row number.
            if (index + 3 < total) {
                val line = subList.subList(index, index + 3)
                lines.add(LineInfo(line, index / 3))
            } else {
                val line = subList.subList(index, total)
                lines.add(LineInfo(line, index / 3))
            }
            index += 3
        }
        return lines
    }

}
