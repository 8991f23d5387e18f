/*
 * Shows and edits the signed-in patient's basic profile, prefilled from SessionManager's cached
 * patient info. Clicks go to BasicInfoVM, which holds the chosen hospital and doctor and emits
 * BasicInfoState. onViewStateChange turns each state into UI work: switching which of two field
 * groups is editable, opening the hospital or doctor picker, or closing after a successful save.
 * Picking a hospital clears the doctor, and toSubmit gathers the fields into a PatientInfo for the
 * view model to send.
 */
package com.taltazo.ui.mine.setting

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.taltazo.R
import com.taltazo.architecture.base.BaseCompatActivity
import com.taltazo.architecture.ktx.showSelfHideOther
import com.taltazo.architecture.ktx.stringOf
import com.taltazo.architecture.ktx.toast
import com.taltazo.bean.CompanyBean
import com.taltazo.bean.DoctorBean
import com.taltazo.bean.PatientInfo
import com.taltazo.databinding.ActivityBasicInfoBinding
import com.taltazo.net.SessionManager
import com.taltazo.utils.showListDialog

class BasicInfoActivity : BaseCompatActivity<ActivityBasicInfoBinding, BasicInfoState, BasicInfoVM>() {

    override val viewModel by viewModels<BasicInfoVM>()

