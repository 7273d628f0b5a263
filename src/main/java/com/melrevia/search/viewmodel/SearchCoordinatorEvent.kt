/*
 * Carries the results path from the search screen to the coordinator.
 */
package com.melrevia.search.viewmodel

import com.melrevia.coordinator.navigation.CoordinatorEvent

sealed class SearchCoordinatorEvent: CoordinatorEvent{
    data class SubmitSearch(val query: String): SearchCoordinatorEvent()
}
