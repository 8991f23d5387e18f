/*
 * Keeps the feedback screen's state. commitFeedback sends the text and optional images through the
 * user repository, and sets isCommitSuccess when that flow completes empty. uploadImages sends the
 * picked media through the health repository, and on success stores the same list in imageList.
 * resetImageList clears that list.
 */
package com.taltazo.ui.mine.setting

import com.luck.picture.lib.entity.LocalMedia
import com.taltazo.architecture.base.BaseViewModel
import com.taltazo.bean.ImageAttr
import com.taltazo.bean.MMVoid
import com.taltazo.net.repository.HealthRepository
import com.taltazo.net.repository.UserRepository
import com.taltazo.network.ResultBuilder

class FeedbackVM : BaseViewModel<FeedbackState>(FeedbackState()) {

    private val mRepository by lazy { UserRepository() }

    private val healthRepository by lazy { HealthRepository() }

    fun resetImageList(){
        setState { state -> state.copy(imageList = null) }
    }

    fun commitFeedback(content: String, imgList: List<ImageAttr>? = null) {
        launchAndCollectIn(mRepository.commitFeedbackFlow(content,imgList)) {
            // isCommitSuccess is set only when the commit flow completes empty; no other outcome
            // changes state here.
            onEmpty = {
                setState { state -> state.copy(isCommitSuccess = true) }
            }
        }
    }

    /**
     * 上传图片
     */
    fun uploadImages(imgList: ArrayList<LocalMedia>){
        launchAndCollectIn(healthRepository.uploadImgList(imgList)) {
            onSuccess = {
                // 上传成功可进行后续的动作
                if (!imgList.isNullOrEmpty()){
                    setState { state -> state.copy(imageList = imgList) }
                }
            }
        }
    }

}
