/*
 * Events for IAnalyticsAuthentication: logIn gets LoginAnalyticsEvent, registration gets
 * RegisteredAnalyticsEvent.
 */
package com.garbelio.analytics.data

data class LoginAnalyticsEvent(val method: String, val id: String) : AnalyticsEvent()

data class RegisteredAnalyticsEvent(
    val email: String,
    val customerType: String,
    val accountType: String
) : AnalyticsEvent()
