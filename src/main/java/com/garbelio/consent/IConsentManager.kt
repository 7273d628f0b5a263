/*
 * Defines the app's consent operations: showing the consent UI, giving a WebView the consent
 * script, and reading and observing consent status per id.
 */
package com.garbelio.consent

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity

interface IConsentManager {

    /** Listeners by consent id, told the id's status each time the user's choices change. */
    val consentCallbacks: MutableMap<String, (ConsentStatus) -> Unit>

    fun registerConsentListener(id: String, callback: (ConsentStatus) -> Unit) {
        // The map holds one callback per id, so a second registration for the same id replaces the
        // first.
        consentCallbacks[id] = callback
    }

    /** Tells the callback the id's current status now, then on every change. */
    fun observeConsentStatus(id: String, callback: (ConsentStatus) -> Unit) {
        // The callback is registered before the current status is read, so a change that lands
        // between the two steps still reaches it.
        registerConsentListener(id, callback)
        callback(getConsentStatus(id))
    }

    fun setConsentEventListener(event: (ConsentStatus) -> Unit)

    fun showConsentUi(activity: FragmentActivity, force: Boolean = false)

    fun injectConsentScript(webView: WebView)

    fun getConsentStatus(id: String): ConsentStatus

    fun shouldShowBanner(): Boolean

    fun isConsentGiven(id: String): Boolean
}
