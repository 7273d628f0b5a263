package com.garbelio.analytics.data

/**
 * Base of every event AnalyticsService.sendAnalyticsEvent fans out to the SDK wrappers.
 */
abstract class AnalyticsEvent
