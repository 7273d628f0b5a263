/*
 * Provides the grid with its item flow and a handler for a chosen item.
 */
package com.garbelio.departments.ui.continuebrowsing

import com.garbelio.domain.model.departments.ContinueBrowsingItem

import kotlinx.coroutines.flow.Flow

interface IContinueBrowsingCardInteractionInterface {
    fun onItemClick(item: ContinueBrowsingItem)
    fun observeItems(): Flow<List<ContinueBrowsingItem>>
}
