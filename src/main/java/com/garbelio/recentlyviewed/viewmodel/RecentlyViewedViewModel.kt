package com.garbelio.recentlyviewed.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.recentlyViewed.RecentlyViewedContent
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.recentlyviewed.ui.IRecentlyViewedInteractionInterface
import com.garbelio.recentlyviewed.usecase.GetRecentlyViewedUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the Recently Viewed content type.
 *
 * Fetching is deferred to [onCarouselShown], and collection runs in this ViewModel's
 * [viewModelScope]. [contentState] holds the latest emitted content so the UI
 * re-renders the moment it arrives.
 */
@HiltViewModel
class RecentlyViewedViewModel @Inject constructor(
    private val useCase: GetRecentlyViewedUseCase,
    private val navigationRepository: INavigationRepository,
) : ViewModel(), IRecentlyViewedInteractionInterface {

    /**
     * Starts as an empty RecentlyViewedContent, so the UI has a value to render before the first
     * emission arrives.
     */
    private val contentState = MutableStateFlow(RecentlyViewedContent())

    private var itemMap: MutableMap<String, Any> = LinkedHashMap()

    private var itemKey = ""

    /** Latest resolved content; the UI collects this to render. */
    override val content: StateFlow<RecentlyViewedContent> = contentState

    /** Starts collecting [GetRecentlyViewedUseCase.getContent] once the carousel is shown. */
    override fun onCarouselShown() {
        viewModelScope.launch {
            // Each call launches a new collector in viewModelScope, so showing the carousel twice
            // runs two collections. All of them stop when the ViewModel is cleared.
            useCase.getContent().collect { resource ->
                resource.data?.let { contentState.value = it }
            }
        }
    }

    /**
     * Opens the product screen for the tapped product, if the main navigation controller
     * is available.
     */
    override fun onProductClick(product: ProductCardData) {
        // Does nothing when mainNavigationController is null, and the tap is dropped without any
        // fallback.
        navigationRepository.mainNavigationController?.navigate(buildProductScreenUrl(productId = product.id))
    }

    // Intentionally does nothing for this carousel.
    override fun onProductShown(product: ProductCardData) {
    }
}
