/*
 * Abstracts the consent prompt, so callers can trigger it and learn whether a consent screen
 * appeared.
 */
package com.garbelio.consent.usecase

interface IRequestUserConsentUseCase {
    /**
     * Asks the user for consent: the banner when no choice has been made yet, or the privacy
     * options when [showPrivacyOptions] is set. Returns whether a consent screen is shown.
     */
    fun execute(showPrivacyOptions: Boolean = false): Boolean
}
