/*
 * Shows a square-tile grid of picked images whose last item, in edit mode, is an add tile, meaning
 * an item with null localData. Tapping the add tile asks for camera permission, then opens the
 * gallery, capped at the remaining count. The results are inserted before the tile, and the upload
 * callback fires. Tapping a picture previews all local pictures, and deleting one calls the delete
 * callback before removal. checkHasMaxNum keeps the add tile present only while editing and below
 * mMaxPicNum. Both callbacks are lateinit and must be set before any add or delete, or the access
 * throws.
 */
package com.taltazo.ui.health.adapter

import android.Manifest
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.taltazo.R
import com.taltazo.architecture.ktx.toast
import com.taltazo.bean.AttrListBean
import com.taltazo.bean.getCurUsedPath
import com.taltazo.pictureselector.CompressEngine
import com.taltazo.pictureselector.GlideEngine

class MultiPicAdapter() :
    BaseQuickAdapter<AttrListBean, BaseViewHolder>(R.layout.item_tumor_pic) {

    var isInEdit = false//是否是编辑状态
    var mMaxPicNum = 9//最大上传

    fun setUploadCallBack(callback: () -> Unit) {
        mUploadCallBack = callback
    }

    fun setDelCallBack(callback: (AttrListBean) -> Unit) {
        mDelCallBack = callback
    }

    init {
        //子项点击事件
        setOnItemClickListener { adapter, view, position ->
            if (getItem(position).localData == null) {
                // The tap position is passed straight to the preview below, which only works while
                // pictures come before the single trailing add tile.
                PermissionUtils
                    .permission(Manifest.permission.CAMERA)
                    .callback { allGranted, granted, deniedForever, denied ->
                        if (allGranted) {
                            PictureSelector.create(context)
                                .openGallery(SelectMimeType.ofImage())
                                .setCompressEngine(CompressEngine.createEngine())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(getRemainMaxNum())
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                                        result?.let {
                                            addLocalDatas(it)
                                            checkHasMaxNum()
                                        }
                                    }

                                    override fun onCancel() {
                                    }
                                })
                        } else {
                            context.toast("缺少权限")
                        }
                    }.request()
            } else {

                //查看大图
                val selectList = ArrayList<LocalMedia>()
                // Only items with local media are collected, so with the add tile last, picture
                // positions match their indices in selectList.
                data.forEach {
                    it.localData?.let { media -> selectList.add(media) }
                }

                PictureSelector.create(context)
                    .openPreview()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .startFragmentPreview(position, false, selectList)
            }
        }

        addChildClickViewIds(R.id.ivDelete)
        setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                //删除图片
                R.id.ivDelete -> {
                    // The callback gets the item before it leaves the list, so the caller can
                    // still read its fields.
                    mDelCallBack(getItem(position))
                    removeAt(position)
                    // Below the maximum again, so the add tile comes back if it was dropped.
                    checkHasMaxNum()
                }
            }
        }
        // The tile is appended at construction even though isInEdit starts false. Setting
        // mIsEditAble later brings the list into line.
        addEmptyItem()
    }

    /**
     * Divides the screen width minus 94dp into four equal square tiles. For example, a 1080px
     * screen at density 3 gives (1080 − 282) / 4 = 199px.
     */
    private val mItemW: Int by lazy { (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(94f)) / 4 }

    /**
     * Invoked once after each batch of picked images is inserted.
     */
    lateinit var mUploadCallBack: () -> Unit

    lateinit var mDelCallBack: (AttrListBean) -> Unit

    var mIsEditAble: Boolean
        get() = isInEdit
        set(value) {
            isInEdit = value
            checkHasMaxNum()//是否添加了最大数据
            // A full refresh is needed because every picture's delete icon depends on isInEdit.
            notifyDataSetChanged()
        }

    fun addLocalDatas(list: ArrayList<LocalMedia>) {
        list.forEach {
            val item =
                AttrListBean(null, "100", FileUtils.getFileNameNoExtension(it.getCurUsedPath()), null, null)
            item.localData = it
            // Inserts at itemCount − 1, just before the last item, which is taken to be the add
            // tile. A batch therefore keeps its order ahead of the tile.
            addData(itemCount - 1, item)
        }
        // Fires after the whole batch is inserted. The caller then runs checkHasMaxNum to drop the
        // tile if the maximum was reached.
        mUploadCallBack.invoke()
    }


    private fun addEmptyItem() {
        addData(AttrListBean(null, "100", "", null, null))
    }

    //检查是否已经添加了最大数目，若是就删除最后一项
    fun checkHasMaxNum() {
        var hasAddTile = false
        if (isInEdit) {
            // An empty list in edit mode only gets the add tile back, and no count check is
            // needed.
            if (data.size == 0) {
                addEmptyItem()
                return
            }
            hasAddTile = data[data.size - 1].localData == null
            // With 9 pictures plus the tile, the remaining count is 0 and the tile is removed.
            // After a deletion leaves 8 pictures and no tile, the count is 2, so the tile is added
            // again.
            if (getRemainMaxNum() == 0) {
                if (hasAddTile) {
                    remove(data[data.size - 1])
                }
            } else {
                if (!hasAddTile) {
                    addEmptyItem()
                }
            }
        } else {
            // Outside edit mode a trailing add tile is always dropped.
            if (data.size > 0 && data[data.size - 1].localData == null) {
                remove(data[data.size - 1])
            }
        }
    }

    //获取还剩多少张可选
    private fun getRemainMaxNum(): Int {
        // data.size includes the add tile. For example, with a maximum of 9, three pictures plus
        // the tile give a size of 4 and 1 + (9 − 4) = 6. Eight pictures plus the tile reach size 9
        // with the tile last, which gives 1.
        return if (data.size < mMaxPicNum) 1 + (mMaxPicNum - data.size)
        else
            if (data.size == mMaxPicNum && data[mMaxPicNum - 1].localData == null) 1 else 0
    }


    override fun convert(holder: BaseViewHolder, item: AttrListBean) {
        val picIv = holder.getView<ImageView>(R.id.iv_pic)
        val ivDelete = holder.getView<ImageView>(R.id.ivDelete)
        val lp = picIv.layoutParams

        lp.width = mItemW
        lp.height = mItemW

        picIv.layoutParams = lp
        // Resetting visibility first matters because holders are recycled. Only real pictures
        // shown in edit mode turn the icon back on.
        ivDelete.visibility = View.GONE
        if (item.localData == null) {
            picIv.setImageResource(R.drawable.ic_add_img)
        } else {
            if (isInEdit) {
                ivDelete.visibility = View.VISIBLE
            }
            Glide.with(context).load(item.localData?.path)
                .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(4f)))
                .into(picIv)
        }
    }


}
