/*
 * Carries a referrer string with its INSTALL or LAUNCH kind, and installLaunch defaults to false.
 */
package com.melrevia.events

class ReferrerPayload(
    val type: ReferrerType,
    val referrer: String,
    val installLaunch: Boolean = false
)
