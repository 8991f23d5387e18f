/*
 * Shows notices in a list and opens the detail screen for a tapped one. Each NoticeListState that
 * carries a list replaces the adapter's items. A click passes that item's notice_id to
 * NoticeDetailActivity under IntentKey.NOTICE_ID, the key the detail screen reads back.
 */
package com.taltazo.ui.home.notice

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.taltazo.R
import com.taltazo.architecture.base.BaseCompatActivity
import com.taltazo.architecture.ktx.stringOf
import com.taltazo.databinding.AcNoticeListBinding
import com.taltazo.utils.IntentKey

/**
 * 公告列表页面
 */
class NoticeListActivity : BaseCompatActivity<AcNoticeListBinding, NoticeListState, NoticeListVM>() {

    private val mViewModel: NoticeListVM by viewModels()

    private val mAdapter: NoticeAdapter by lazy { NoticeAdapter() }

    override fun getViewBinding(): AcNoticeListBinding = AcNoticeListBinding.inflate(layoutInflater)

    override val viewModel: NoticeListVM get() = mViewModel

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.toolbarLayout.toolbarTitle.text = stringOf(R.string.string_notice)
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun bindListener() {
        // position indexes the adapter's current data, so the item is one from the list last given
        // to setList.
        mAdapter.setOnItemClickListener { _, _, position ->
            val noticeInfo = mAdapter.getItem(position)
            val bundle = Bundle()
            bundle.putString(IntentKey.NOTICE_ID, noticeInfo.notice_id)
            val intent = Intent(this, NoticeDetailActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun onViewStateChange(state: NoticeListState) {
        // A null list is skipped, which leaves the earlier items shown; an empty list clears them.
        state.noticeList?.let {
            mAdapter.setList(it)
        }
    }

}
