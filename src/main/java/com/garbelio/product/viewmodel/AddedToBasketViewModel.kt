/*
 * Backs the added-to-basket sheet by exposing the sheet repository's basket data as LiveData and
 * parsing the add-on sales feature data once, at construction. It routes basket toggling and
 * recommended-product clicks through the main navigation controller and sends analytics events
 * along the way.
 */
package com.garbelio.product.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.navigation.NavHostController

import com.garbelio.analytics.data.AnalyticsEvent
import com.garbelio.analytics.data.RecommendedProductEvent
import com.garbelio.analytics.service.AnalyticsService
import com.melrevia.configuration.model.AddOnSalesConfiguration
import com.garbelio.domain.model.product.ProductSummary
import com.garbelio.domain.repository.modal.IBottomSheetRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.navigation.changeTabBuilder
import com.melrevia.experimentation.IExperimentationModel
import com.garbelio.services.module.ServicesModule

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AddedToBasketViewModel @Inject constructor(
    experimentationModel: IExperimentationModel,
    modalRepository: IBottomSheetRepository,
    private val analyticsService: AnalyticsService,
    private val navigationRepository: INavigationRepository
) : ViewModel(), IAddedToBasketViewModel {
    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val addedToBasketData =
        modalRepository.addedToBasketDataFlow.asLiveData()

    val configuration: AddOnSalesConfiguration

    init {
        val rawFeatureData = experimentationModel.getRawFeatureData("add_on_sales")
        // Falls back to a default configuration when the feature data is missing or malformed
        configuration = try {
            ServicesModule.provideJsonParser()
                .adapter(AddOnSalesConfiguration::class.java)
                .fromJson(rawFeatureData)
                ?: AddOnSalesConfiguration::class.java.newInstance()
        } catch (e: Exception) {
            // Empty feature data falls back to the default without logging; only a non-empty
            // payload that fails to parse is logged with its raw text.
            if (rawFeatureData.isNotEmpty()) {
                val simpleName = AddOnSalesConfiguration::class.java.simpleName
                logError(simpleName, Exception("String to data object error: $rawFeatureData"))
            }
            AddOnSalesConfiguration::class.java.newInstance()
        }
    }

    /**
     * Goes back if the basket screen is already on top; otherwise it navigates there as a tab
     * change.
     */
    fun toggleBasketScreen() {
        mainNavController?.apply {
            if (currentBackStackEntry?.destination?.route == "basket_screen") {
                navigateUp()
            } else {
                navigate("basket_screen", changeTabBuilder(this@apply))
            }
        }
        // Runs after the toggle: if the main destination is the product screen, entries above
        // basket_screen are popped and basket_screen itself stays.
        if (navigationRepository.isCurrentMainNavDestination("product_screen")) {
            mainNavController?.popBackStack("basket_screen", false)
        }
    }

    override fun onRecommendedProductClick(product: ProductSummary) {
        analyticsService.sendAnalyticsEvent(RecommendedProductEvent(product.clickUrl))
        // A product with an empty id is opened by its link URL instead of its id.
        if (product.id.isEmpty()) {
            mainNavController?.apply {
                navigate(buildProductScreenUrl(productUrl = product.linkUrl))
            }
        } else {
            mainNavController?.apply {
                navigate(buildProductScreenUrl(product.id))
            }
        }
    }

    fun trackEvent(event: AnalyticsEvent) {
        analyticsService.sendAnalyticsEvent(event)
    }

    /**
     * Read from the repository on each access, so the navigation calls above do nothing while no
     * controller is set.
     */
    val mainNavController: NavHostController?
        get() = navigationRepository.mainNavigationController

    companion object
}
