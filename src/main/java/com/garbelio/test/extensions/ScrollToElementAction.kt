/*
 * Stateless Espresso Web helper that scrolls the targeted element into view within the web view.
 */
package com.garbelio.test.extensions

import androidx.test.espresso.web.sugar.Web
import androidx.test.espresso.web.webdriver.DriverAtoms

object ScrollToElementAction {
    fun scrollToElement(waitFor: Web.WebInteraction<*>, scopeResource: Any?) {
        waitFor.perform(DriverAtoms.webScrollIntoView())
    }
}
