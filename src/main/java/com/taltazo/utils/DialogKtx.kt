/*
 * Builds and shows the app's dialogs as extension functions: a confirm prompt, date and time
 * pickers, an album or camera chooser, a generic list picker, and two privacy consent dialogs,
 * plus a top-level update check. Every dialog function follows the same order: inflate a view
 * binding, give its root to a MaterialAlertDialogBuilder, create the dialog, wire the buttons to
 * the caller's callbacks, then set a transparent window background, full width, wrapped height and
 * a gravity before calling show. Each call builds a fresh dialog, and no state is shared between
 * the functions. showUpdateDialog builds no dialog itself; it hands the version data to
 * UpdateAppUtils only when a download URL exists and the remote version is newer.
 */
package com.taltazo.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PathUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.taltazo.R
import com.taltazo.adapter.DialogListAdapter
import com.taltazo.architecture.ktx.colorOf
import com.taltazo.architecture.ktx.dp2px
import com.taltazo.architecture.ktx.stringOf
import com.taltazo.architecture.util.shapeDrawable
import com.taltazo.bean.JumpMode
import com.taltazo.bean.VersionInfo
import com.taltazo.databinding.DialogPrivacyStatementBinding
import com.taltazo.databinding.DialogPrivacyWarmTipsBinding
import com.taltazo.databinding.LayoutAlbumDialogBinding
import com.taltazo.databinding.LayoutDialogConfirmBinding
import com.taltazo.databinding.LayoutDialogDateBinding
import com.taltazo.databinding.LayoutDialogListBinding
import com.taltazo.databinding.LayoutDialogTimeBinding
import com.taltazo.ui.mine.setting.AboutUsActivity
import com.taltazo.ui.mine.setting.PermissionDescActivity
import java.util.Calendar
import java.util.Locale
import model.UiConfig
import model.UpdateConfig
import update.UpdateAppUtils

/**
 * Non-cancelable confirm dialog, so back presses and outside taps do not close it; only the two
 * buttons act.
 */
fun Context.showConfirmDialog(
    titleText: String = "提示",
    negativeText: String? = null,
    positiveText: String? = null,
    negativeListener: DialogInterface.OnCancelListener? = null,
    callBack: () -> Unit
) {
    val builder = MaterialAlertDialogBuilder(this)
    builder.setCancelable(false)

    val bindLayout = LayoutDialogConfirmBinding.inflate(LayoutInflater.from(this), null, false)
    val dialog = builder
        .setView(bindLayout.root)
        .create()

    bindLayout.run {
        tvTitle.text = titleText
        // A null or empty text leaves the button text that the layout already defines.
        negativeText?.let {
            if (it.isNotEmpty()) tvNegative.text = it
        }
        positiveText?.let {
            if (it.isNotEmpty()) tvPositive.text = it
        }
        tvNegative.setOnClickListener {
            // When a negative listener is given, it replaces the dismissal and receives the
            // dialog, so that listener must dismiss the dialog itself if it should close.
            if (negativeListener == null) dialog.dismiss() else negativeListener.onCancel(dialog)
        }
        tvPositive.setOnClickListener {
            // The callback runs first, and only then does the dialog close.
            callBack()
            dialog.dismiss()

        }
    }

    // The transparent window background lets the inflated layout's own background show; the dialog
    // spans the full width with its height wrapped.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val attributes = dialog.window?.attributes
    attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
    attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    attributes?.gravity = Gravity.CENTER
    // Assigning the attributes back to the window is what applies the new width, height and
    // gravity.
    dialog.window?.attributes = attributes
    dialog.show()
}


fun Context.showDateDialog(date: String, callBack: (String) -> Unit) {
    val builder = MaterialAlertDialogBuilder(this)
    builder.setCancelable(true)

    val bindLayout = LayoutDialogDateBinding.inflate(LayoutInflater.from(this), null, false)
    val dialog = builder
        .setView(bindLayout.root)
        .create()

    // The picker opens on the current date from the default calendar, and the date argument plays
    // no part in the result.
    val calendar = Calendar.getInstance()
    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH)
    val day = calendar.get(Calendar.DAY_OF_MONTH)

    bindLayout.run {
        datePicker.init(year, month, day, null)
        tvDateConfirm.setOnClickListener {
            val year = datePicker.year
            // DatePicker months are zero-based, so one is added; a picker month of 2 and a day of
            // 5 come out as "03" and "05" in the yyyy-MM-dd style string.
            val month = datePicker.month + 1
            val day = datePicker.dayOfMonth
            val timeStr = String.format(Locale.getDefault(), "%d-%02d-%02d", year, month, day)
            callBack(timeStr)
            dialog.dismiss()
        }
    }

    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val attributes = dialog.window?.attributes
    attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
    attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    attributes?.gravity = Gravity.BOTTOM
    dialog.window?.attributes = attributes
    dialog.show()
}


