/*
 * Collects a patient's registration details and submits them through RegInfoVM, which reports back
 * through onViewStateChange. Gender and marital status come from list dialogs. The doctor can only
 * be picked after a hospital, because the doctor list is fetched by the chosen company's id.
 * Selections are kept on the view model as gender, marrStatus, selCompany and selDoctor. After a
 * successful submit, a patient with no pathology record is sent to an HTML5 page, and this screen
 * closes with RESULT_OK only when that page returns RESULT_OK.
 */
package com.taltazo.ui.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.taltazo.R
import com.taltazo.architecture.base.BaseCompatActivity
import com.taltazo.architecture.ktx.colorOf
import com.taltazo.architecture.ktx.stringOf
import com.taltazo.architecture.ktx.toast
import com.taltazo.databinding.ActivityRegisterInfoBinding
import com.taltazo.net.SessionManager
import com.taltazo.ui.html5.Html5Activity
import com.taltazo.utils.Constant
import com.taltazo.utils.IntentKey
import com.taltazo.utils.showListDialog

class RegisterInfoActivity :
    BaseCompatActivity<ActivityRegisterInfoBinding, RegInfoInfoState, RegInfoVM>() {

    override val viewModel : RegInfoVM by viewModels()

    override fun getViewBinding(): ActivityRegisterInfoBinding {
        return ActivityRegisterInfoBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.toolbarLayout.toolbarTitle.text =
            stringOf(R.string.string_register_info)
    }

    /**
     * Forwards RESULT_OK from the HTML5 page to this activity's caller and closes; any other
     * result leaves the user on this screen.
     */
    override var resultLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun bindListener() {
        mBinding.tvSave.setOnClickListener {
            val rName = mBinding.editName.text.toString().trim()
            val rIds = mBinding.editIds.text.toString().trim()
            val rHeight = mBinding.editHeight.text.toString().trim()
            val rWeight = mBinding.editWeight.text.toString().trim()
            // Only the trimmed text is passed, so empty fields reach submitPatientInfo as empty
            // strings.
            viewModel.submitPatientInfo(rName,rIds,rHeight,rWeight)

        }

        mBinding.tvGender.setOnClickListener {
            // The dialog gives a zero-based position that is stored plus one, so the first gender
            // listed is saved as 1.
            context.showListDialog("选择性别", viewModel.getGenderList(),
                callBack = { position, gender ->
                    viewModel.gender = position + 1
                    mBinding.tvGender.run {
                        text = gender
                        setTextColor(colorOf(R.color.black_33))
                    }
                })
        }

        mBinding.tvMarital.setOnClickListener {
            // Stored with the same plus-one offset as gender, so the second status listed becomes
            // 2.
            context.showListDialog("选择婚育状态", viewModel.getMarrList(),
                callBack = { position, status ->
                    viewModel.marrStatus = position + 1
                    mBinding.tvMarital.run {
                        text = status
                        setTextColor(colorOf(R.color.black_33))
                    }
                })
        }

        //选择医院
        mBinding.tvCompanyName.setOnClickListener {
            // The company list is not used here; it comes back as state.comList and is shown in
            // onViewStateChange.
            viewModel.getCompanyInfo()
        }

        //选择医生
        mBinding.tvDoctorName.setOnClickListener {
            // Doctors are fetched by the selected company's com_id, so nothing is requested until
            // a hospital is chosen.
            if (viewModel.selCompany == null) {
                toast("请先选择就诊医院")
                return@setOnClickListener
            }
            viewModel.selCompany?.let { company -> viewModel.getDoctorInfo(company.com_id) }
        }

    }

    override fun onViewStateChange(state: RegInfoInfoState) {

        if (state.isSubmitSuccess) {
            toast("提交注册信息成功")
            val patientInfo = SessionManager.instance.patientInfo
            // The HTML5 page opens only when session patient info exists and has no pathology;
            // otherwise only the toast appears and the activity stays open.
            if (null != patientInfo && !patientInfo.isHasPathology) {
                val bd = Bundle()
                bd.putString(IntentKey.HTML5_LOAD_URL, Constant.BL_INFO_URL)
                bd.putString(IntentKey.HTML5_TITLE, stringOf(R.string.string_h5_bl_info))
                val intent = Intent(context, Html5Activity::class.java)
                intent.putExtras(bd)
                resultLauncher?.launch(intent)
            }
            // Clearing the flag keeps a later state update from repeating the toast and the
            // navigation.
            viewModel.resetSubmitSuccess()
        }

        // dismissCallBack clears comList so the next state update does not reopen this dialog;
        // picking a hospital also clears selDoctor and restores the doctor placeholder, since a
        // doctor chosen earlier may belong to another hospital.
        state.comList?.let {
            context.showListDialog("就诊医院", it,
                dismissCallBack = { viewModel.resetComList() } ,
                callBack = { _, item ->
                    viewModel.selCompany = item
                    mBinding.tvCompanyName.run {
                        text = item.company_name
                        setTextColor(colorOf(R.color.black_33))
                    }
                    mBinding.tvDoctorName.run {
                        text = "请选择"
                        setTextColor(colorOf(R.color.color_565656))
                    }
                    viewModel.selDoctor = null
                })
        }

        // The doctor list is likewise cleared on dismiss, so it shows once for each fetch.
        state.doctorList?.let {
            context.showListDialog("就诊医生", it,
                dismissCallBack = { viewModel.resetDoctorList() } ,
                callBack = { _, item ->
                    viewModel.selDoctor = item
                    mBinding.tvDoctorName.run {
                        text = item.real_name
                        setTextColor(colorOf(R.color.black_33))
                    }
                })
        }

    }

}
