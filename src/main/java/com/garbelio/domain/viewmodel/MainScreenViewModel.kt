/*
 * Serves main-screen state to the UI by forwarding to injected repositories. The basket count is
 * exposed as a StateFlow. Added-to-basket data, toolbar visibility and state, and the
 * secure-screen flag are exposed as LiveData built from repository flows. An add-on sales
 * configuration is parsed once from experimentation data when the view model is constructed. The
 * main navigation controller is read straight from the navigation repository.
 */
package com.garbelio.domain.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.navigation.NavHostController
import com.melrevia.configuration.model.AddOnSalesConfiguration
import com.garbelio.domain.model.mainscreen.IMainScreenViewModel
import com.garbelio.domain.model.recommendations.ProductRecommendations
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.ISecureScreenRepository
import com.garbelio.domain.repository.basket.BasketRepository
import com.garbelio.domain.repository.modal.IBottomSheetRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.platform.utils.logging.logError
import com.melrevia.experimentation.IExperimentationModel
import com.garbelio.services.module.ServicesModule
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class MainScreenViewModel @Inject constructor(
    private val basketRepository: BasketRepository,
    private val toolbarRepository: IToolbarRepository,
    secureScreenRepository: ISecureScreenRepository,
    modalRepository: IBottomSheetRepository,
    experimentationModel: IExperimentationModel,
    private val navigationRepository: INavigationRepository
) : ViewModel(), IMainScreenViewModel {

    /**
     * The custom getter reads the repository's flow on each access instead of storing it in a
     * field.
     */
    override val basketCount: StateFlow<Int> get() = basketRepository.count
    /**
     * asLiveData collects each repository flow only while the resulting LiveData has active
     * observers.
     */
    override val addedToBasketData:LiveData<ProductRecommendations?> = modalRepository.addedToBasketDataFlow.asLiveData()
    override val shouldShowToolbar: LiveData<Boolean> = toolbarRepository.shouldShowToolbarFlow.asLiveData()
    override val toolbarState: LiveData<ToolbarState> = toolbarRepository.toolbarStateFlow.asLiveData()
    override val secureScreenState: LiveData<Boolean> = secureScreenRepository.secureScreenFlow.asLiveData()
    /**
     * Writes go through the repository; toolbarState is derived from the repository's flow and is
     * not set here.
     */
    override fun setToolbarState(value: ToolbarState) { toolbarRepository.setToolbarState(value) }
    // Falls back to a default configuration when the feature data is missing or cannot be parsed
    val configuration: AddOnSalesConfiguration = experimentationModel.getRawFeatureData(FIREBASE_ADDED_TO_BASKET_SHEET_KEY).let { rawFeatureData ->
        try {
            // Runs once at construction. If fromJson returns null, the code falls back to a
            // default instance, which newInstance builds by reflection through the class's
            // no-argument constructor.
            ServicesModule.provideJsonParser().adapter(AddOnSalesConfiguration::class.java).fromJson(rawFeatureData)
                ?: AddOnSalesConfiguration::class.java.newInstance()
        } catch (e: Exception) {
            // Empty raw data falls back to the default without logging; only non-empty data that
            // fails to parse is logged, together with its raw text.
            if (rawFeatureData.isNotEmpty()) {
                logError(
                    AddOnSalesConfiguration::class.java.simpleName,
                    Exception("String to data object error: $rawFeatureData")
                )
            }
            AddOnSalesConfiguration::class.java.newInstance()
        }
    }
    /**
     * Read from the repository on each access, and it may be null.
     */
    val mainNavController: NavHostController?
        get() = navigationRepository.mainNavigationController

    companion object {
        /**
         * The key passed to the experimentation model to fetch the raw add-on sales configuration
         * JSON.
         */
        const val FIREBASE_ADDED_TO_BASKET_SHEET_KEY = "add_on_sales"
    }
}