    override fun getViewBinding() = ActivityBasicInfoBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.toolbarLayout.toolbarTitle.text = stringOf(R.string.string_mine_info)
        // When no cached patient info exists, every field keeps its layout default.
        SessionManager.instance.patientInfo?.let {
            mBinding.etInfoName.setText(it.patient_name)
            mBinding.etInfoIds.setText(it.id_number)
            mBinding.tvInfoHospital.text = it.company_name
            mBinding.tvInfoDoctor.text = it.real_name
            mBinding.etInfoHeight.setText(it.height.toString())
            mBinding.etInfoWeight.setText(it.weight.toString())
            mBinding.etInfoJws.setText(it.history_before)
            mBinding.etInfoJzs.setText(it.history_family)
            mBinding.etInfoMenses.setText(it.menses_state)
            // Only for gender 1, the menses input, its divider and its label are passed to
            // showSelfHideOther on the family-history field.
            if (it.gender == 1) arrayOf(
                mBinding.etInfoMenses, mBinding.line7, mBinding.tvInfoMensesKey
            ).let(mBinding.etInfoJzs::showSelfHideOther)
        }
    }

    override fun bindListener() {
        mBinding.tvInfoSave.setOnClickListener { toSubmit() }
        // The result comes back later as state.comList, which opens the hospital picker below.
        mBinding.tvInfoHospital.setOnClickListener { viewModel.getCompanyInfo() } // 选择就诊医院
        mBinding.tvInfoDoctor.setOnClickListener { // 选择就诊医生
            // The doctor list is fetched by the selected hospital's com_id, so a hospital must be
            // picked first; the !! relies on this null check.
            if (viewModel.selCompany == null) toast("请先选择就诊医院")
            else viewModel.getDoctorInfo(viewModel.selCompany!!.com_id)
        }
        // Part 1 covers name, ID number, hospital and doctor. The edit icon and the done label
        // swap places, and the fields are enabled only when a state with part 1 reaches
        // changePart1EditState.
        mBinding.ivEditBtn1.setOnClickListener {
            mBinding.ivEditBtn1.visibility = View.GONE
            mBinding.tvComplete1.visibility = View.VISIBLE
            viewModel.changeEditState(1, true)
        }
        mBinding.tvComplete1.setOnClickListener {
            mBinding.ivEditBtn1.visibility = View.VISIBLE
            mBinding.tvComplete1.visibility = View.GONE
            viewModel.changeEditState(1, false)
        }
        // Same toggle for part 2: height, weight, both histories and menses.
        mBinding.ivEditBtn2.setOnClickListener {
            mBinding.ivEditBtn2.visibility = View.GONE
            mBinding.tvComplete2.visibility = View.VISIBLE
            viewModel.changeEditState(2, true)
        }
        mBinding.tvComplete2.setOnClickListener {
            mBinding.ivEditBtn2.visibility = View.VISIBLE
            mBinding.tvComplete2.visibility = View.GONE
            viewModel.changeEditState(2, false)
        }
    }

    private fun toSubmit() = mBinding.run {
        val name = etInfoName.text.toString().trim()
        val idNumber = etInfoIds.text.toString().trim()
        val heightTemp = etInfoHeight.text.toString().trim()
        val weightTemp = etInfoWeight.text.toString().trim()
        val history = etInfoJws.text.toString().trim()
        val familyHis = etInfoJzs.text.toString().trim()
        val menses = etInfoMenses.text.toString().trim()
        // Unit suffixes are stripped, so "175cm" is sent as "175", while "60" stays "60".
        val patientInfo = PatientInfo(
            patient_name = name,
            id_number = idNumber,
            height = heightTemp.removeSuffix("cm"),
            weight = weightTemp.removeSuffix("kg"),
            company_name = viewModel.selCompany?.company_name,
            com_id = viewModel.selCompany?.com_id,
            real_name = viewModel.selDoctor?.real_name,
            user_id = viewModel.selDoctor?.user_id,
            history_before = history,
            history_family = familyHis,
            menses_state = menses
        )
        // Submission is blocked only when a hospital is chosen without a doctor; with no hospital
        // chosen, the company and doctor fields are sent as null.
        if (viewModel.selCompany != null && viewModel.selDoctor == null) toast("请选择医生")
        else viewModel.submitUpdateInfo(patientInfo)
    }

    private fun changePart1EditState(isCanEdit: Boolean) = mBinding.run {
        etInfoName.isEnabled = isCanEdit
        etInfoIds.isEnabled = isCanEdit
        tvInfoHospital.isEnabled = isCanEdit
        tvInfoDoctor.isEnabled = isCanEdit
        ivSelArrow1.visibility = if (isCanEdit) View.VISIBLE else View.GONE
        ivSelArrow2.visibility = if (isCanEdit) View.VISIBLE else View.GONE
    }

    private fun changePart2EditState(isCanEdit: Boolean) = mBinding.run {
        etInfoHeight.isEnabled = isCanEdit
        etInfoWeight.isEnabled = isCanEdit
        etInfoJws.isEnabled = isCanEdit
        etInfoJzs.isEnabled = isCanEdit
        etInfoMenses.isEnabled = isCanEdit
    }

    override fun onViewStateChange(state: BasicInfoState) {
        // On success the screen reports RESULT_OK to the caller, shows a toast and closes.
        if (state.isCommitSuccess) {
            setResult(Activity.RESULT_OK)
            context.toast("保存成功")
            finish()
        }
        // Any part other than 1 or 2 is ignored.
        state.part?.let {
            when (it) {
                1 -> changePart1EditState(state.isCanEdit)
                2 -> changePart2EditState(state.isCanEdit)
            }
        }
        // The dismiss callback asks the view model to reset the company list. Choosing an entry
        // stores it and clears the doctor on screen and in the view model, because doctors are
        // fetched per hospital.
        state.comList?.let { list ->
            context.showListDialog(
                "就诊医院",
                list, { viewModel.resetComList() }
            ) { _: Int, ele: CompanyBean ->
                viewModel.selCompany = ele
                mBinding.tvInfoHospital.text = ele.company_name
                mBinding.tvInfoDoctor.text = ""
                viewModel.selDoctor = null
            }
        }
        state.doctorList?.let { list ->
            context.showListDialog(
                "就诊医生",
                list, { viewModel.resetDoctorList() }
            ) { _: Int, ele: DoctorBean ->
                viewModel.selDoctor = ele
                // Only the doctor changes; the hospital selection is kept.
                mBinding.tvInfoDoctor.text = ele.real_name
            }
        }
    }

}
