/*
 * Experiment event holding an action, a category and a list of ids, all empty by default.
 */
package com.garbelio.analytics.data

data class ExperimentationAnalyticsEvent(
    val action: String = "",
    val category: String = "",
    val ids: List<String> = emptyList()
) : AnalyticsEvent()
