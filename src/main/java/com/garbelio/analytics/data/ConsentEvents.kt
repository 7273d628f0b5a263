/*
 * Builds consent events that share one fixed action and category and differ only by their label.
 */
package com.garbelio.analytics.data

private const val CATEGORY = "AnalyticsConsent"

private const val ONE_TRUST = "OneTrust"

fun getConsentEvent(label: String): GenericAnalyticsEvent =
    GenericAnalyticsEvent(ONE_TRUST, CATEGORY, label)