fun Context.showTimeDialog(timeMode: Int = TimeMode.AM, callBack: (String) -> Unit) {
    val builder = MaterialAlertDialogBuilder(this)
    builder.setCancelable(true)

    val bindLayout = LayoutDialogTimeBinding.inflate(LayoutInflater.from(this), null, false)
    val dialog = builder
        .setView(bindLayout.root)
        .create()

    bindLayout.run {
        // Blocking descendant focus keeps the picker's inner fields from taking focus, so values
        // are changed with the picker controls rather than typed.
        startTimePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // 24-hour mode makes the later "13" start hour appear as 13:00 rather than 1 PM.
        startTimePicker.setIs24HourView(true)
        // The morning starts at 07:00 and any other mode starts at 13:00.
        if (timeMode == TimeMode.AM) {
            startTimePicker.currentHour = 7
            startTimePicker.currentMinute = 0
        } else {
            startTimePicker.currentHour = 13
            startTimePicker.currentMinute = 0
        }
        tvTimeConfirm.setOnClickListener {
            val hour = startTimePicker.currentHour
            val minute = startTimePicker.currentMinute
            // Hour 7 and minute 0 format as "07:00", because both are zero-padded to two digits.
            val timeStr = String.format(Locale.getDefault(), "%02d:%02d", hour, minute)
            callBack(timeStr)
            dialog.dismiss()
        }
    }

    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val attributes = dialog.window?.attributes
    attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
    attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    attributes?.gravity = Gravity.BOTTOM
    dialog.window?.attributes = attributes
    dialog.show()
}

/**
 * The caller's lambda runs synchronously before the dialog is built, so it must set the handlers
 * on the given AlbumCallBack at that point; the buttons later call onAlbum or onCamera on that
 * same object.
 */
fun Context.showAlbumDialog(callBack: (AlbumCallBack) -> Unit) {
    val back = AlbumCallBack()
    callBack(back)
    val builder = MaterialAlertDialogBuilder(this)
    // Not cancelable, so the Cancel button is the only way to close the dialog without making a
    // choice.
    builder.setCancelable(false)

    val bindLayout = LayoutAlbumDialogBinding.inflate(LayoutInflater.from(this), null, false)
    val dialog = builder
        .setView(bindLayout.root)
        .create()

    bindLayout.run {
        tvAlbum.setOnClickListener {
            back.onAlbum()
            dialog.dismiss()
        }
        tvCamera.setOnClickListener {
            back.onCamera()
            dialog.dismiss()
        }
        tvCancel.setOnClickListener {
            // Cancel closes the dialog without calling either handler.
            dialog.dismiss()
        }
    }

    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val attributes = dialog.window?.attributes
    attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
    attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    attributes?.gravity = Gravity.BOTTOM
    dialog.window?.attributes = attributes
    dialog.show()
}

/**
 * Cancelable list picker that shows the items through DialogListAdapter and reports the tapped
 * position and item before closing.
 */
fun <T> Context.showListDialog(
    titleText: String = "提示",
    list: List<T>,
    dismissCallBack: (() -> Unit)? = null,
    callBack: (Int, T) -> Unit
) {
    val builder = MaterialAlertDialogBuilder(this)
    builder.setCancelable(true)

    val bindLayout = LayoutDialogListBinding.inflate(LayoutInflater.from(this), null, false)
    val dialog = builder
        .setView(bindLayout.root)
        .create()

    // toMutableList copies the items, so the adapter never holds the caller's list itself.
    val adapter = DialogListAdapter<T>(list.toMutableList())
    bindLayout.run {
        tvTitle.text = titleText
        listRl.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            callBack(position, item)
            dialog.dismiss()
        }
    }
    // This listener fires on every close path, so an item tap calls callBack first and then
    // dismissCallBack; a back press or outside tap calls only dismissCallBack.
    dialog.setOnDismissListener {
        dismissCallBack?.invoke()
    }
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val attributes = dialog.window?.attributes
    attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
    attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    attributes?.gravity = Gravity.BOTTOM
    dialog.window?.attributes = attributes
    dialog.show()
}

/**
 * A null versionInfo does nothing. A missing version code becomes -1, which is never above a valid
 * installed version code, so in that case no update is offered.
 */
fun showUpdateDialog(versionInfo: VersionInfo?) {
    versionInfo?.let {
        val downloadUrl = it.appUrl
        val newVersionCode = it.versionCode ?: -1
        val updateTitle = "发现新版本" + it.versionName
        val updateContent = it.updateDesc ?: "版本更新"
        val uiConfig = UiConfig().apply {
            uiType = "PLENTIFUL"
            cancelBtnText = "下次再说"
            updateLogoImgRes = R.drawable.ic_update
            updateBtnBgRes = R.drawable.bg_update_btn
            titleTextColor = colorOf(R.color.ps_color_33)
            titleTextSize = 18f
            contentTextColor = Color.parseColor("#88e16531")
        }
        val updateConfig = UpdateConfig().apply {
            // The update is forced only when automatic equals 1; any other value, null included,
            // leaves it optional with the "下次再说" cancel button.
            force = versionInfo.automatic == 1
            checkWifi = true
            needCheckMd5 = true
            showNotification = true
            notifyImgRes = R.drawable.ic_logo
            // The downloaded APK goes into a "tumour" folder under the app's external cache path.
            apkSavePath = "${PathUtils.getExternalAppCachePath()}/tumour"
            apkSaveName = "tumour"
        }
        // Only offer the update when a download URL exists and the remote version is newer
        if (!downloadUrl.isNullOrEmpty() && newVersionCode > AppUtils.getAppVersionCode()) {
            // The builder chain passes the URL, texts and both configs to UpdateAppUtils, and
            // update() starts its flow.
            UpdateAppUtils
                .getInstance()
                .apkUrl(downloadUrl)
                .updateTitle(updateTitle)
                .updateContent(updateContent)
                .uiConfig(uiConfig)
                .updateConfig(updateConfig)
                .update()
        }
    }


}


