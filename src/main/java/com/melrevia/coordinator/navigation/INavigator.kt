/*
 * Routes an activity's navigation through one interface: fragment swaps, overlays, dialogs, an
 * error screen and outgoing intents. Implementers supply the host activity and the container id.
 * Every method that returns a Job waits in `launchWhenResumed` until the activity is resumed, so
 * fragment transactions are not attempted while it is stopped. Primary fragments replace whatever
 * sits in `contentID`, while overlays are added above it. `setPrimaryFragment` is the one
 * transaction method that runs at once instead of waiting.
 */
package com.melrevia.coordinator.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.melrevia.R
import com.melrevia.base.view.ErrorFragment
import com.melrevia.base.view.IFragmentControls
import com.melrevia.utils.CrashReporting
import kotlinx.coroutines.Job

private val TAG = INavigator::class.java.simpleName

/**
 * One fixed tag shared by `addErrorFragment` and `removeErrorFragment`, so a new error screen
 * replaces the old one and removal can always find it.
 */
private const val ERROR_TAG = "ERROR_TAG"

interface INavigator {

    val ctx: AppCompatActivity

    /**
     * Counts entries pushed with `addToBackStack`, not fragments on screen; a fragment added
     * without it adds nothing here.
     */
    val backStackSize: Int get() = ctx.supportFragmentManager.backStackEntryCount

    @get:IdRes
    val contentID: Int

    /**
     * Wraps the activity's registration so callers get a launcher whose results go to `param`;
     * AndroidX requires this to be called before the activity reaches STARTED.
     */
    fun registerForActivityResult(startActivityForResult: ActivityResultContracts.StartActivityForResult,
                                  param: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> {
        return ctx.registerForActivityResult(startActivityForResult) { result ->
            param(result)
        }
    }

    /**
     * An intent that no installed activity can handle is logged and dropped instead of crashing.
     */
    fun processIntent(intent: Intent) = ctx.lifecycleScope.launchWhenResumed {
        try {
            ctx.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w(TAG, "No activity to handle intent: $intent", e)
        }
    }

    /**
     * With a null name, the INCLUSIVE flag pops every entry, while flags 0 pops only the topmost
     * one.
     */
    fun emptyBackStack(inclusive: Boolean = true) = ctx.lifecycleScope.launchWhenResumed {
        val flags = if (inclusive) {
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        } else {
            0
        }
        ctx.supportFragmentManager.popBackStackImmediate(null, flags)
    }

    fun removeFromBackStack(tag: String) = ctx.lifecycleScope.launchWhenResumed {
        try {
            ctx.supportFragmentManager.let {
                // Pops the entry named `tag` and everything above it; this returns false when no
                // entry has that name, e.g. a fragment added with `addToBackStack = false`.
                if (!it.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)) {
                    Log.d(TAG, "Pop request failed: $tag")
                }
            }
        } catch (t: Throwable) {
            // Any failure during the pop is reported instead of ending the coroutine with an
            // exception.
            CrashReporting.logException(t)
        }
    }

    fun addPrimaryFragment(fragment: Fragment,
                           tag: String,
                           addToBackStack: Boolean = false,
                           reset: Boolean = false) = ctx.lifecycleScope.launchWhenResumed {
        // If reset is true and the fragment is already displayed, reset it instead of replacing it
        if (reset && ctx.supportFragmentManager.primaryNavigationFragment?.tag == tag) {
            // Only fragments implementing `IFragmentControls` are reset; any other matching
            // fragment is left untouched.
            when (val current = ctx.supportFragmentManager.primaryNavigationFragment) {
                is IFragmentControls -> current.resetFragment()
            }
        } else {
            ctx.supportFragmentManager.beginTransaction().let { transaction ->
                transaction.replace(contentID, fragment, tag)
                // The reset check above compares against the primary navigation fragment's tag, so
                // this line is what makes a later reset request match.
                transaction.setPrimaryNavigationFragment(fragment)
                if (addToBackStack) {
                    // Naming the entry with the tag lets `removeFromBackStack(tag)` pop it later.
                    transaction.addToBackStack(tag)
                }
                transaction.commit()
            }
        }
    }

