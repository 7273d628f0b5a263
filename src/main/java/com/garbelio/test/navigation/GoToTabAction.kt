package com.garbelio.test.navigation

import androidx.compose.ui.test.ActionsKt
import androidx.compose.ui.test.AssertionsKt
import androidx.compose.ui.test.SemanticsNodeInteraction

object GoToTabAction {
    /**
     * Same two calls as PerformClickAction, but with no pause afterwards.
     */
    fun goToTab(waitFor: SemanticsNodeInteraction, scopeResource: Any?) {
        AssertionsKt.a(waitFor)
        ActionsKt.a(waitFor)
    }
}
