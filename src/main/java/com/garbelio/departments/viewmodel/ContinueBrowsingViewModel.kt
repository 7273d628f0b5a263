/*
 * Records continue-browsing items and reopens them. A card click navigates to the item's product
 * screen, sends a tap analytics event and inserts the item into the repository again. observeItems
 * copies every repository list into a local state flow and returns that flow, which starts as an
 * empty list.
 */
package com.garbelio.departments.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.departments.ui.continuebrowsing.IContinueBrowsingCardInteractionInterface
import com.garbelio.domain.extensions.pathAndParameters
import com.garbelio.domain.model.departments.ContinueBrowsingItem
import com.garbelio.domain.repository.departments.IContinueBrowsingRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.platform.navigation.buildProductScreenUrl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ContinueBrowsingViewModel @Inject constructor(
    private val repository: IContinueBrowsingRepository,
    private val navigationRepository: INavigationRepository,
    private val analyticsService: AnalyticsService
) : ViewModel(), IContinueBrowsingCardInteractionInterface {
    /**
     * Starts empty, so collectors see an empty list until the repository's first emission arrives.
     */
    private val browsingStack = MutableStateFlow<List<ContinueBrowsingItem>>(listOf())

    fun insertItem(item: ContinueBrowsingItem) {
        viewModelScope.launch {
            // Runs in viewModelScope, so the insert is cancelled if the ViewModel is cleared
            // first.
            repository.insert(item)
        }
    }

    override fun onItemClick(item: ContinueBrowsingItem) {
        navigationRepository.mainNavigationController?.navigate(
            buildProductScreenUrl(productUrl = item.category.url.pathAndParameters())
        )
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                "tap_interaction",
                "Home",
                "continue_browsing_${item.deptName}_${item.category}"
            )
        )
        // The clicked item is inserted again after navigation is requested.
        insertItem(item)
    }

    override fun observeItems(): Flow<List<ContinueBrowsingItem>> {
        // Each call launches another collector, and every collector writes into the same
        // browsingStack.
        viewModelScope.launch {
            repository.getContinueBrowsingList().collect {
                browsingStack.value = it
            }
        }
        return browsingStack
    }
}
