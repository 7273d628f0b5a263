/*
 * Stateless helper that performs an Espresso swipe-up gesture on the matched view.
 */
package com.garbelio.test.extensions

import androidx.test.espresso.ViewInteraction
import androidx.test.espresso.action.ViewActions

object SwipeUpAction {
    fun swipeUp(waitFor: ViewInteraction, scopeResource: Any?) {
        waitFor.perform(ViewActions.swipeUp())
    }
}
