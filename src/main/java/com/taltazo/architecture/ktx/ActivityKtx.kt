/*
 * Activity launch and fragment helpers: addHideFragment adds fragments hidden and tagged by class
 * simple name, so showFragment can later reveal one by that tag and hide the rest.
 */
package com.taltazo.architecture.ktx

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

inline fun <reified  T: Activity> Activity.startActivity(bundle: Bundle? = null){

    // Extras are attached only when a bundle is given.
    startActivity(Intent(this, T::class.java).let { intent -> if (bundle != null) intent.putExtras(bundle) else intent })
}


/**
 * 添加fragment并全部隐藏
 *
 * @param container 显示的fragment容器
 * @param allowStateLoss 是否允许提交时丢失状态
 * @param fragmentList 要添加的fragment列表
 */
fun AppCompatActivity.addHideFragment(container: ViewGroup, allowStateLoss: Boolean = true, vararg fragmentList: Fragment) {
    val ft = supportFragmentManager.beginTransaction()
    // add and hide return the same transaction, so lastOrNull is that transaction, or null for an
    // empty list, which skips the commit.
    fragmentList.map {
        ft.add(container.id, it, it::class.java.simpleName)
            .hide(it)
    }.lastOrNull()?.let {
        if (allowStateLoss) it.commitAllowingStateLoss() else it.commit()
    }
}

/**
 * 显示tag标签的fragment，其余隐藏
 *
 * @param tag fragment tag
 */
fun AppCompatActivity.showFragment(tag: String) {
    val ft = supportFragmentManager.beginTransaction()
    // Every fragment whose tag matches is shown; with no fragments nothing is committed.
    supportFragmentManager.fragments.map {
        if (tag == it.tag) ft.show(it) else ft.hide(it)
    }.lastOrNull()?.commitAllowingStateLoss()

}

fun FragmentManager.commitTransaction(allowStateLoss: Boolean = true, func: FragmentTransaction.() -> FragmentTransaction) {
    val ft = this.beginTransaction()
    // The lambda must return the transaction to commit.
    ft.func().let {
        if (allowStateLoss) {
            it.commitAllowingStateLoss()
        } else {
            it.commit()
        }
    }
}
