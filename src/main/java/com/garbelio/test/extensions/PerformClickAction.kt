package com.garbelio.test.extensions

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performClick

/*
 * Asserts the node, performs the click on it and then waits for [delayMillis], if positive.
 */
class PerformClickAction {

    var delayMillis: Long = 0

    fun performClick(waitFor: SemanticsNodeInteraction, scopeResource: Any?) {
        waitFor.assertIsDisplayed()
        waitFor.performClick()

        // Zero or negative skips the pause; a positive value blocks the test thread for that many
        // milliseconds.
        if(delayMillis > 0) Thread.sleep(delayMillis)
    }
}
