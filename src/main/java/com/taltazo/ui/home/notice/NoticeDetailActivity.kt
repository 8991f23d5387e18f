/*
 * Shows one notice's full details. The notice id from the launching intent drives a fetch in
 * NoticeDetailVM, and each new NoticeDetailState is written into the title, time and content
 * views. getBundle has to run before getData, because the fetch needs noticeId.
 */
package com.taltazo.ui.home.notice

import android.os.Bundle
import androidx.activity.viewModels
import com.taltazo.R
import com.taltazo.architecture.base.BaseCompatActivity
import com.taltazo.architecture.ktx.stringOf
import com.taltazo.databinding.AcNoticeDetailBinding
import com.taltazo.utils.IntentKey

/**
 * 公告详情页面
 */
class NoticeDetailActivity : BaseCompatActivity<AcNoticeDetailBinding, NoticeDetailState, NoticeDetailVM>() {

    private val mViewModel: NoticeDetailVM by viewModels()

    /**
     * Stays null when the intent has no extras or no NOTICE_ID string.
     */
    private var noticeId: String? = null

    override val viewModel: NoticeDetailVM get() = mViewModel

    override fun getViewBinding(): AcNoticeDetailBinding = AcNoticeDetailBinding.inflate(layoutInflater)

    override fun bindListener() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        getBundle()
        mBinding.toolbarLayout.toolbarTitle.text = stringOf(R.string.string_notice_detail)
    }

    override fun getData() {
        // With no id, nothing is requested and the views keep their layout defaults.
        noticeId?.let { mViewModel.fetchNoticeDetail(it) }
    }

    private fun getBundle() {
        intent.extras?.let {
            noticeId = it.getString(IntentKey.NOTICE_ID)
        }
    }

    override fun onViewStateChange(state: NoticeDetailState) {
        mBinding.run {
            state.noticeInfo?.let {
                tvNoticeTitle.text = it.title_name
                tvNoticeTime.text = it.create_time
                tvNoticeContent.text = it.notice_content
            }
        }
    }
}
