/*
 * Sets out the shared contract for screen-flow coordinators that act through an INavigator host.
 * The default start registers fragment lifecycle callbacks on the host's support fragment manager.
 * These callbacks log creation and pauses to crash reporting, dismiss the keyboard when a fragment
 * stops, and remove any error fragment once another fragment resumes. Implementations supply
 * onEvent and can use the dial, email and error helpers, which return the Job from the host.
 */
package com.melrevia.coordinator.navigation

import android.content.Intent
import android.os.Bundle

import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.melrevia.base.view.ErrorFragment
import com.melrevia.extensions.dismissKeyboard
import com.melrevia.utils.CrashReporting

import kotlinx.coroutines.Job

interface ICoordinator {

    val host: INavigator

    fun start(args: Any? = null) {
        // The false flag observes only this manager's fragments, not child fragments; each call to
        // start adds another registration.
        host.ctx.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                super.onFragmentCreated(fm, f, savedInstanceState)
                CrashReporting.log("Fragment Create: ${f.javaClass.name}")
                savedInstanceState?.let {
                    CrashReporting.log("Frag SIS: $it")
                }
                CrashReporting.log("Frag Bundle: ${f.arguments}")
            }

            override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                super.onFragmentPaused(fm, f)
                CrashReporting.log("Fragment Pause: ${f.javaClass.name}")
            }

            override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
                super.onFragmentStopped(fm, f)
                f.view?.let {
                    host.ctx.dismissKeyboard(it)
                }
            }

            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)
                // An error fragment resuming must not remove itself, so only other fragments clear
                // it.
                if (f !is ErrorFragment) {
                    host.removeErrorFragment()
                }
            }
        }, false)
    }

    /**
     * Does nothing by default, so overriding is optional.
     */
    fun stop(args: Any? = null) {
        // use this to stop any ongoing activity on this coordinator
    }

    fun onSaveInstanceState(outState: Bundle) {}
    fun onRestoreInstanceState(savedInstanceState: Bundle) {}

    fun onEvent(event: CoordinatorEvent)

    /**
     * The string is parsed as a URI exactly as given, with no scheme added; sendEmailIntent below
     * works the same way.
     */
    fun sendDialIntent(number: String): Job = host.processIntent(Intent(Intent.ACTION_DIAL, number.toUri()))

    fun sendEmailIntent(address: String): Job = host.processIntent(Intent(Intent.ACTION_SENDTO, address.toUri()))

    fun onError(error: Throwable?, tracking: String): Job = host.addErrorFragment(error, tracking)
}
