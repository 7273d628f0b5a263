/*
 * Consent event data with four boolean flags, an optional consent ID and a version; @Keep shields
 * it from shrinking.
 */
package com.garbelio.analytics.data

import androidx.annotation.Keep

@Keep
data class CelebrusEvent(
    var eventGroup: String = "oneTrustConsent",
    var eventType: String = "userConsent",
    var c0001: Boolean,
    var c0002: Boolean,
    var c0003: Boolean,
    var c0004: Boolean,
    var consentID: String?,
    var version: String
)