/**
 * Non-cancelable consent dialog whose dismissCallBack runs on every dismissal; each button's
 * listener, if given, replaces the dismissal, so that listener decides whether the dialog closes.
 */
fun Activity.showPrivacyStatementDialog(
    negativeListener: DialogInterface.OnCancelListener? = null,
    positiveListener: DialogInterface.OnClickListener? = null,
    dismissCallBack: () -> Unit
) {
    val builder = MaterialAlertDialogBuilder(this)
    builder.setCancelable(false)

    val bindLayout = DialogPrivacyStatementBinding.inflate(LayoutInflater.from(this), null, false)
    val dialog = builder
        .setView(bindLayout.root)
        .create()

    dialog.setOnDismissListener {
        dismissCallBack()
    }
    val drawable = shapeDrawable(
        Color.TRANSPARENT,
        0,
        colorOf(R.color.white),
        dp2px(10),
        0,
        0,
        0,
        0
    )
    // The binding's container gets its background from shapeDrawable at runtime, in place of any
    // background set in the layout.
    bindLayout.privacyStatementLl.background = drawable

    bindLayout.run {
        // Each pair links a string resource to the handler run when that text is tapped; the two
        // links open AboutUsActivity in privacy-agreement and user-agreement mode.
        dialogPrivacyContent.makeLinks(
            Pair(getString(R.string.privacy_statement), View.OnClickListener {
                AboutUsActivity.launch(
                    this@showPrivacyStatementDialog,
                    JumpMode.PRIVACY_AGREEMENT
                )
            }),
            Pair(getString(R.string.ser_agreement), View.OnClickListener {
                AboutUsActivity.launch(
                    this@showPrivacyStatementDialog,
                    JumpMode.USER_AGREEMENT
                )
            })
        )
        dialogNotagreeBtn.setOnClickListener {
            if (negativeListener==null) dialog.dismiss() else negativeListener.onCancel(dialog)
        }
        dialogAgreeBtn.setOnClickListener {
            // The positive listener receives the agree button's view id as its which argument, not
            // DialogInterface.BUTTON_POSITIVE.
            if (positiveListener==null) dialog.dismiss() else positiveListener.onClick(
                dialog, it.id
            )
        }
    }

    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val attributes = dialog.window?.attributes
    attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
    attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    attributes?.gravity = Gravity.CENTER
    dialog.window?.attributes = attributes
    dialog.show()

}

/**
 * Unlike the statement dialog, this dialog dismisses itself after calling the negative listener,
 * and the agree button always runs callBack and then closes.
 */
fun Activity.showPrivacyWarmTipsDialog(
    negativeListener: DialogInterface.OnCancelListener? = null,
    callBack: () -> Unit
) {
    val builder = MaterialAlertDialogBuilder(this)
    builder.setCancelable(false)

    val bindLayout = DialogPrivacyWarmTipsBinding.inflate(LayoutInflater.from(this), null, false)
    val dialog = builder
        .setView(bindLayout.root)
        .create()
    val drawable = shapeDrawable(
        Color.TRANSPARENT,
        0,
        colorOf(R.color.white),
        dp2px(10),
        0,
        0,
        0,
        0
    )
    bindLayout.privacyStatementLl.background = drawable

    val tumourAppName = stringOf(R.string.tumour_app_name)
    bindLayout.run {
        // The app name is passed twice to fill both format arguments of privacy_warm_tips.
        tips.text = stringOf(
            R.string.privacy_warm_tips,
            tumourAppName,
            tumourAppName
        )
        tips.makeLinks(
            Pair(getString(R.string.ser_agreement), View.OnClickListener {
                AboutUsActivity.launch(
                    this@showPrivacyWarmTipsDialog,
                    JumpMode.USER_AGREEMENT
                )
            }),
            Pair(getString(R.string.dialog_permission_desc), View.OnClickListener {
                // The permission description page opens with an explicit Intent started from this
                // Activity.
                startActivity(Intent(this@showPrivacyWarmTipsDialog, PermissionDescActivity::class.java))
            })
        )
        dialogNotagreeBtn.setOnClickListener {
            if (negativeListener==null) dialog.dismiss() else {
                negativeListener.onCancel(dialog)
                dialog.dismiss()
            }
        }
        dialogAgreeBtn.setOnClickListener {
            callBack()
            dialog.dismiss()
        }
    }

    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val attributes = dialog.window?.attributes
    attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
    attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    attributes?.gravity = Gravity.CENTER
    dialog.window?.attributes = attributes
    dialog.show()

}
