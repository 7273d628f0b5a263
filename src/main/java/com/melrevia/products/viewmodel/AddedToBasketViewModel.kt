/*
 * Supports the added-to-basket sheet. At construction it builds the add-on sales configuration
 * from experimentation feature data and takes the current recommendations from the repository.
 * After that, it turns user choices into coordinator events.
 */
package com.melrevia.products.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.melrevia.OpenClassOnDebug
import com.melrevia.configuration.model.AddOnSalesConfiguration
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.experimentation.IExperimentationModel
import com.melrevia.homescreen.model.products.ProductSummary
import com.melrevia.injection.module.NetModule
import com.melrevia.products.repository.IRecommendationsRepository
import com.melrevia.products.usecase.RichRelevanceUseCase
import com.melrevia.webview.model.ProductRecommendations
import javax.inject.Inject

@OpenClassOnDebug
class AddedToBasketViewModel @Inject constructor(
    private val coordinator: ICoordinator,
    private val richRelevanceUseCase: RichRelevanceUseCase,
    recommendationsRepository: IRecommendationsRepository,
    experimentationModel: IExperimentationModel
) : ViewModel() {

    private val configuration : AddOnSalesConfiguration

    companion object {
        const val FIREBASE_ADDED_TO_BASKET_SHEET_KEY = "add_on_sales"
    }

    /**
     * Any parse failure, or JSON that parses to null, falls back to a default instance. This means
     * getConfiguration never returns an unset value.
     */
    init {
        val string = experimentationModel.getRawFeatureData(FIREBASE_ADDED_TO_BASKET_SHEET_KEY)
        configuration = try {
            // newInstance needs AddOnSalesConfiguration to have a public no-argument constructor;
            // without one, this fallback would throw.
            NetModule().provideJsonParser().adapter(AddOnSalesConfiguration::class.java).fromJson(string) ?: AddOnSalesConfiguration::class.java.newInstance()
        } catch (e: Exception) {
            Log.e("toDataObject","String misconfiguration, STRING: $string")
            AddOnSalesConfiguration::class.java.newInstance()
        }
    }

    /**
     * Recommendations are read once, when the view model is created, and are not refreshed later.
     */
    val recommendations: ProductRecommendations = recommendationsRepository.getRecommendations()

    fun getConfiguration() = configuration

    fun navigateToBasket() {
        coordinator.onEvent(AddedToBasketCoordinatorEvents.SelectedBasket)
    }

    fun selectedProduct(product: ProductSummary) {
        // The product is passed to the rich relevance use case before the navigation event is
        // raised.
        richRelevanceUseCase.execute(product)
        coordinator.onEvent(AddedToBasketCoordinatorEvents.SelectedProduct(product))
    }
}
