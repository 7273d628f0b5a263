/*
 * Asserts that a web element's text contains text, failing the Espresso check otherwise.
 */
package com.garbelio.test.extensions

import androidx.test.espresso.web.assertion.WebViewAssertions
import androidx.test.espresso.web.sugar.Web
import androidx.test.espresso.web.webdriver.DriverAtoms
import org.hamcrest.CoreMatchers

class ShouldHaveTextAction {
    /**
     * Must be set before shouldHaveText is called; it is matched as a substring, not as exact
     * text.
     */
    lateinit var text: String

    fun shouldHaveText(waitFor: Web.WebInteraction<*>, scopeResource: Any?) {
        waitFor.check(
            WebViewAssertions.webMatches(
                DriverAtoms.getText(),
                CoreMatchers.containsString(text)
            )
        )
    }
}
