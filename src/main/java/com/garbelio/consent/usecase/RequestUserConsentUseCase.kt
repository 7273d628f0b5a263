/*
 * Shows the consent UI through the consent manager and reports whether a screen appears.
 */
package com.garbelio.consent.usecase

import androidx.fragment.app.FragmentActivity
import com.garbelio.consent.IConsentManager

class RequestUserConsentUseCase(
    private val activity: FragmentActivity,
    private val consentManager: IConsentManager
) : IRequestUserConsentUseCase {

    override fun execute(showPrivacyOptions: Boolean): Boolean {
        // This is read before showConsentUi, so the answer reflects the state before the UI is
        // requested.
        val shown = showPrivacyOptions || consentManager.shouldShowBanner()
        consentManager.showConsentUi(activity, showPrivacyOptions)
        return shown
    }
}
