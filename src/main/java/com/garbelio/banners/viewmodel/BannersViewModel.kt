/*
 * Loads banners through a use case as soon as the view model is created and mirrors each emitted
 * Resource into two state flows that are exposed as LiveData. On an error it waits for one retry
 * signal from the error reporter, then cancels the running collection and starts a new one. Banner
 * taps navigate to a product screen and send analytics events.
 */
package com.garbelio.banners.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.banners.usecase.GetBannersUseCase
import com.melrevia.navigation.coordinator.IErrorStateReporter
import com.garbelio.domain.model.banners.BannerContent
import com.melrevia.utils.networking.Resource
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.fuse.model.LoadingState
import com.garbelio.platform.navigation.buildProductScreenUrl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@HiltViewModel
class BannersViewModel
@Inject
constructor(
    private val getBannersUseCase: GetBannersUseCase,
    private val errorReporter: IErrorStateReporter,
    private val navigationRepository: INavigationRepository,
    private val analyticsService: AnalyticsService
) : ViewModel(), BannersInteractionInterface {

    // Holds the running collection so restartContent can cancel it before loadContent replaces it.
    private var contentJob: Job? = null

    // Starts as an empty list rather than null; it becomes null when a resource has no data, no
    // groups or no banners.
    private val bannersFlow: MutableStateFlow<List<BannerContent>?> = MutableStateFlow(emptyList())

    override val banners = bannersFlow.asLiveData()

    private val loadingStateFlow = MutableStateFlow(LoadingState.LOADING)

    override val loadingState: LiveData<LoadingState> = loadingStateFlow.asLiveData()

    init {
        loadContent()
    }

    private fun loadContent() {
        contentJob =
            viewModelScope.launch {
                getBannersUseCase.execute().collect {
                    when (it) {
                        is Resource.Error -> {
                            // Collecting here suspends the outer collect until one retry signal
                            // arrives, and take(1) ends the wait after that signal.
                            loadingStateFlow.value = LoadingState.FAILED
                            // Reload once the error state asks for a retry
                            errorReporter.contentFailedToLoad().take(1).collect {
                                restartContent()
                            }
                        }
                        is Resource.Loading -> {
                            loadingStateFlow.value = LoadingState.LOADING
                        }
                        is Resource.Success -> {
                            loadingStateFlow.value = LoadingState.LOADED
                        }
                    }
                    // Runs for every resource, including Loading and Error, so their data replaces
                    // what is shown. Only the first group's banners are kept: with groups of 3 and
                    // 5 banners, the 3 are shown.
                    bannersFlow.value = it.data?.bannerGroups?.firstOrNull()?.banners
                }
            }
    }

    private fun restartContent() {
        // Cancelling first stops the old collection from writing the flows alongside the new one.
        contentJob?.cancel()
        loadContent()
    }

    // Navigates only if a main navigation controller is present. It then sends two events: a
    // generic tap, and one whose action is the banner's screen position.
    override fun onBannerClick(data: BannerContent) {
        navigationRepository.mainNavigationController?.navigate(
            buildProductScreenUrl(productUrl = data.linkUrl)
        )

        val genericEvent =
            GenericAnalyticsEvent(
                action = "tap_interaction",
                category = "Home",
                label = "hero_brand_carousel"
            )

        analyticsService.sendAnalyticsEvent(genericEvent)

        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                action = data.screenPosition,
                category = "Home",
                label = "hero_brand_carousel"
            )
        )
    }
}
