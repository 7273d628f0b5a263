/*
 * Clicks a web element via Espresso Web, then optionally blocks the test thread.
 */
package com.garbelio.test.extensions

import androidx.test.espresso.web.sugar.Web
import androidx.test.espresso.web.webdriver.DriverAtoms

class ClickAction {
    var delayMillis: Long = 0

    fun click(waitFor: Web.WebInteraction<*>, scopeResource: Any?) {
        waitFor.perform(DriverAtoms.webClick())

        // Zero or negative skips the sleep.
        if(delayMillis > 0) Thread.sleep(delayMillis)
    }
}
