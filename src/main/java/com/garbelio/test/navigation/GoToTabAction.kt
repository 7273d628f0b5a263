/*
 * Switches tabs by asserting the tab node is displayed before clicking it, so a hidden tab fails
 * the check.
 */
package com.garbelio.test.navigation

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performClick

object GoToTabAction {
    fun goToTab(waitFor: SemanticsNodeInteraction, scopeResource: Any?) {
        waitFor.assertIsDisplayed()
        waitFor.performClick()
    }
}
