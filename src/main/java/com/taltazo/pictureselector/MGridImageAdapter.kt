/*
 * Grid adapter for picked media in which the last position is always drawn as an "add picture"
 * cell and every other position as a removable thumbnail. setList appends an empty LocalMedia
 * after the real items to fill that last slot. getDefItemViewType decides the cell type from the
 * index and the current data size alone. convert then binds either the add button, which fires
 * onAddPicClick, or a Glide-loaded image with a delete control.
 */
package com.taltazo.pictureselector

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.taltazo.R
import java.io.File

class MGridImageAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_filter_image) {
    /**
     * Invoked when the add cell is tapped; by default it does nothing.
     */
    var onAddPicClick: () -> Unit = {}
    var selectMax = 9

    companion object {
        const val TYPE_CAMERA = 1
        const val TYPE_PICTURE = 2
    }

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val iv_filter_image: ImageView = holder.getView(R.id.fiv)
        val ll_del: LinearLayout = holder.getView(R.id.ll_del)
        // The type comes from the position, not the item, so whichever entry is currently last
        // renders as the add button.
        val itemViewType = getDefItemViewType(holder.layoutPosition)
        if (itemViewType == TYPE_CAMERA) {
            iv_filter_image.setImageResource(R.drawable.ic_add_img)
            iv_filter_image.setOnClickListener { onAddPicClick() }
            ll_del.visibility = View.INVISIBLE
        } else {
            ll_del.visibility = View.VISIBLE
            ll_del.setOnClickListener {
                // The position is read when the click happens, so it reflects any earlier
                // deletions; NO_POSITION means the holder is no longer bound.
                val index = holder.layoutPosition
                if (index != RecyclerView.NO_POSITION) {
                    data.removeAt(index)
                    Log.i("delete position:", "$index--->remove after:${data.size}")
                    // A full refresh rebinds every cell, so types are recomputed against the new
                    // size and the placeholder stays last.
                    notifyDataSetChanged()
                }
            }
            val media = data[holder.layoutPosition]
            if (media != null) {
                // Cropped-only media uses cutPath, any compressed media uses compressPath, and
                // everything else uses the original path; for example, isCut=true with
                // isCompressed=true resolves to compressPath.
                val path: String = if (media.isCut && !media.isCompressed) {
                    // 裁剪过
                    media.cutPath
                } else if (media.isCompressed || (media.isCut && media.isCompressed)) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    media.compressPath
                } else {
                    // 原图
                    media.path
                }
                if (media.isCompressed) {
                    // Integer division gives whole kilobytes, so 2,560,000 bytes logs as "2500k".
                    Log.i("compress image result:", (File(media.compressPath).length() / 1024).toString() + "k")
                    Log.i("压缩地址::", media.compressPath)
                }

                Log.i("原图地址::", media.path)
                if (media.isCut) {
                    Log.i("裁剪地址::", media.cutPath)
                }
                // centerCrop fills the square cell, the color shows while loading, and ALL caches
                // both the source and the transformed image.
                val options: RequestOptions = RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.white_f5)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

                Glide.with(holder.itemView.context)
                    .load(path)
                    .apply(options)
                    .into(iv_filter_image)

            }

        }
    }


    override fun setList(list: Collection<LocalMedia>?) {
        // The placeholder is added after the base list is set, so data.size is list.size + 1; a
        // null list gets no placeholder.
        super.setList(list)
        // trailing placeholder item that acts as the "add picture" button
        if (list != null) {
            data.add(LocalMedia())
        }
    }

    override fun getDefItemViewType(index: Int): Int {
        return if (isShowAddItem(index)) {
            TYPE_CAMERA
        } else {
            TYPE_PICTURE
        }
    }

    private fun isShowAddItem(index: Int): Boolean {
        val size: Int = data.size
        // Only the final index matches; with empty data, size - 1 is -1, so no position qualifies.
        return index == size - 1
    }
}
