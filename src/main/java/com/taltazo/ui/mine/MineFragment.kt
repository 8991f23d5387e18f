/*
 * Shows the signed-in patient's avatar, name and birth date and opens the settings, profile,
 * basic-info, feedback and about pages. At startup it draws from the info cached in
 * SessionManager. The profile and basic-info pages are started for a result, and a RESULT_OK
 * return makes MineVM fetch fresh patient info. When state carries that info, onViewStateChange
 * caches it, redraws the header and asks MineVM to clear it.
 */
package com.taltazo.ui.mine

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.taltazo.R
import com.taltazo.architecture.base.BaseFragment
import com.taltazo.bean.JumpMode
import com.taltazo.bean.PatientInfo
import com.taltazo.databinding.FragmentMineBinding
import com.taltazo.net.SessionManager
import com.taltazo.ui.mine.setting.AboutUsActivity
import com.taltazo.ui.mine.setting.BasicInfoActivity
import com.taltazo.ui.mine.setting.FeedbackActivity
import com.taltazo.ui.mine.setting.MineSettingActivity
import com.taltazo.ui.mine.setting.PersonalInfoActivity
import java.util.Date

class MineFragment : BaseFragment<FragmentMineBinding, MineSate, MineVM>() {

    companion object {
        fun newInstance(): () -> Fragment = { MineFragment() }
    }

    override val viewModel: MineVM by viewModels()

    /**
     * Registered as a field initializer, before the fragment is created, as the Activity Result
     * API requires; any result code other than RESULT_OK leaves the screen unchanged.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.getPatientInfo()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineBinding = FragmentMineBinding.inflate(inflater, container, false)


    override fun initView() {
        // Uses only the cached info; with nothing cached, the header keeps whatever the layout
        // shows until a fetch returns.
        SessionManager.instance.patientInfo?.let { showContent(it) }
    }


    private fun showContent(info: PatientInfo) {
        val requestOptions: RequestOptions = RequestOptions.placeholderOf(R.drawable.ic_user_defualt)
            .circleCrop()
        Glide.with(this)
            .applyDefaultRequestOptions(requestOptions)
            .load(info.head_image_url)
            .into(binding.ivUserHeader)
        // A null nickname falls back to patient_name, but an empty nickname is still shown as is.
        binding.tvUserName.text = info.nike_name ?: info.patient_name
        // A null or empty birth date leaves the previous birth-date text in place.
        if (!info.birth_date.isNullOrEmpty()) {
            // Parsed with TimeUtils' default pattern and reformatted as date only, so "2000-01-02
            // 08:30:00" becomes "2000-01-02".
            val time = TimeUtils.string2Millis(info.birth_date)
            binding.tvUserTime.text = TimeUtils.date2String(Date(time), "yyyy-MM-dd")
        }
    }

    override fun bindListener() {
        binding.tvMenuSetting.setOnClickListener {
            with(requireActivity()) {
                startActivity(Intent(this, MineSettingActivity::class.java))
            }
        }
        binding.userInfoContainer.setOnClickListener {
            val intent = Intent(context, PersonalInfoActivity::class.java)
            resultLauncher?.launch(intent)
        }
        binding.tvMenuInfo.setOnClickListener {
            val intent = Intent(context, BasicInfoActivity::class.java)
            resultLauncher?.launch(intent)
        }
        binding.tvMenuFeedback.setOnClickListener {
            with(requireActivity()) {
                startActivity(Intent(this, FeedbackActivity::class.java))
            }
        }
        binding.tvMenuAbout.setOnClickListener {
            AboutUsActivity.launch(requireActivity(), JumpMode.ABOUT_US)
        }
    }

    override fun onViewStateChange(state: MineSate) {
        state.patientInfo?.let {
            SessionManager.instance.patientInfo = it
            showContent(it)
            // Clearing the info right after use keeps a later state emission from caching and
            // redrawing the same info again.
            viewModel.resetPatientInfo()
        }
    }
}
