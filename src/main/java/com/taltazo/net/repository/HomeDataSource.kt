/*
 * Wraps the home, notice, group, appointment, side-effect, configuration and version calls of the
 * ApiService. Each call builds its JSON body from its arguments through parseBody and returns the
 * ApiResponse as received. Paged calls send page_index as a number, and the side-effect list
 * travels as a JSON string inside the body. The group-member call sends group_id only when one is
 * given. Nothing is cached or retried here, and exceptions thrown by the service reach the caller.
 */
package com.taltazo.net.repository

import com.google.gson.Gson
import com.taltazo.bean.BaseInfoRoot
import com.taltazo.bean.EffectInfoRoot
import com.taltazo.bean.EffectParam
import com.taltazo.bean.EffectRecordRoot
import com.taltazo.bean.GroupMemberRoot
import com.taltazo.bean.HomeParentInfo
import com.taltazo.bean.MMVoid
import com.taltazo.bean.NoticeInfo
import com.taltazo.bean.NoticeListInfo
import com.taltazo.bean.PatientInfoRoot
import com.taltazo.bean.VersionInfoRoot
import com.taltazo.network.entity.ApiResponse

/**
 * Holds no state of its own; every call builds a fresh body.
 */
class HomeDataSource : BaseDataSource() {

    // 公告列表
    suspend fun fetchNoticeList(): ApiResponse<NoticeListInfo> =
        mService.fetchNoticeList(parseBody(mutableMapOf()))

    // 公告详情
    suspend fun fetchNoticeDetail(noticeId: String): ApiResponse<NoticeInfo> =
        mService.fetchNoticeDetail(parseBody(mapOf("notice_id" to noticeId)))

    // 首页数据，页码从1开始
    suspend fun fetchHomePageInfo(pageIndex: Int): ApiResponse<HomeParentInfo> =
        mService.fetchHomePageInfo(parseBody(mapOf("page_index" to pageIndex)))

    // 患者信息
    suspend fun getPatientInfo(): ApiResponse<PatientInfoRoot> =
        mService.getPatientInfo(parseBody(mutableMapOf()))

    // 群成员
    suspend fun fetchGroupMembers(groupId: String?): ApiResponse<GroupMemberRoot> {
        // The map's values are typed non-null, so the key can only be left out, not set to null.
        val map = mutableMapOf<String, Any>()
        // With a null groupId the map stays empty, and the body sent is the JSON object {}.
        groupId?.let { map["group_id"] = it }
        return mService.fetchGroupMembers(parseBody(map))
    }

    // 上传群ID
    suspend fun updateGroupId(groupId: String): ApiResponse<MMVoid> =
        mService.updateGroupId(parseBody(mapOf("group_id" to groupId)))

    // 预约就诊
    suspend fun commitAppointmentTime(dateStr: String): ApiResponse<MMVoid> =
        mService.commitAppointmentTime(parseBody(mapOf("appointment_time" to dateStr)))

    // 用药提醒
    suspend fun fetchDrugRemind(drugId: String): ApiResponse<MMVoid> =
        mService.fetchDrugRemind(parseBody(mapOf("patient_sub_plan_drug_log_id" to drugId)))

    // 副作用记录
    suspend fun getEffectRecord(pageIndex: Int): ApiResponse<EffectRecordRoot> =
        mService.getEffectRecord(parseBody(mapOf("page_index" to pageIndex)))

    // 副作用选项
    suspend fun getEffectList(): ApiResponse<EffectInfoRoot> =
        mService.getEffectList(parseBody(mutableMapOf()))

    // 提交副作用
    suspend fun commitEffectInfo(effectList: List<EffectParam>): ApiResponse<MMVoid> =
        mService.commitEffectInfo(parseBody(mapOf("effect_list" to Gson().toJson(effectList))))

    // 配置内容：1 隐私政策，2 关于我们，3 用户协议
    suspend fun getBaseConfig(type: String): ApiResponse<BaseInfoRoot> =
        mService.getBaseConfig(parseBody(mapOf("type" to type)))

    // 版本更新
    suspend fun fetchVersionUpdate(): ApiResponse<VersionInfoRoot> =
        mService.fetchVersionUpdate(parseBody(mutableMapOf()))
}
