/*
 * Contract for logging screen names, typed referrers, search queries and experiment id lists.
 */
package com.melrevia.events.services

interface ISpeedtrapAnalyticsLogger {
    fun logNavigation(screen: String)
    fun logReferrer(type: String, referrer: String)
    fun logSearchQuery(query: String)
    fun logExperimentation(ids: List<String>)
}
