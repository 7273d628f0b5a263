/*
 * Supplies empty implementations of every activity lifecycle callback so that a subclass can react
 * to activity creation alone; every other callback is a final no-op and cannot be overridden.
 */
package com.solraren.android.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal open class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    final override fun onActivityPaused(activity: Activity) {}
    final override fun onActivityStarted(activity: Activity) {}
    final override fun onActivityDestroyed(activity: Activity) {}
    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    final override fun onActivityStopped(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    final override fun onActivityResumed(activity: Activity) {}
}
