/*
 * Base Application that publishes itself through a static instance, registers an activity
 * lifecycle callback and adds an observer for process start and stop events. instance is assigned
 * in init as well as in onCreate, so static callers can reach the object from construction onward.
 */
package com.taltazo.architecture.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.njgdmm.dieseloil.core.lifecycle.AppLifecycleCallback

open class BaseApp : Application(){

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks()
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationLifecycleObserver())
    }

    private fun registerActivityLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(AppLifecycleCallback())
    }

    private inner class ApplicationLifecycleObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }
    }


    companion object {
        lateinit var instance: BaseApp
            private set

        fun instance(): Application {
            return instance
        }

        fun appContext(): Context = instance.applicationContext
    }


    /**
     * Null until a subclass installs one; App does so in onCreate, after its SDK setup.
     */
    var mAppProvider : AppProvider? = null

    init {
        instance = this
    }

}
