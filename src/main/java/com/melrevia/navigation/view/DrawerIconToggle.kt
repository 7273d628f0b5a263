/*
 * Drives the toolbar's navigation icon as a hamburger-to-arrow drawable that follows the start
 * drawer while isRootView is true, and acts as an up button otherwise. DrawerLayout slide, open
 * and close callbacks move the drawable's progress and update the accessibility description, but
 * they are ignored when isRootView is false. Setting isRootView animates the icon to its new
 * shape. syncState installs the drawable on the toolbar and matches it to the drawer's current
 * state. Icon clicks either toggle the drawer or call onUpIconClickListener.
 */
package com.melrevia.navigation.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.MenuItem
import android.view.View
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.melrevia.R
import kotlin.math.max
import kotlin.math.min

class DrawerIconToggle(val toolbar: Toolbar,
    val drawerLayout: DrawerLayout,
    val openDrawerContentDescRes: Int,
    val closeDrawerContentDescRes: Int,
    val navigateUpContentDescRes: Int,
    val onUpIconClickListener: () -> Unit) : DrawerLayout.DrawerListener {

    private val arrowDrawable = DrawerArrowDrawable(toolbar.context)
    /**
     * Held so that a new up-indicator animation can cancel one that is still running.
     */
    private var mAnimator: ValueAnimator? = null

    /**
     * Every assignment, even one with an unchanged value, restarts the icon animation and resets
     * the content description.
     */
    var isRootView: Boolean = true
        set(value) {
            field = value
            setActionBarUpIndicator(field)
        }

    init {
        toolbar.setNavigationOnClickListener {
            if (isRootView) {
                toggle()
            } else {
                onUpIconClickListener()
            }
        }
    }

    /**
     * Mirroring changes only at exactly 0 or 1, so during a slide the drawable keeps the mirror
     * state set at the last end it reached.
     */
    private fun setPosition(position: Float) {
        when (position) {
            1f -> arrowDrawable.setVerticalMirror(true)
            0f -> arrowDrawable.setVerticalMirror(false)
        }
        arrowDrawable.progress = position
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        if (isRootView) {
            // The offset is clamped to 0..1; for example, 1.2 becomes 1 and -0.1 becomes 0.
            setPosition(min(1f, max(0f, slideOffset)))
        }
    }

    override fun onDrawerClosed(drawerView: View) {
        if (isRootView) {
            setPosition(0f)
            toolbar.setNavigationContentDescription(closeDrawerContentDescRes)
        }
    }

    override fun onDrawerOpened(drawerView: View) {
        if (isRootView) {
            setPosition(1f)
            toolbar.setNavigationContentDescription(openDrawerContentDescRes)
        }
    }

    override fun onDrawerStateChanged(newState: Int) = Unit

    fun syncState() {
        // In up mode the icon is held as a full arrow (progress 1) whatever the drawer's state.
        if (!isRootView) {
            toolbar.setNavigationContentDescription(navigateUpContentDescRes)
            setPosition(1f)
        } else if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            toolbar.setNavigationContentDescription(openDrawerContentDescRes)
            setPosition(1f)
        } else {
            toolbar.setNavigationContentDescription(closeDrawerContentDescRes)
            setPosition(0f)
        }
        // The drawable is attached here, so the toolbar shows no custom icon until syncState has
        // run once.
        toolbar.setNavigationIcon(arrowDrawable)
    }

    fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Returns false in up mode, so the caller handles the home item itself.
        if (item != null && item.itemId == android.R.id.home && isRootView) {
            toggle()
            return true
        }
        return false
    }

    fun toggle() {
        val drawerLockMode = drawerLayout.getDrawerLockMode(GravityCompat.START)
        // A visible drawer locked open is not closed. That case falls to the next branch and calls
        // openDrawer instead. A drawer locked closed is never opened.
        if (drawerLayout.isDrawerVisible(GravityCompat.START)
            && drawerLockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else if (drawerLockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    private fun setActionBarUpIndicator(showAsDrawerIndicator: Boolean) {
        toolbar.setNavigationContentDescription(
            if (showAsDrawerIndicator) openDrawerContentDescRes else navigateUpContentDescRes
        )
        // Progress 0 is the hamburger and 1 is the arrow, so a root view animates back to the
        // hamburger.
        val endValue = if (showAsDrawerIndicator) 0f else 1f
        val startValue = arrowDrawable.progress
        mAnimator?.cancel()
        // Starting from the current progress, not a fixed value, avoids a jump when the mode
        // switches during a slide or a running animation.
        mAnimator = ObjectAnimator.ofFloat(arrowDrawable, "progress", startValue, endValue)
        mAnimator?.start()
    }
}
