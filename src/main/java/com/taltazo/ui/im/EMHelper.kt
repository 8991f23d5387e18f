/*
 * Wraps the IM SDK's EMClient behind one process-wide instance. init sets up the SDK once, and the
 * group methods call its group manager directly, blocking the calling thread. Each group method
 * catches HyphenateException and logs it under the IMSDK tag. Callers therefore get null, no
 * callback or simply nothing instead of an exception. getUserInfo does not touch the SDK; it maps
 * a group member bean to an EaseUser for display.
 */
package com.taltazo.ui.im

import android.content.Context
import android.util.Log
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMGroup
import com.hyphenate.easeui.EaseUser
import com.hyphenate.exceptions.HyphenateException
import com.taltazo.bean.GroupMemberBean

/**
 * IM 帮助类：初始化、群组的创建、查询与成员增删
 */
class EMHelper private constructor() {

    companion object {
        /**
         * A synchronized lazy: the first caller on any thread builds the single instance, and
         * other callers wait for it.
         */
        private val helper: EMHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EMHelper() }

        fun getInstance(): EMHelper = helper
    }

    /**
     * Anyone can read it, but only init sets it.
     */
    var isSDKInit = false
        private set

    /**
     * 初始化 IM，只执行一次
     */
    @Synchronized
    fun init(context: Context) {
        // Together with @Synchronized, this check stops two threads from initialising the SDK
        // twice. If EMClient.init throws, the flag stays false, and a later call tries again.
        if (isSDKInit) return
        EMClient.getInstance().init(context)
        isSDKInit = true
    }

    fun getEMClient(): EMClient = EMClient.getInstance()

    /**
     * 群成员中 user_id 为 username 的用户（真实姓名与头像），不在群成员中时为 null
     */
    fun getUserInfo(username: String?, groupList: List<GroupMemberBean>): EaseUser? {
        // The first member with a matching user_id wins; any later duplicates are ignored.
        val member = groupList.find { it.user_id == username } ?: return null
        return EaseUser().apply {
            nickname = member.real_name
            avatar = member.user_avatar
        }
    }

    /**
     * 从服务器获取群组（阻塞），获取失败返回 null
     */
    fun getGroupFromServer(groupId: String): EMGroup? {
        return try {
            getEMClient().groupManager().getGroupFromServer(groupId)
        } catch (e: HyphenateException) {
            // The exception is only logged, and null is returned in its place.
            Log.e("IMSDK", "获取群组失败 $groupId ${e.message}")
            null
        }
    }

    /**
     * 添加群成员
     */
    fun addUsersToGroup(groupId: String, users: Array<String>) {
        try {
            // A failure is only logged, so the caller cannot tell that the members were not added.
            getEMClient().groupManager().addUsersToGroup(groupId, users)
        } catch (e: HyphenateException) {
            Log.e("IMSDK", "添加群成员失败 $groupId ${e.message}")
        }
    }

    /**
     * 移除群成员
     */
    fun removeUserFromGroup(groupId: String, username: String) {
        try {
            // As with adding, a failed removal leaves no trace beyond the log.
            getEMClient().groupManager().removeUserFromGroup(groupId, username)
        } catch (e: HyphenateException) {
            Log.e("IMSDK", "移除群成员失败 $groupId ${e.message}")
        }
    }

    /**
     * 创建群组（阻塞），当前用户为群主，成功后回调群信息；失败时不回调
     */
    fun createGroup(members: Array<String>, callback: (EMGroup) -> Unit) {
        try {
            // The callback runs on the calling thread. A HyphenateException thrown from inside the
            // callback is also caught and logged here.
            callback(getEMClient().groupManager().createGroup(members))
        } catch (e: HyphenateException) {
            Log.e("IMSDK", "创建群组失败 ${e.message}")
        }
    }
}
