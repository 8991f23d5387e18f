/*
 * Wraps the home screen's server requests (notices, home page data, patient info, group members,
 * appointments, drug reminders, side effects, base config and version checks) as Flows of
 * ApiResponse. Each method hands one HomeDataSource call, as a lambda, to safeApiCall from
 * BaseRepository. Arguments are forwarded unchanged, except that getBaseConfigFlow turns its Int
 * into a string, so type 2 is sent as "2".
 */
package com.taltazo.net.repository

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
import com.taltazo.network.base.BaseRepository
import com.taltazo.network.entity.ApiResponse
import kotlinx.coroutines.flow.Flow

/**
 * Extends BaseRepository to get safeApiCall, which every method here relies on.
 */
class HomeRepository : BaseRepository() {

    /**
     * Built the first time a request lambda touches it, then reused by every method of this
     * repository instance. Kotlin's default lazy is synchronized, so concurrent first requests
     * still build one instance.
     */
    private val dataSource: HomeDataSource by lazy { HomeDataSource() }

    /**
     * 查询医嘱
     */
    fun fetchNoticeList(): Flow<ApiResponse<NoticeListInfo>> {
        return safeApiCall {
            dataSource.fetchNoticeList()
        }
    }

    /**
     * 医嘱详情
     */
    fun fetchNoticeDetailFlow(noticeId: String): Flow<ApiResponse<NoticeInfo>> {
        return safeApiCall {
            dataSource.fetchNoticeDetail(noticeId)
        }
    }

    /**
     * 首页数据
     */
    fun fetchHomePageInfo(pageIndex: Int): Flow<ApiResponse<HomeParentInfo>> {
        return safeApiCall {
            // pageIndex is passed through untouched; any range check or paging rule is left to the
            // data source.
            dataSource.fetchHomePageInfo(pageIndex)
        }
    }

    /**
     * 用户信息
     */
    fun getPatientInfoFlow():Flow<ApiResponse<PatientInfoRoot>> = safeApiCall { dataSource.getPatientInfo() }

    /**
     * The null default is forwarded as is, so callers may omit the group id and the data source
     * decides what null means.
     */
    fun fetchGroupMembersFlow(groupId: String? = null):Flow<ApiResponse<GroupMemberRoot>> {
        return safeApiCall {
            dataSource.fetchGroupMembers(groupId)
        }
    }

    fun updateGroupIdFlow(groupId: String):Flow<ApiResponse<MMVoid>> {
        return safeApiCall {
            dataSource.updateGroupId(groupId)
        }
    }

    /**
     * 预约就诊
     */
    fun commitAppointmentTimeFlow(dateStr:String):Flow<ApiResponse<MMVoid>> {
        return safeApiCall {
            dataSource.commitAppointmentTime(dateStr)
        }
    }

    /**
     * 请求用药提醒
     */
    fun fetchDrugRemindFlow(drugId:String): Flow<ApiResponse<MMVoid>> {
        return safeApiCall {
            dataSource.fetchDrugRemind(drugId)
        }
    }

    /**
     * 副作用记录信息
     */
    fun getEffectRecordFlow(pageIndex:Int):Flow<ApiResponse<EffectRecordRoot>> =
        safeApiCall { dataSource.getEffectRecord(pageIndex) }

    /**
     * 副作用选项
     */
    fun getEffectListFlow():Flow<ApiResponse<EffectInfoRoot>> =
        safeApiCall { dataSource.getEffectList() }

    /**
     * 提交副作用信息
     */
    fun commitEffectInfoFlow(effectList: List<EffectParam>):Flow<ApiResponse<MMVoid>> {
        // The list is not filtered or checked here, so an empty list still reaches the data
        // source.
        return safeApiCall {
            dataSource.commitEffectInfo(effectList)
        }
    }

    /**
     * 根据类型获取推荐
     */
    fun getBaseConfigFlow(type: Int):Flow<ApiResponse<BaseInfoRoot>> =
        safeApiCall { dataSource.getBaseConfig("$type")  }

    /**
     * 版本更新
     */
    fun fetchVersionUpdateFlow():Flow<ApiResponse<VersionInfoRoot>> = safeApiCall {
        dataSource.fetchVersionUpdate()
    }
}
