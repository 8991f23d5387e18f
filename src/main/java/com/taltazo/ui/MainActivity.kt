/*
 * Hosts three tab fragments under a bottom navigation view and switches between them by showing
 * and hiding them in one container. fragmentTags, ids and fragments share the TAB_HOME,
 * TAB_HEALTHY and TAB_MINE index order, so the same index links a menu id, a tag and an instance.
 * onCreate builds the instances first, then binds the navigation listener and selects home through
 * it. It then launches the storage permission request and the delayed SDK initialisation.
 */
package com.taltazo.ui

import android.Manifest
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.taltazo.ApplicationDelegate
import com.taltazo.R
import com.taltazo.architecture.base.BaseActivity
import com.taltazo.architecture.base.BaseApp
import com.taltazo.architecture.ktx.toast
import com.taltazo.databinding.ActivityMainBinding
import com.taltazo.ui.health.HealthFragment
import com.taltazo.ui.home.HomeFragment
import com.taltazo.ui.mine.MineFragment

class MainActivity : BaseActivity<ActivityMainBinding>() {

    private var currentTab = TAB_HOME

    private val fragmentTags = arrayOf(
        "HomeFragment",
        "HealthyFragment",
        "MineFragment"
    )

    private val ids = intArrayOf(R.id.navigation_home, R.id.navigation_healthy, R.id.navigation_mine)

    /**
     * Filled in initView; switchFragment dereferences these with !!, so initView must run before
     * any tab is selected.
     */
    private val fragments = arrayOfNulls<Fragment>(fragmentTags.size)

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // ANDs every grant result, so a single denial triggers the toast; an empty result map
            // counts as all granted.
            var allOk = true
            for (entry in it) {
                allOk = allOk and entry.value
            }
            if (!allOk) {
                toast("缺少权限")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before bindListener because selecting home there calls switchFragment, which needs
        // the fragment instances.
        initView()
        bindListener()
        requestPermissions()
        // The permission launch returns immediately, so this runs without waiting for the user's
        // answer.
        ApplicationDelegate.delayInitSdk(BaseApp.instance())
    }


    override fun onResume() {
        super.onResume()
    }

    private fun bindListener() {
        mBinding.navView.run {
            setOnItemSelectedListener {
                switchFragment(it.itemId)
            }
            // A null tint list keeps the icons' own colors instead of tinting them by selection
            // state.
            itemIconTintList = null
            // Set after the listener is attached so that selecting home goes through
            // switchFragment and adds the home fragment.
            selectedItemId = R.id.navigation_home
        }
    }

    private fun initView() {
        fragments[TAB_HOME] = HomeFragment.newInstance()
        fragments[TAB_HEALTHY] = HealthFragment.newInstance()
        fragments[TAB_MINE] = MineFragment.newInstance().invoke()
    }

    /**
     * For each tab, the fragment is looked up by its tag. The matching tab is shown if it is
     * already added, or added under its tag if none is found, and it becomes currentTab. Every
     * other added tab is hidden. Returning true lets the navigation view mark the item as
     * selected.
     */
    private fun switchFragment(itemId: Int): Boolean {
        val manager: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = manager.beginTransaction()
        ids.indices.forEach {
            val fragment = manager.findFragmentByTag(fragmentTags[it])
            if (itemId == ids[it]) {
                fragment?.run {
                    if (isAdded) transaction.show(this).commitAllowingStateLoss()
                }
                if (fragment == null) transaction.add(
                    R.id.fragment_container, fragments[it]!!, fragmentTags[it]
                ).commitAllowingStateLoss()
                currentTab = it
            } else fragment?.run {
                if (isAdded) {
                    transaction.hide(this)
                }
            }
        }
        return true
    }

    override fun getViewBinding() = ActivityMainBinding.inflate(layoutInflater)

    companion object {
        const val TAB_HOME = 0
        const val TAB_HEALTHY = 1
        const val TAB_MINE = 2
    }

    private fun requestPermissions() {
        // Both storage permissions are requested together; permissionLauncher's callback handles
        // the combined result.
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }
}
