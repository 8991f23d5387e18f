/*
 * Extends the EaseUI chat fragment with custom styling and permission checks. initView changes the
 * message list background and swaps in MEaseChatPrimaryMenu. Each extend-menu click first requests
 * runtime permissions and runs the matching picker only when all are granted; otherwise it shows a
 * toast. selectPicFromCamera builds a timestamped jpg path and passes the camera a Uri from
 * getUriForFile, which chooses between a FileProvider Uri and a plain file Uri by API level.
 */
package com.taltazo.ui.im

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.PermissionUtils
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.modules.chat.EaseChatFragment
import com.hyphenate.util.PathUtil
import com.taltazo.R
import com.taltazo.architecture.ktx.colorOf
import com.taltazo.architecture.ktx.toast
import java.io.File

class MChatFragment : EaseChatFragment() {

  override fun initView() {
    // The base setup runs first, and the settings below then override what it set on chatLayout.
    super.initView()
    //设置chatLayout自定义属性
    chatLayout.apply {
        //更改聊天消息列表的背景
        chatMessageListLayout.background = ColorDrawable(colorOf(R.color.white_f5))
        //更改ChatInputMenu自定义主Menu，数据需自己设置
        chatInputMenu.setCustomPrimaryMenu(MEaseChatPrimaryMenu(requireContext()))
    }
  }

  override fun onChatExtendMenuItemClick(view: View?, itemId: Int) {

    // Item ids not listed here fall through and do nothing.
    when (itemId) {
      R.id.extend_item_take_picture -> {
        // The callback runs after the permission request resolves; the picker opens only if every
        // requested permission was granted.
        PermissionUtils.permission(Manifest.permission.CAMERA).callback { isAllGranted, _, _, _ ->
          if (isAllGranted) {
            selectPicFromCamera()
          } else {
            requireContext().toast("缺少权限")
          }
        }.request()
      }
      R.id.extend_item_picture -> {
        PermissionUtils.permission(Manifest.permission.CAMERA).callback { isAllGranted, _, _, _ ->
          if (isAllGranted) {
            selectPicFromLocal()
          } else {
            requireContext().toast("缺少权限")
          }
        }.request()
      }
      R.id.extend_item_location -> {
        PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION).callback { isAllGranted, _, _, _ ->
          if (isAllGranted) {
            startMapLocation(1)
          } else {
            requireContext().toast("缺少权限")
          }
        }.request()
      }
      R.id.extend_item_file -> {
        // Both storage permissions must be granted before the file picker opens.
        PermissionUtils.permission(
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).callback { isAllGranted, _, _, _ ->
          if (isAllGranted) {
            selectFileFromLocal()
          } else {
            requireContext().toast("缺少权限")
          }
        }.request()
      }
      R.id.extend_item_video -> {
        PermissionUtils.permission(Manifest.permission.CAMERA).callback { isAllGranted, _, _, _ ->
          if (isAllGranted) {
            selectVideoFromLocal()
          } else {
            requireContext().toast("缺少权限")
          }
        }.request()
      }
    }
  }

  override fun selectPicFromCamera() {
    // Returns without starting the camera when checkSdCardExist reports false.
    if (!checkSdCardExist()) {
      return
    }
    // The name is the current user id followed by the millisecond time, e.g. user "u1" at
    // 1700000000000 gives "u11700000000000.jpg".
    cameraFile =
      File(PathUtil.getInstance().imagePath, (EMClient.getInstance().currentUser +
              System.currentTimeMillis()) + ".jpg")
    // Creates the image directory if it is missing, so the camera has somewhere to write; the
    // mkdirs result is not checked.
    cameraFile.parentFile.mkdirs()
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

    // EXTRA_OUTPUT makes the camera write the photo into cameraFile. REQUEST_CODE_CAMERA identifies
    // this result.
    startActivityForResult(
      intent.putExtra(
        MediaStore.EXTRA_OUTPUT, getUriForFile(
          requireContext(), cameraFile
        )
      ), REQUEST_CODE_CAMERA
    )
  }


  fun getUriForFile(context: Context, file: File): Uri {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // For package com.taltazo this gives the authority "com.taltazo.fileprovider".
      val authority = context.packageName + ".fileprovider"
      FileProvider.getUriForFile(context, authority, file)
    } else {
      // Below API 24, a plain file Uri is still accepted.
      Uri.fromFile(file)
    }
  }
}
