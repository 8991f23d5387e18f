package com.taltazo.ui.mine.setting

import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

/**
 * PictureSelector's crop step: a square crop of the chosen picture, for the avatar.
 */
class ImageFileCropEngine : CropFileEngine {
    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>, requestCode: Int) {
        UCrop.of(srcUri, destinationUri).withAspectRatio(1f, 1f).start(fragment.requireActivity(), fragment, requestCode)
    }
}
