/*
 * Runs the home screen's data: on creation it checks for a version update, loads the notice list
 * and the first page of home content, and fetches the patient profile. Each repository flow
 * reports back through launchAndCollectIn callbacks that write a new copy of HomeState, and drug
 * log pages are merged by page number. Patient info with a user id starts the IM chain: log in if
 * needed, fetch group members, register their avatars, then either create a group and upload its
 * id or reconcile the existing group. The group id is shared through SessionManager, so
 * updateGroupMembers does nothing until an id has been saved there.
 */
package com.taltazo.vm

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.EaseIM
import com.taltazo.architecture.base.BaseApp
import com.taltazo.architecture.base.BaseViewModel
import com.taltazo.architecture.base.mergeList
import com.taltazo.architecture.ktx.toast
import com.taltazo.bean.GroupMemberBean
import com.taltazo.net.SessionManager
import com.taltazo.net.repository.HomeRepository
import com.taltazo.ui.im.EMHelper
import com.taltazo.utils.Constant
import com.taltazo.utils.showUpdateDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeVM : BaseViewModel<HomeState>(HomeState()) {
    private val mRepository by lazy { HomeRepository() }

    /**
     * Written by onRefresh and onLoadMore and read again when a home page response arrives, so it
     * must still hold the requested page at that moment.
     */
    var curPage = 1//默认第一页

    /**
     * Runs once per view model instance, so these requests start as soon as the view model is
     * created.
     */
    init {
        fetchVersionUpdate()
        onRefresh()
        getPatientInfo()
    }

    fun onRefresh() {
        curPage = 1
        fetchNoticeList()
        fetchHomePageInfo()
    }

    /**
     * The page is raised before the request, so after two load-more calls curPage is 3 and page 3
     * is requested and merged.
     */
    fun onLoadMore() {
        curPage++
        fetchHomePageInfo()
    }

    /**
     * Each reset sets one HomeState field back to null and leaves every other field as it was.
     */
    fun resetHomePageInfo() { setState { state -> state.copy(homePageInfo = null) } }
    fun resetNoticeList() { setState { state -> state.copy(noticeList = null) } }
    fun resetPatientInfo() { setState { state -> state.copy(patientInfo = null) } }
    fun resetDrugRemind() { setState { state -> state.copy(drugRemindPosition = null) } }


    private fun fetchNoticeList() {
        mRepository.fetchNoticeList().launchAndCollectIn {
            onSuccess = {
                setState { state -> state.copy(noticeList = it.notice_list) }
            }
        }
    }

    /**
     * 获取首页内容信息
     */
    private fun fetchHomePageInfo() {
        // The request gets curPage when it is sent, but mergeList below reads curPage and
        // currentState only when the response arrives, so the page number must not change in
        // between.
        mRepository.fetchHomePageInfo(curPage).launchAndCollectIn {
            onSuccess = {
                // A null parentInfo only sets isEmptyContent; drugList and homePageInfo keep their previous
                // values.
                if (it.parentInfo != null) {
                    //按页码合并服药列表
                    val resultList = mergeList(currentState.drugList, it.parentInfo?.drug_log_list, curPage)
                    setState { state ->
                        state.copy(
                            drugList = resultList,
                            homePageInfo = it.parentInfo,
                            isEmptyContent = false
                        )
                    }
                } else {
                    setState { state ->
                        state.copy(isEmptyContent = true)
                    }
                }
            }
        }
    }


    /**
     * 实时获取服药信息状态
     */
    fun fetchDrugRemind(drugId: String, position: Int) {
        // Only the onEmpty outcome is handled: the row position goes into drugRemindPosition until
        // resetDrugRemind clears it.
        mRepository.fetchDrugRemindFlow(drugId).launchAndCollectIn {
            onEmpty = {
                setState { state ->
                    state.copy(drugRemindPosition = position)
                }
            }
        }
    }

    /**
     * 获取患者信息
     */
    fun getPatientInfo() {
        // The profile is stored on SessionManager before the state update, and a null patient_info
        // still clears patientInfo in the state.
        mRepository.getPatientInfoFlow().launchAndCollectIn {
            onSuccess = {
                val pInfo = it.patient_info
                SessionManager.instance.patientInfo = pInfo
                setState { state -> state.copy(patientInfo = it.patient_info) }//分发数据
                if (pInfo != null) {
                    // Without a user_id the IM login and group steps are skipped entirely.
                    if (pInfo.user_id != null) {
                        //需要获取群成员头像等信息，默认为需要创建群
                        val isNeedCreateGroup =
                            pInfo.group_id.isNullOrEmpty()//null或者空字符串为需要创建群，否则为更新群成员
                        //保存群id
                        if (!isNeedCreateGroup) {
                            // Saving an existing id here lets updateGroupMembers find it; a new
                            // group's id is saved only after updateGroupId succeeds.
                            SessionManager.instance.groupId = pInfo.group_id
                        }

                        if (!EMHelper.getInstance()
                                .getEMClient().isLoggedIn
                        ) {//未登录则先进行登录操作
                            // If login fails the callback gets false and no group members are
                            // fetched.
                            loginIM { flag ->
                                if (flag) {
                                    fetchGroupMembers(isNeedCreateGroup)//登录成功后获取群成员
                                }
                            }
                        } else {
                            fetchGroupMembers(isNeedCreateGroup)//直接获取群成员
                        }
                    }
                }
            }
        }
    }


    /**
     * 登录IM
     */
    fun loginIM(callback: (Boolean) -> Unit) {
        // The same patientId is the IM user name passed to login below.
        Log.e("IMSDK", "doLogin 登录环信 ${SessionManager.instance.patientId}")
        EMClient.getInstance().login(
            SessionManager.instance.patientId,
            Constant.IM_PWD,
            object : EMCallBack {
                //回调
                override fun onSuccess() {
                    Log.e("IMSDK", "登录环信成功")
                    callback(true)
                }

                // Progress updates are ignored; only success and error reach the callback.
                override fun onProgress(progress: Int, status: String?) {
                }

                override fun onError(code: Int, error: String?) {
                    Log.e("IMSDK", "登录环信失败  code==>$code error==>$error")
                    callback(false)
                }
            })
    }

    fun setIMUsersAvatar(groupList: List<GroupMemberBean>) {
        // The provider closes over this groupList, so user lookups resolve against the members
        // from that response.
        EaseIM.getInstance().setUserProvider { username -> EMHelper.getInstance().getUserInfo(username, groupList) }
    }

    /**
     * 获取群成员，创建群或者更新群成员
     * @param isNeedCreateGroup true为需要创建，否则为更新群成员
     */
    fun fetchGroupMembers(isNeedCreateGroup: Boolean = true) {
        mRepository.fetchGroupMembersFlow().launchAndCollectIn {
            onSuccess = {
                if (!it.group_list.isNullOrEmpty()) {
                    setIMUsersAvatar(it.group_list)//保存头像
                    // Members with user_id "a" and "b" give the array ["a", "b"].
                    val allMembers = it.group_list.map { bean -> bean.user_id }.toTypedArray()
                    if (isNeedCreateGroup) {
                        createGroup(allMembers)//创建群
                    } else {
                        updateGroupMembers(allMembers)
                    }
                }
            }
        }
    }

    /**
     * 更新所有群成员
     */
    fun updateGroupMembers(allMembers: Array<String>) {
        val groupId = SessionManager.instance.groupId
        // Returns without effect when no group id has been saved yet.
        if (groupId == null) return
        viewModelScope.launch(Dispatchers.IO) {
            //获取群组成员
            val groupMemberList =
                EMHelper.getInstance().getGroupFromServer(groupId)
            // A null result from the server skips the whole reconciliation.
            if (groupMemberList != null) {
                //当前群所有成员
                val allMemberList = groupMemberList.members

                //待添加的群成员
                val elements = allMembers.filter {
                    !allMemberList.contains(it)
                }
                if (elements.isNotEmpty()) {
                    EMHelper.getInstance()
                        .addUsersToGroup(groupId, elements.toTypedArray())
                }

                //移除不在成员列表中的群成员
                for (item in allMemberList) {
                    if (!allMembers.contains(item)) {
                        EMHelper.getInstance()
                            .removeUserFromGroup(groupId, item)
                    }
                }
            }
        }
    }

    /**
     * 上传群id，成功后保存
     */
    fun updateGroupId(groupId: String) {
        mRepository.updateGroupIdFlow(groupId).launchAndCollectIn {
            // The id is saved only on the onEmpty outcome, so a failed upload leaves
            // SessionManager.groupId unset.
            onEmpty = {
                //保存群ID
                SessionManager.instance.groupId = groupId
            }
        }
    }

    /**
     * 创建群
     * @param allMembers 所有成员
     */
    fun createGroup(allMembers: Array<String>) {
        // Checked before switching to the IO dispatcher; the toast replaces any group creation.
        if (!EMHelper.getInstance().getEMClient().isLoggedIn) {
            BaseApp.appContext().toast("IM 没有登录，无法创建")
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            // The callback receives the created group, whose id is uploaded before it is saved.
            EMHelper.getInstance().createGroup(allMembers) { emGroup ->
                //回调群信息
                updateGroupId(emGroup.groupId)//上传群ID 更新完成后保存群ID
            }
        }
    }

    /**
     * 检测并且更新版本
     */
    private fun fetchVersionUpdate() {
        // Each success passes version_info straight to showUpdateDialog.
        mRepository.fetchVersionUpdateFlow().launchAndCollectIn {
            onSuccess = {
                showUpdateDialog(it.version_info)
            }
        }
    }
}
