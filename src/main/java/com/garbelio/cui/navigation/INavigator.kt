/*
 * Provides default navigation helpers for any implementer that supplies an activity and a
 * container ID. Every helper runs through launchWhenResumed, so each intent or fragment
 * transaction waits on the activity's lifecycle scope until it is resumed, and the caller gets
 * that Job back. Primary fragments replace the contentID container, overlays sit above the whole
 * activity content, and one error fragment is tracked by a fixed tag shared by the add and remove
 * helpers.
 */
package com.garbelio.cui.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garbelio.chat.R
import com.garbelio.cui.fragment.IFragmentControls
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.melrevia.base.view.ErrorFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface INavigator {
    val ctx: AppCompatActivity
    val contentID: Int

    /**
     * The block stays suspended while the activity is below RESUMED and is cancelled along with
     * the lifecycle scope, so queued navigation is dropped if the activity is destroyed first.
     */
    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job = ctx.lifecycleScope.launchWhenResumed(block)

    fun processIntent(intent: Intent) = launchWhenResumed {
        try {
            ctx.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // A missing handler is only logged, so the caller gets no other sign that nothing
            // started.
            logError(logTag(), e)
        }
    }

    fun addPrimaryFragment(fragment: Fragment, tag: String, addToBackStack: Boolean = false, reset: Boolean = false) =
        launchWhenResumed {
            // When the requested fragment is already the primary one, reset it instead of replacing it
            if (reset && ctx.supportFragmentManager.primaryNavigationFragment?.tag == tag)
                (ctx.supportFragmentManager.primaryNavigationFragment as? IFragmentControls)?.resetFragment()
            else {
                ctx.supportFragmentManager.beginTransaction().apply {
                    replace(contentID, fragment, tag)
                    // Marking it primary is what lets a later reset request find it by tag.
                    setPrimaryNavigationFragment(fragment)
                    if (addToBackStack)
                        addToBackStack(tag)
                    commit()
                }
            }
        }

    fun addOverlayFragment(fragment: Fragment, tag: String, addToBackStack: Boolean = false, inAnim: Int = R.animator.e, outAnim: Int = R.animator.f) =
        launchWhenResumed {
            ctx.supportFragmentManager.beginTransaction().apply {
                // Enter and pop-exit are set while exit and pop-enter are 0, so outAnim plays only
                // when this transaction is popped from the back stack.
                setCustomAnimations(inAnim, 0, 0, outAnim)
                add(android.R.id.content, fragment, tag)
                setPrimaryNavigationFragment(fragment)
                if (addToBackStack)
                    addToBackStack(tag)
                // Unlike the other helpers, this commit still goes through after state is saved,
                // but the overlay may then be missing when the activity is restored.
                commitAllowingStateLoss()
            }
        }

    fun addErrorFragment(error: Throwable?, tracking: String) =
        launchWhenResumed {
            val errorFragment = ErrorFragment.newInstance(error, tracking)
            ctx.supportFragmentManager.beginTransaction().apply {
                // The fixed tag is what removeErrorFragment looks up, so an earlier error screen
                // is replaced rather than left under it.
                ctx.supportFragmentManager.findFragmentByTag("ERROR_TAG")?.let { remove(it) }
                add(R.id.f, errorFragment, "ERROR_TAG")
                commit()
            }
        }

    fun removeErrorFragment() =
        launchWhenResumed {
            // Does nothing when no error fragment is present.
            ctx.supportFragmentManager.findFragmentByTag("ERROR_TAG")?.let {
                ctx.supportFragmentManager.beginTransaction()
                    .remove(it)
                    .commit()
            }
        }
}
