/*
 * Merges the navigator, notifier, toolbar-controller and lifecycle-observer roles into one
 * contract, and adds hooks for incoming intents, configuration changes and back presses.
 */
package com.melrevia.navigation.behaviour

import android.content.Intent
import com.melrevia.coordinator.navigation.INavigator
import com.melrevia.coordinator.notification.INotifier
import com.melrevia.extensions.IToolbarController
import androidx.lifecycle.LifecycleObserver

interface INavigationBehaviour : INavigator, INotifier, IToolbarController, LifecycleObserver {

    fun receivedIntent(intent: Intent)
    /**
     * The default body does nothing, so implementers override it only when they need it.
     */
    fun onConfigurationChanged() {}
    fun onBackPressed(): Boolean
}
