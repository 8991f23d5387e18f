/*
 * Holds the commit outcome and an optional replacement image list for FeedbackActivity.
 */
package com.taltazo.ui.mine.setting

import com.luck.picture.lib.entity.LocalMedia
import com.taltazo.architecture.base.State

data class FeedbackState(
        val isCommitSuccess: Boolean = false,
        val imageList: List<LocalMedia>? = null
) : State
