/*
 * Gives components a LifecycleOwner that moves to CREATED the first time any activity of the
 * application is created. It does this by registering an activity lifecycle callback on the
 * application context, and that callback reads the registry only when it is invoked.
 */
package com.solraren.android.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

internal class ActivityLifecycleOwner(context: Context) : LifecycleOwner {

    @VisibleForTesting
    lateinit var registry: LifecycleRegistry

    private var created = false

    init {

        val applicationLifecycleCallback = object : ActivityLifecycleAdapter() {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // The flag makes ON_CREATE dispatch once; activities created later leave the
                // lifecycle state unchanged.
                if (!created) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
                    created = true
                }
            }
        }

        (context.applicationContext as Application?)?.registerActivityLifecycleCallbacks(applicationLifecycleCallback)
        // The registry starts in the INITIALIZED state until the callback above advances it.
        registry = LifecycleRegistry(this)
    }

    override val lifecycle: Lifecycle
        get() = registry
}
