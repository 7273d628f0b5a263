/*
 * Event carrying one URL string, empty by default.
 */
package com.garbelio.analytics.data

data class RecommendedProductEvent(val url: String = "") : AnalyticsEvent()
