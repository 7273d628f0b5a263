/*
 * Lets consent handling switch one SDK on or off without knowing that SDK's own API.
 */
package com.garbelio.consent

/**
 * An SDK that can be switched on and off as the user's consent for it changes.
 */
interface IConsentController {
    fun optIn()
    fun optOut()
}
