/*
 * Backs a Criteo product list. On creation it collects the content flow and mirrors each emission
 * into a loading state and the content itself, both exposed as LiveData. UI callbacks then send
 * tracking beacons read from that content. Load beacons go out once, on the first refresh that
 * finds products. A content view beacon goes out once, when a URL is opened. A per-product view
 * beacon goes out the first time each product id is shown. Two flags and the viewedProducts map
 * prevent repeats for the lifetime of the view model. Product clicks navigate through the main
 * navigation controller and log two analytics events.
 */
package garbelio.criteo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.CriteoAnalyticsEvent
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.analytics.CriteoEvent
import com.garbelio.domain.model.criteo.CriteoContent
import com.garbelio.domain.model.product.ProductCardData
import com.melrevia.utils.networking.Resource
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.fuse.model.LoadingState
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.utils.logging.logDebug
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import garbelio.criteo.usecase.GetCriteoProductsUseCase
import garbelio.criteo.usecase.SendBeaconEventUseCase

@HiltViewModel
class CriteoViewModel @Inject constructor(
    private val criteoProductsUseCase: GetCriteoProductsUseCase,
    private val sendBeaconEventUseCase: SendBeaconEventUseCase,
    private val analyticsService: AnalyticsService,
    private val navigationRepository: INavigationRepository
) : ViewModel(), CriteoInteractionInterface {

    /**
     * Set only after a content view beacon has actually been sent, so if the content has none,
     * later calls keep trying.
     */
    var viewBeaconSent = false
    /**
     * Set only once load beacons go out, which requires a non-empty product list.
     */
    var loadBeaconSent = false
    private var contentJob: Job? = null

    /**
     * Holds a default content object rather than null until the first emission replaces it.
     */
    private val contentState = MutableStateFlow<CriteoContent?>(CriteoContent())
    override val contentLiveData: LiveData<CriteoContent?> = contentState.asLiveData()
    private val loadingState = MutableStateFlow(LoadingState.LOADING)
    override val loadingStateLiveData: LiveData<LoadingState?> = loadingState.asLiveData()

    override var location = ""
    override var screenPosition = ""

    // Track which product's beacons have been sent already
    var viewedProducts = mutableMapOf<String, ProductCardData>()

    init {
        loadContent()
    }

    private fun loadContent() {
        contentJob = viewModelScope.launch {
            // Every emission, including loading and error, overwrites the content with whatever
            // data the resource carries.
            criteoProductsUseCase.getContent().collect { resource ->
                when (resource) {
                    is Resource.Error -> {
                        loadingState.value = LoadingState.FAILED
                    }
                    is Resource.Loading<*> -> {
                        loadingState.value = LoadingState.LOADING
                    }
                    is Resource.Success<*> -> {
                        loadingState.value = LoadingState.LOADED
                    }
                }
                contentState.value = resource.data
            }
        }
    }

    private fun navigateToProduct(url: String) {
        // If no main navigation controller is set, the call does nothing and no navigation
        // happens.
        navigationRepository.mainNavigationController?.navigate(buildProductScreenUrl(productUrl = url))
    }

    private fun sendBeacon(url: String) {
        sendBeaconEventUseCase.sendBeaconEvent(url)
    }

    /**
     * Sends the content-level load beacon, if present, then each product's load beacon; products
     * without beacons are skipped.
     */
    private fun sendLoadBeacons() {
        val content = contentLiveData.value

        content?.let {
            it.onLoadBeacon?.let { beaconUrl ->
                sendBeacon(beaconUrl)
            }
        }

        content?.let {
            it.products?.let { products ->
                products.forEach { productCardData ->
                    productCardData.criteoBeacons?.let { beacons ->
                        sendBeacon(beacons.onLoadBeacon)
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        // An empty or missing product list leaves the flag false, so a later refresh can still
        // send the beacons.
        if (!loadBeaconSent) {
            contentLiveData.value?.products?.let { products ->
                if (products.isNotEmpty()) {
                    sendLoadBeacons()
                    loadBeaconSent = true
                }
            }
        }
    }

    override fun onProductClick(product: ProductCardData) {
        product.criteoBeacons?.let {
            // The scheme is prefixed to the beacon value here; for products without beacons,
            // navigation is skipped entirely.
            logDebug("Criteo ViewModel", "Navigating with product beacon: https:${it.navigateBeacon}")
            navigateToProduct("https:${it.navigateBeacon}")
        }
        // Both analytics events are sent on every click, whether or not navigation happened.
        analyticsService.sendAnalyticsEvent(
            CriteoAnalyticsEvent(
                CriteoEvent.criteoItemClicked(
                    product.screenPosition,
                    product.parentSKU,
                    "location_home"
                )
            )
        )
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                "tap_interaction",
                "Home",
                "criteo_carousel",
            )
        )
    }

    override fun onOpenUrl(url: String) {
        if (!viewBeaconSent) {
            // Send the view beacon once
            contentLiveData.value?.let {
                it.onViewBeacon?.let { openUrlBeacon ->
                    sendBeacon(openUrlBeacon)
                    viewBeaconSent = true
                }
            }
        }
    }

    override fun onProductShown(product: ProductCardData) {
        // Send view beacon for this product if it hasn't been processed
        if (!viewedProducts.containsKey(product.id)) {
            viewedProducts[product.id] = product
            product.criteoBeacons?.let {
                sendBeacon(it.onViewBeacon)
            }
        }
    }
}
