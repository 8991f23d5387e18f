/*
 * Collects feedback text and up to nine images, then hands them to FeedbackVM. Picked or shot
 * images go to viewModel.uploadImages, and the returned FeedbackState.imageList comes back through
 * onViewStateChange, which refills selectList and the grid adapter. Submitting reads the adapter's
 * data, drops its last entry via toImageList, maps the rest to their remoteUrl and calls
 * commitFeedback; a state with isCommitSuccess closes the screen. Adding images first asks for
 * storage and camera permissions, and opens the album-or-camera dialog only when all are granted.
 */
package com.taltazo.ui.mine.setting

import android.Manifest
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.taltazo.R
import com.taltazo.architecture.base.BaseCompatActivity
import com.taltazo.architecture.ktx.stringOf
import com.taltazo.architecture.ktx.toast
import com.taltazo.bean.ImageAttr
import com.taltazo.bean.remoteUrl
import com.taltazo.databinding.ActivityFeedbackBinding
import com.taltazo.pictureselector.CompressEngine
import com.taltazo.pictureselector.FullyGridLayoutManager
import com.taltazo.pictureselector.GlideEngine
import com.taltazo.pictureselector.MGridImageAdapter
import com.taltazo.utils.showAlbumDialog

class FeedbackActivity : BaseCompatActivity<ActivityFeedbackBinding, FeedbackState, FeedbackVM>() {

    /**
     * Null until initView runs, so bindListener and onViewStateChange must come after it;
     * onViewStateChange dereferences it with !!.
     */
    private var imageAdapter: MGridImageAdapter? = null
    /**
     * The same cap of 9 goes to the grid adapter and to the gallery picker.
     */
    private val maxSelectNum = 9
    /**
     * The adapter gets this list through setList, and onViewStateChange refills it in place.
     */
    private val selectList: MutableList<LocalMedia> = mutableListOf()

    override fun getViewBinding(): ActivityFeedbackBinding = ActivityFeedbackBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.toolbarLayout.toolbarTitle.text = stringOf(R.string.string_mine_feedback)
        // A vertical grid with three columns for the chosen images.
        val manager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        mBinding.imageRecyclerview.layoutManager = manager
        imageAdapter = MGridImageAdapter()
        imageAdapter?.selectMax = maxSelectNum
        imageAdapter?.setList(selectList)
        mBinding.imageRecyclerview.adapter = imageAdapter
    }

    override fun bindListener() {
        with(mBinding) {
            tvSubmit.setOnClickListener {
                val content = editContent.text.toString().trim()
                if (content.isEmpty()) {
                    toast("请填写反馈内容")
                    return@setOnClickListener
                }
                // A size above 1 means there is at least one entry besides the last one, which
                // toImageList drops. With 3 entries, 2 ImageAttr values are sent; with 1 entry,
                // images is null.
                imageAdapter?.data?.let { data ->
                    val images = if (data.size > 1) data.toImageList().map { ImageAttr(attr_value = it.remoteUrl) } else null
                    viewModel.commitFeedback(content, images)
                }
            }
        }
        imageAdapter?.apply {
            onAddPicClick = {
                permissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA))
            }
            // The preview gets the list without its last entry, so position indexes into the
            // remaining images.
            setOnItemClickListener { _, _, position ->
                imageAdapter?.data?.let { list ->
                    PictureSelector.create(context)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(position, false, list.toImageList() as ArrayList<LocalMedia>)
                }
            }
        }
    }

    /**
     * Copies the list and removes its last entry. Null or empty input gives an empty list, and a
     * single entry also ends up empty.
     */
    private fun List<LocalMedia>?.toImageList(): List<LocalMedia> {
        val list = this?.toMutableList() ?: mutableListOf()
        if (list.isNotEmpty()) {
            list.removeLast()
        }
        return list
    }

    override fun onViewStateChange(state: FeedbackState) {
        if (state.isCommitSuccess) {
            toast("意见反馈已提交成功")
            finish()
        }
        // A non-null imageList replaces all of selectList's content, so the upload result has to
        // hold every image, not only the new ones.
        state.imageList?.let {
            selectList.clear()
            selectList.addAll(it)
            imageAdapter!!.setList(selectList)
            imageAdapter!!.notifyDataSetChanged()
        }
    }

    override val viewModel: FeedbackVM by viewModels()

    /**
     * Registered in a property initializer so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { res: Map<String, Boolean> ->
        var isGranted = true
        // Every requested permission must be granted. For example, storage granted with camera
        // denied gives false, and no dialog opens. An empty result leaves the value true.
        res.entries.forEach { isGranted = isGranted and it.value }
        if (isGranted) {
            showDialog()
        }
    }

    private fun showDialog() {
        context.showAlbumDialog {
            // setSelectedData seeds the gallery with the current images, so its result is the
            // whole new selection, at most 9, and it is uploaded as it is.
            it.onAlbum = {
                PictureSelector.create(this@FeedbackActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setCompressEngine(CompressEngine.createEngine())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxSelectNum(maxSelectNum)
                    .setCameraImageFormat(".png")
                    .setMinSelectNum(1)
                    .setImageSpanCount(4)
                    .setSelectedData(imageAdapter?.data.toImageList())
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            result?.run { viewModel.uploadImages(this) }
                        }

                        override fun onCancel() {
                        }
                    })
            }
            it.onCamera = {
                PictureSelector.create(this@FeedbackActivity)
                    .openCamera(SelectMimeType.ofImage())
                    .setCameraImageFormat(".png")
                    .setCompressEngine(CompressEngine.createEngine())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        // The photo joins the current images, as the album's result holds them too.
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            // With 2 current images and 1 new photo, uploadImages receives 3.
                            result?.run { viewModel.uploadImages(ArrayList(imageAdapter?.data.toImageList() + this)) }
                        }
                        override fun onCancel() {
                        }
                    })
            }
        }
    }
}
