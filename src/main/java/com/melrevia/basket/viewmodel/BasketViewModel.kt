/*
 * Runs the basket web page and turns certain URLs into coordinator navigation events instead of
 * loading them. On construction it shows loading, loads the configured basket URL, and then
 * follows session redirects and timeouts through sources on webViewState.
 * checkConfiguredURLResponse tries rules in order: the checkout-login path asks for sign-in,
 * checkout URLs become checkout events while the bottom-navigation experiment is on, and other
 * URLs go to the parent. Product links become amend or product events, and each finished page load
 * refreshes the basket count.
 */
package com.melrevia.basket.viewmodel

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.repository.SessionStatus
import com.melrevia.basket.usecase.BasketCountUseCase
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.experimentation.IExperimentationModel
import com.melrevia.experimentation.model.ExperimentationData
import com.melrevia.extensions.ToolbarModel
import com.melrevia.extensions.pathAndParameters
import com.melrevia.injection.module.NetModule
import com.melrevia.platform.download.DownloadFileUseCase
import com.melrevia.platform.permissions.PermissionRequestUseCase
import com.melrevia.shop.repository.IDepartmentsRepository
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase
import com.melrevia.webview.viewmodel.WebViewModel

import javax.inject.Inject

class BasketViewModel @Inject constructor(
        private val coordinator: ICoordinator,
        notification: INotificationCoordinator,
        private val basketCountUseCase: BasketCountUseCase,
        private val experimentationModel: IExperimentationModel,
        configurationRepository: IConfigurationRepository,
        downloadFileUseCase: DownloadFileUseCase,
        permissionRequestUseCase: PermissionRequestUseCase,
        sessionRepository: SessionRepository,
        departmentsRepository: IDepartmentsRepository,
        pageRequestNavigationEventUseCase: PageRequestNavigationEventUseCase)
    : WebViewModel(coordinator, notification, downloadFileUseCase, permissionRequestUseCase, configurationRepository, departmentsRepository) {

    /**
     * Sent as the originator in RequiresSignIn, so sign-in knows which screen asked.
     */
    val analyticsTag: String = "Basket"
    val screenTitle: String = "Basket"
    // Falls back to a default instance when the feature data is missing or malformed
    private val bottomNavConfig: ExperimentationData = experimentationModel.getRawFeatureData("bottom_navigation").let { rawFeatureData ->
        try {
            NetModule().provideJsonParser().adapter(ExperimentationData::class.java).fromJson(rawFeatureData)
                    ?: ExperimentationData::class.java.newInstance()
        } catch (e: Exception) {
            Log.e("toDataObject", "String misconfiguration, STRING: $rawFeatureData")
            ExperimentationData::class.java.newInstance()
        }
    }

    init {
        loading.postValue(true)
        setUrl(configurationRepository.basketUrl)
        // Drops a redirect that is already pending, so the source added below does not act on a
        // stale URL when it is attached.
        sessionRepository.webRedirect.value?.consumeContent()

        // A redirect is loaded as a path only if checkConfiguredURLResponse did not already turn
        // it into a navigation event.
        webViewState.addSource(sessionRepository.webRedirect) { event ->
            event.consumeContent()?.also { url ->
                if (!checkConfiguredURLResponse(url)) {
                    setPath(url)
                }
            }
        }

        // Only a timed-out session reloads the basket URL; other status changes are ignored.
        webViewState.addSource(sessionRepository.sessionStatus) { status ->
            if (status is SessionStatus.TimedOut) {
                setUrl(configurationRepository.basketUrl, true)
            }
        }
    }

    /**
     * An empty URL leaves the toolbar as it was; otherwise the first flag is the inverse of root,
     * with a close action.
     */
    override fun setWebState(url: String, root: Boolean) {
        if (url.isNotEmpty()) {
            _toolbarState.postValue(ToolbarModel(!root, ToolbarModel.Action.CLOSE))
        }
    }

    override fun checkConfiguredURLResponse(url: String): Boolean {
        return when {
            // Checked before the checkout rule, so a checkout-login URL that also contains
            // "checkout/" asks for sign-in rather than opening checkout.
            configurationRepository.isLoginCheckoutPath(url) -> {
                coordinator.onEvent(BasketCoordinatorEvent.RequiresSignIn(url, analyticsTag))
                true
            }
            // With the experiment off, checkout URLs fall through to the parent's handling.
            url.contains("checkout/") && (bottomNavConfig.isOn) -> {
                coordinator.onEvent(BasketCoordinatorEvent.SelectedCheckout(url.pathAndParameters()))
                true
            }
            else -> super.checkConfiguredURLResponse(url)
        }
    }

    override fun pageLoadingComplete() {
        super.pageLoadingComplete()
        // Runs in viewModelScope, so a count refresh still running is cancelled when the view
        // model is cleared.
        basketCountUseCase.execute(viewModelScope)
    }

    override fun processBasketLink() = false

    fun selectedMenuItem(){
        coordinator.onEvent(BasketCoordinatorEvent.SelectedClose)
    }

    override fun processProductLink(link: String): Boolean {
        // Links containing COMMERCE_ITEM_LITERAL open as amend events and other links as product
        // events; both cases return true.
        if (link.contains(COMMERCE_ITEM_LITERAL)) {
            coordinator.onEvent(BasketCoordinatorEvent.SelectedAmendProduct(link.pathAndParameters()))
        } else {
            coordinator.onEvent(BasketCoordinatorEvent.SelectedProduct(link.pathAndParameters()))
        }
        return true
    }
}
