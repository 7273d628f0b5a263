package com.garbelio.toppicks.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.melrevia.navigation.coordinator.IErrorStateReporter
import com.garbelio.domain.model.product.ProductCardData
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.melrevia.utils.networking.Resource
import com.garbelio.domain.repository.homescreen.mapToEntity
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.fuse.model.LoadingState
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.toppicks.usecase.GetProductsUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * The View Model is responsible for holding on to and transforming data to present to the view.
 * It communicates with the domain layer and includes one usecase GetProducts
 * The view model implements ITopPicksInteractionInterface which can be passed around to the composable to deliver interaction driven events
 * back to this view model.
 * */
@HiltViewModel
class TopPicksViewModel @Inject constructor(
    private val getProductsUseCase: GetProductsUseCase,
    private val errorReporter: IErrorStateReporter,
    private val navigationRepository: INavigationRepository,
    private val toolbarRepository: IToolbarRepository,
    private val analyticsService: AnalyticsService
) : ViewModel(), ITopPicksInteractionInterface, IToolbarDispatcher {


    /**
     * Kept so reloadContent can cancel the previous collection before starting a new one.
     */
    private var contentJob: Job? = null
    var productsById: MutableMap<String, ProductCardData> = mutableMapOf()

    /**
     * Starts as an empty list, not null, so the grid renders nothing instead of waiting for data.
     */
    private val productsState = MutableStateFlow<List<ProductCardData>?>(emptyList())
    private val products = productsState.asLiveData()

    /**
     * Empty until the first resource arrives.
     */
    private val titleState = MutableStateFlow<String>("")
    val toolbarTitle: MutableStateFlow<String>
        get() = titleState

    private val loadingState = MutableStateFlow(LoadingState.LOADING)
    private val loadingStatus = loadingState.asLiveData()

    private var title = ""


    init {
        getContent()
    }

    override fun getProducts(): LiveData<List<ProductCardData>?> = products

    override fun getLoadingStatus(): LiveData<LoadingState> = loadingStatus

    override fun getToolbarTitleFlow(): MutableStateFlow<String> = titleState

    /**
     * This method launches a coroutine which collects the data from the use case and
     * puts it into the products flow which is observed by the view (composable)
     *
     * The loadingState indicates the state of the call and informs the ui of the state
     * */
    private fun getContent() {
        // Launched in viewModelScope, so collection stops when the view model is cleared.
        contentJob = viewModelScope.launch {
            getProductsUseCase().collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        loadingState.value = LoadingState.LOADING
                    }
                    is Resource.Error -> {
                        loadingState.value = LoadingState.FAILED
                        // waits for the first retry signal from the error reporter, then reloads
                        errorReporter.contentFailedToLoad().take(1).collect {
                            // Cancels contentJob, which is the job running this very block, then
                            // starts a fresh collection; the remainder of this iteration is cut
                            // short by that cancellation.
                            reloadContent()
                        }

                    }
                    is Resource.Success -> {
                        loadingState.value = LoadingState.LOADED
                    }
                }

                // Runs for every resource type, so a Loading or Error with no data clears the list
                // to null.
                productsState.value =
                    resource.data?.recommendations?.firstOrNull()?.products?.map {
                        it.mapToEntity()
                    }
                // A null name yields an empty title.
                titleState.value = resource.data?.recommendations?.firstOrNull()?.name.orEmpty()
            }
        }
    }

    /**
     * This method cancels the running content job and loads the content again
     * */
    private fun reloadContent() {
        // Cancelling first prevents two collectors writing to the same state flows.
        contentJob?.cancel()
        getContent()
    }

    val mainNavController: NavHostController?
        get() = navigationRepository.mainNavigationController


    /**
     * This method navigates to the product details screen and sends an analytics event
     * */
    override fun onProductClick(product: ProductCardData) {

        logDebug("Top Picks View Model", "nav controller constructing screen url with ID: ${product.id}")

        // Does nothing when no main nav controller is registered, but the analytics event below is
        // still sent.
        mainNavController?.navigate(buildProductScreenUrl(product.id))

        analyticsService.sendAnalyticsEvent(GenericAnalyticsEvent("tap_interaction", "top_picks_gallery", "top_picks_product"))
    }


    /**
     * This method records the product by its id if it is not recorded yet
     * */
    override fun onProductShown(product: ProductCardData) {
        // The first recorded card for an id wins; later adds of the same id never replace it.
        if (!productsById.containsKey(product.id)) {
            productsById[product.id] = product
        }
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    /**
     * This method sends an event to analytics to track the current location
     * */
    fun trackScreenView() {
        analyticsService.sendAnalyticsEvent(NativeNavigationAnalyticsEvent("Top Picks Screen"))
    }
}
