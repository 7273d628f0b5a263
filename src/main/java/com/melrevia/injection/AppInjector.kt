/*
 * Runs Dagger's Android injection when activities are created. onActivityCreated injects the
 * activity, then registers a fragment lifecycle callback on that activity's fragment manager, and
 * that callback injects each Injectable fragment in onFragmentPreAttached. The other activity
 * callbacks are empty.
 */
package com.melrevia.injection

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector

/**
 * Injects each activity that hosts injected fragments as it is created, and each [Injectable]
 * fragment of those activities before it attaches, so their injected fields are set before their
 * own onCreate runs.
 */
class AppInjector : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Activities of neither kind are not injected, but their fragments are still watched below
        // if the activity is a FragmentActivity. A plain Activity gets no fragment callback,
        // because the safe cast yields null.
        if (activity is HasSupportFragmentInjector || activity is Injectable) {
            AndroidInjection.inject(activity)
        }
        (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                // The true argument makes the callback recursive, so fragments nested inside other
                // fragments are injected too.
                override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    if (f is Injectable) {
                        AndroidSupportInjection.inject(f)
                    }
                }
            }, true
        )
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
