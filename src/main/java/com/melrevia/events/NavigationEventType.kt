/*
 * Navigation event kinds: a screen view tied to its Activity, or a universal link with a category,
 * an action and a label.
 */
package com.melrevia.events

import android.app.Activity

sealed class NavigationEventType {
    data class ScreenView(
        val name: String,
        val activity: Activity
    ) : NavigationEventType()

    data class UniversalLink(
        val category: String,
        val action: String,
        val label: String
    ) : NavigationEventType()
}
