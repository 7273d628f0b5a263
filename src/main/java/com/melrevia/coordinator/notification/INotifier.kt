/*
 * Gives notifiers a host activity and helpers built on it, for finding views and measuring the
 * screen.
 */
package com.melrevia.coordinator.notification

import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity

interface INotifier {

    val ctx: AppCompatActivity
    val anchorID: Int

    /**
     * Returns null when no view with that id is in the activity's current layout.
     */
    fun findTarget(id: Int): View? = ctx.findViewById(id)

    /**
     * Recomputed on each access: a new DisplayMetrics is filled from the default display every
     * time.
     */
    val displayMetrics: DisplayMetrics get() = DisplayMetrics().also { ctx.windowManager.defaultDisplay.getMetrics(it) }
}