    fun addOverlayFragment(fragment: Fragment,
                           tag: String,
                           addToBackStack: Boolean = false,
                           @AnimatorRes @AnimRes inAnim: Int = R.anim.fade_in,
                           @AnimatorRes @AnimRes outAnim: Int = R.anim.fade_out) = ctx.lifecycleScope.launchWhenResumed {
        ctx.supportFragmentManager.beginTransaction().let { transaction ->
            transaction.setCustomAnimations(inAnim, outAnim)
            // Added on the activity's root content view rather than `contentID`, so the primary
            // fragment stays in place underneath.
            transaction.add(android.R.id.content, fragment, tag)
            transaction.setPrimaryNavigationFragment(fragment)
            if (addToBackStack) {
                transaction.addToBackStack(tag)
            }
            transaction.commit()
        }
    }

    fun addOverlayFragmentNow(fragment: Fragment,
                              tag: String) = ctx.lifecycleScope.launchWhenResumed {
        ctx.supportFragmentManager.beginTransaction().let {
            it.add(android.R.id.content, fragment, tag)
            // Commits synchronously, so the overlay is attached before the coroutine ends; it
            // never goes on the back stack.
            it.commitNow()
        }
    }

    fun removeOverlayFragment(tag: String) = ctx.lifecycleScope.launchWhenResumed {
        ctx.supportFragmentManager.findFragmentByTag(tag)?.let { fragment ->
            ctx.supportFragmentManager.beginTransaction().let {
                // The four-argument form also sets the animations used if this removal is later
                // popped.
                it.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                it.remove(fragment)
                it.commit()
            }
        }
    }

    fun presentDialog(dialog: DialogFragment, tag: String) = ctx.lifecycleScope.launchWhenResumed {
        // The tag check stops a second copy from showing, for example after a double tap.
        if (ctx.supportFragmentManager.findFragmentByTag(tag) == null) {
            dialog.show(ctx.supportFragmentManager, tag)
        }
    }

    fun addErrorFragment(error: Throwable?,
                         tracking: String) = ctx.lifecycleScope.launchWhenResumed {
        ErrorFragment.newInstance(error, tracking).let { fragment ->
            ctx.supportFragmentManager.beginTransaction().let { transaction ->
                ctx.supportFragmentManager.findFragmentByTag(ERROR_TAG)?.let { transaction.remove(it) }
                // Any previous error fragment is removed in the same transaction, so only one
                // stays attached.
                transaction.add(R.id.content, fragment, ERROR_TAG)
                transaction.commit()
            }
        }
    }

    fun removeFragment(tag: String) = ctx.lifecycleScope.launchWhenResumed {
        ctx.supportFragmentManager.findFragmentByTag(tag)?.let { fragment ->
            ctx.supportFragmentManager.beginTransaction().let {
                it.remove(fragment)
                // Removal finishes before the coroutine returns, unlike `removeErrorFragment`,
                // which commits asynchronously.
                it.commitNow()
            }
        }
    }

    fun removeErrorFragment() = ctx.lifecycleScope.launchWhenResumed {
        ctx.supportFragmentManager.findFragmentByTag(ERROR_TAG)?.let { fragment ->
            ctx.supportFragmentManager.beginTransaction().let {
                it.remove(fragment)
                it.commit()
            }
        }
    }

    /**
     * Returns null when no fragment has `tag` and Unit otherwise; the commit itself is still
     * asynchronous.
     */
    fun setPrimaryFragment(tag: String): Unit? {
        return ctx.supportFragmentManager.findFragmentByTag(tag)?.let { fragment ->
            ctx.supportFragmentManager.beginTransaction().let {
                it.setPrimaryNavigationFragment(fragment)
                it.commit()
            }
            Unit
        }
    }

}
