/*
 * Shows and edits the signed-in patient's profile: avatar, nickname, gender and birthday. The
 * fields are filled once from the patient info cached in SessionManager. The gender choice is kept
 * on the view model, and the avatar URL arrives in the view state after an upload. Tapping the
 * avatar row requests storage and camera permissions, opens an album or camera dialog, and passes
 * the cropped, compressed image to uploadHeaderImage. Each new state then reloads the avatar.
 * Saving builds a PatientInfo from the current view text and submits it; a success state sets
 * RESULT_OK, shows a toast and closes the screen.
 */
package com.taltazo.ui.mine.setting

import android.Manifest
import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.taltazo.R
import com.taltazo.architecture.base.BaseCompatActivity
import com.taltazo.architecture.ktx.colorOf
import com.taltazo.architecture.ktx.stringOf
import com.taltazo.architecture.ktx.toast
import com.taltazo.bean.PatientInfo
import com.taltazo.databinding.ActivityPersonalInfoBinding
import com.taltazo.net.SessionManager
import com.taltazo.pictureselector.CompressEngine
import com.taltazo.pictureselector.GlideEngine
import com.taltazo.utils.showAlbumDialog
import com.taltazo.utils.showDateDialog
import com.taltazo.utils.showListDialog
import java.util.Date

class PersonalInfoActivity :
    BaseCompatActivity<ActivityPersonalInfoBinding, PersonalInfoState, PersonalInfoVM>() {
    override fun getViewBinding(): ActivityPersonalInfoBinding {
        return ActivityPersonalInfoBinding.inflate(layoutInflater);
    }

    override val viewModel: PersonalInfoVM by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        //设置页面标题
        mBinding.toolbarLayout.toolbarTitle.text = stringOf(R.string.string_personal_info);
        // With no cached patient info, every view keeps the text the layout gives it.
        val patientInfo = SessionManager.instance.patientInfo;
        patientInfo?.let {

            // The placeholder shows while the image loads or when the URL is null, and circleCrop
            // draws the avatar as a circle.
            val defaultRequestOptions: RequestOptions = RequestOptions().placeholder(R.drawable.ic_user_defualt).circleCrop();

            val defImg = Glide.with(context).applyDefaultRequestOptions(defaultRequestOptions);

            //显示头像
            defImg.load(patientInfo.head_image_url).into(mBinding.ivHeaderImg);

            //设置昵称
            mBinding.tvInfoNickname.text = patientInfo.nike_name;

            //设置性别
            mBinding.tvInfoSex.text = when (patientInfo.gender) {
                1 -> "男";
                2 -> "女";
                else -> "";
            }

            if (!patientInfo.birth_date.isNullOrEmpty()) {
                // The stored string is parsed with TimeUtils' default pattern and then reformatted
                // to yyyy-MM-dd, so only the date part is shown.
                val milliSeconds: Long = TimeUtils.string2Millis(patientInfo.birth_date);
                //出生日期
                mBinding.tvInfoBirthday.text =
                    TimeUtils.date2String(Date(milliSeconds), "yyyy-MM-dd");
            }

        }


    }

    override fun bindListener() {
        //设置头像
        mBinding.tvInfoImg.setOnClickListener {
            //申请存储和相机权限
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            )
        }

        mBinding.tvInfoSave.setOnClickListener {
            //昵称
            val nikeName = mBinding.tvInfoNickname.text.toString().trim();
            //生日
            val birthDay = mBinding.tvInfoBirthday.text.toString();

            // This is set only by a successful upload on this screen, so it stays null if no new
            // image was picked.
            val headImgUrl = viewModel.currentState.headerImgUrl

            var birthDateStr: String? = null

            // If the view still shows the "select birthday" prompt, no date was chosen, and null
            // is sent instead of the prompt text.
            if (birthDay != stringOf(R.string.string_select_birthday)) {
                birthDateStr = birthDay
            }

            // A nickname that is blank after trimming is sent as null.
            var nikeNameStr: String? = null;

            if (nikeName.isNotEmpty()) {
                nikeNameStr = nikeName
            }


            val patientInfo = PatientInfo(
                gender = viewModel.gender,
                head_image_url = headImgUrl,
                birth_date = birthDateStr,
                nike_name = nikeNameStr,
            );
            viewModel.submitUpdateInfo(patientInfo)
        }

        mBinding.tvInfoSexKey.setOnClickListener {
            // The dialog's index is 0-based, so adding 1 gives the codes 1 and 2 used when the
            // profile is displayed. The text colour changes so the label no longer looks like a
            // placeholder.
            context.showListDialog("选择性别", viewModel.getGenderList()) { index, options ->
                viewModel.gender = index + 1
                mBinding.tvInfoSex.text = options
                mBinding.tvInfoSex.setTextColor(colorOf(R.color.black_33))
            }
        }

        mBinding.tvInfoBirthdayKey.setOnClickListener {
            // The picked date string is written straight into the view, and that text is what the
            // save handler later sends.
            context.showDateDialog("") {
                mBinding.tvInfoBirthday.text = it
            }
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. The picker dialog opens only when every requested permission
     * is granted; any denial just does nothing.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        var granted: Boolean = true //同意
        for (entry in permissions.entries) {
            if (!entry.value) {
                granted = false;
                break;
            }
        }
        if (granted) {
            //授予权限
            showDialog();
        }
    }

    /**
     * Both branches pick a single image, compress and crop it, then hand the result list to
     * uploadHeaderImage; cancelling does nothing.
     */
    private fun showDialog() {
        context.showAlbumDialog {

            //调起相册
            it.onAlbum = {
                PictureSelector.create(this@PersonalInfoActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setCompressEngine(CompressEngine.createEngine())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxSelectNum(1)
                    .setMinSelectNum(1)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .isPreviewImage(true)
                    .setCropEngine(ImageFileCropEngine())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                            result?.let {
                                viewModel.uploadHeaderImage(result)
                            }
                        }

                        override fun onCancel() {

                        }
                    });
            }

            //调起相机
            it.onCamera = {
                PictureSelector.create(this@PersonalInfoActivity)
                    .openCamera(SelectMimeType.ofImage())
                    .setCompressEngine(CompressEngine.createEngine())
                    .setCropEngine(ImageFileCropEngine())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                            result?.let {
                                viewModel.uploadHeaderImage(result)
                            }
                        }

                        override fun onCancel() {
                        }

                    })
            }
        }
    }

    /**
     * A success state is handled first and finishes the activity. The avatar reload runs on every
     * state that carries a URL, not only right after an upload.
     */
    override fun onViewStateChange(state: PersonalInfoState) {
        if (state.isCommitSuccess) {

            // Tells the caller the profile was saved.
            setResult(Activity.RESULT_OK)

            context.toast("保存成功")

            finish()
        }

        if (state.headerImgUrl != null) {
            //设置头像
            val defaultRequestOptions: RequestOptions =
                RequestOptions().placeholder(R.drawable.ic_user_defualt).circleCrop();

            val defImg = Glide.with(context).applyDefaultRequestOptions(defaultRequestOptions);

            //显示头像
            defImg.load(state.headerImgUrl).into(mBinding.ivHeaderImg);
        }
    }
}
