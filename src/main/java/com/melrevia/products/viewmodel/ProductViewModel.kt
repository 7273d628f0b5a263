/*
 * A web view model for a single product page. It points the inherited page path at a product id,
 * and it leaves title changes and gallery links unhandled while returning false for product links.
 * It also handles sharing, adding to the basket and recording recently viewed items, using
 * injected use cases and coordinator events.
 */
package com.melrevia.products.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.melrevia.R
import com.melrevia.OpenClassOnDebug
import com.melrevia.basket.usecase.BasketCountUseCase
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.coordinator.notification.NotificationDetail
import com.melrevia.platform.download.DownloadFileUseCase
import com.melrevia.platform.permissions.PermissionRequestUseCase
import com.melrevia.products.repository.IRecommendationsModel
import com.melrevia.products.usecase.ShareProductUseCase
import com.melrevia.recentlyviewed.usecase.AddRecentlyViewedUseCase
import com.melrevia.shop.repository.IDepartmentsRepository
import com.melrevia.webview.model.ProductRecommendations
import com.melrevia.webview.model.ShareButtonWebEvent
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase
import com.melrevia.webview.viewmodel.WebViewModel
import javax.inject.Inject

@OpenClassOnDebug
class ProductViewModel @Inject constructor(
    private val coordinator: ICoordinator,
    notification: INotificationCoordinator,
    private val basketCountUseCase: BasketCountUseCase,
    private val shareProductUseCase: ShareProductUseCase,
    private val recommendationsModel: IRecommendationsModel,
    private val addRecentlyViewedUseCase: AddRecentlyViewedUseCase,
    downloadFileUseCase: DownloadFileUseCase,
    permissionRequestUseCase: PermissionRequestUseCase,
    configurationRepository: IConfigurationRepository,
    departmentsRepository: IDepartmentsRepository,
    pageRequestNavigationEventUseCase: PageRequestNavigationEventUseCase
) : WebViewModel(
    coordinator, notification, downloadFileUseCase, permissionRequestUseCase, configurationRepository, departmentsRepository
) {
    val screenTitle = "Shop"

    private val analyticsTag = "Product"

    /**
     * The path is the id with ".prd" appended, so "123" becomes "123.prd".
     */
    fun setProductId(productID: String) {
        setPath("$productID.prd")
    }

    /**
     * The title change is ignored, so screenTitle stays fixed at "Shop".
     */
    override fun changeTitle(title: String) {}

    /**
     * This returns false for every URL.
     */
    override fun processProductLink(url: String): Boolean {
        return false
    }

    override fun processGalleryLink(url: String) {}

    fun shareProduct(shareObj: ShareButtonWebEvent) {
        // The inherited refreshPage flag is cleared before the share use case starts.
        refreshPage = false

        // The first callback handles failure by showing a share-error nudge, and the second
        // callback only logs success.
        shareProductUseCase.invoke(viewModelScope, shareObj) { response ->
            response.process({
                notification.notify(NotificationDetail.Nudge(R.string.share_error))
                Log.d("Product Share", "Failed")
            }, {
                Log.d("Product Share", "Succeeded")
            })
        }
    }

    /**
     * The basket count refresh is started and the recommendations are stored before the
     * AddedToBasket event is raised, so both are in place when the coordinator reacts.
     */
    fun addedToBasket(recommendations: ProductRecommendations) {
        basketCountUseCase.execute(viewModelScope)
        recommendationsModel.setRecommendations(recommendations)
        coordinator.onEvent(ProductCoordinatorEvent.AddedToBasket)
    }

    fun saveRecentlyViewed() {
        // This saves currentProductInfo, which comes from WebViewModel and is whatever that class
        // holds when this is called.
        addRecentlyViewedUseCase.execute(currentProductInfo)
    }
}
