/*
 * Replaces a web element's content by clearing it and then typing text.
 */
package com.garbelio.test.extensions

import androidx.test.espresso.web.sugar.Web
import androidx.test.espresso.web.webdriver.DriverAtoms

class InputTextAction {
    /**
     * Must be assigned before inputText, or access throws.
     */
    lateinit var text: String

    fun inputText(waitFor: Web.WebInteraction<*>, scopeResource: Any?) {
        waitFor.perform(DriverAtoms.clearElement())
        waitFor.perform(DriverAtoms.webKeys(text))
    }
}
