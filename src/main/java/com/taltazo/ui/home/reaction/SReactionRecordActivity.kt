package com.taltazo.ui.home.reaction

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.activity.viewModels
import com.taltazo.R
import com.taltazo.architecture.base.BaseCompatActivity
import com.taltazo.architecture.ktx.colorOf
import com.taltazo.architecture.ktx.dp2px
import com.taltazo.architecture.util.shapeDrawable
import com.taltazo.databinding.ActivitySReactionRecordBinding

class SReactionRecordActivity :
    BaseCompatActivity<ActivitySReactionRecordBinding, ReactionRecordState, ReactionRecordVM>() {
    /**
     * viewModels() keeps the VM across recreation, so its init fetch is not repeated on rotation.
     */
    override val viewModel: ReactionRecordVM by viewModels()
    override fun getViewBinding(): ActivitySReactionRecordBinding =
        ActivitySReactionRecordBinding.inflate(layoutInflater)

    private val mAdapter by lazy { ReactionRecordAdapter() }

    /**
     * Lazy, so the drawable is built on first use in initView rather than at construction.
     */
    private val contentBg: Drawable by lazy {
        shapeDrawable(
            color = colorOf(R.color.white),
            radius = dp2px(50)
        )
    }

    override fun bindListener() {
        mAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.onLoadMore() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            titleBar.title = "副反应记录"
            titleBar.onBack { finish() }

            sideReactionContainer.background = contentBg

            mRcView.adapter = mAdapter
        }
    }

    override fun onViewStateChange(state: ReactionRecordState) {
        // setList replaces every row with the merged list. A null list leaves the current rows
        // untouched.
        state.list?.let { mAdapter.setList(it) }
    }

    /**
     * Completed follows each page's result. A page that added rows comes as a new list, whose
     * setList completes the load more (and opens it again, should the list come after this); one
     * that added nothing leaves the state unchanged, so the load more is still running here: that
     * was the last page.
     */
    override fun onLoadCompleted() {
        super.onLoadCompleted()
        mAdapter.loadMoreModule.run { if (isLoading) loadMoreEnd() }
    }

}
