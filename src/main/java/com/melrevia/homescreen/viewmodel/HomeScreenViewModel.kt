/*
 * Exposes home screen content, layout and login state to the UI, and turns user actions into
 * coordinator events. Content comes from the repository as a flow turned into LiveData. It
 * restarts each time refreshContent posts to an internal trigger, and feeds separate banner and
 * product streams. Nothing loads until refreshContent is first called. When a load fails, a
 * coroutine waits for the first emission of the error reporter's content-failure flow and then
 * refreshes again.
 */
package com.melrevia.homescreen.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.melrevia.OpenClassOnDebug
import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.repository.SessionStatus
import com.melrevia.configuration.data.IRemoteConfigurationDataSource
import com.melrevia.configuration.model.AppOverrideConfiguration
import com.melrevia.configuration.model.HomeScreenLayout
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.experimentation.IExperimentationModel
import com.melrevia.homescreen.model.banners.BannerContent
import com.melrevia.homescreen.model.banners.BannerGroup
import com.melrevia.homescreen.model.products.ProductGroup
import com.melrevia.homescreen.model.products.ProductSummary
import com.melrevia.homescreen.repository.HomeScreenData
import com.melrevia.homescreen.repository.IHomeScreenRepository
import com.melrevia.injection.module.NetModule
import com.melrevia.model.FooterData
import com.melrevia.navigation.coordinator.IErrorStateReporter
import com.melrevia.tracking.ITrackingController
import com.melrevia.utils.networking.Resource
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@OpenClassOnDebug
class HomeScreenViewModel @Inject constructor(
    coordinator: ICoordinator,
    repository: IHomeScreenRepository,
    trackingController: ITrackingController,
    errorReporter: IErrorStateReporter,
    experimentationModel: IExperimentationModel,
    remoteConfigurationDataSource: IRemoteConfigurationDataSource,
    sessionRepository: SessionRepository,
    configurationRepository: IConfigurationRepository
) : ViewModel() {

    /**
     * Holds the coroutine that waits to retry after a failed load, so a manual refresh can cancel
     * it. Each new error replaces the reference.
     */
    private var refreshJob: Job? = null

    var coordinator = coordinator

    val repository = repository

    val trackingController = trackingController

    val errorReporter = errorReporter

    val footerData = configurationRepository.footer

    val analyticsTag: String = "Home Screen"

    val title = "Home"

    /**
     * Built once, when the view model is constructed, from the raw feature data stored under
     * "home_screen".
     */
    val layout: HomeScreenLayout = experimentationModel.getRawFeatureData("home_screen").let { rawFeatureData ->
        try {
            val parsedLayout = NetModule().provideJsonParser()
                .adapter(HomeScreenLayout::class.java).fromJson(rawFeatureData)

            // A null parse result and any thrown exception both fall back to a HomeScreenLayout
            // made through its no-argument constructor.
            parsedLayout ?: HomeScreenLayout::class.java.newInstance()
        } catch (e: Exception) {
            Log.e("toDataObject", "String misconfiguration, STRING: $rawFeatureData")
            HomeScreenLayout::class.java.newInstance()
        }
    }

    @Deprecated("To be replaced by server based title override")
    val overrides = remoteConfigurationDataSource.getApplicationOverrides()

    /**
     * Only LoggedIn, SoftLoggedIn and TimedOut sessions carry a user name. Every other status maps
     * to Anonymous.
     */
    val loginState: LiveData<LoginState> = sessionRepository.sessionStatus.map { status ->
        when (status) {
            is SessionStatus.LoggedIn -> LoginState.Known(status.user.name)
            is SessionStatus.SoftLoggedIn -> LoginState.Known(status.user.name)
            is SessionStatus.TimedOut -> LoginState.Known(status.user.name)
            else -> LoginState.Anonymous
        }
    }

    /**
     * Refresh trigger whose value is never read. It starts with no value, so the switchMap below
     * does nothing until the first post.
     */
    private val dimension = MutableLiveData<Any>()

    /**
     * Each trigger value makes switchMap drop the previous repository LiveData and subscribe to a
     * fresh getContent() call.
     */
    private val content: LiveData<Resource<HomeScreenData>> = dimension.switchMap {
        repository.getContent().asLiveData().map { resource ->
            if (resource is Resource.Error) {
                // The launched coroutine calls refreshContent after one emission, which re-posts
                // the trigger and restarts loading.
                refreshJob = viewModelScope.launch {
                    errorReporter.contentFailedToLoad().take(1).collect { refreshContent() }
                }
            }
            resource
        }
    }

    /**
     * Any resource without data, such as a loading or error state, yields an empty list rather
     * than null. The content source is only observed while this LiveData is active.
     */
    val banners: LiveData<List<BannerGroup>> = MediatorLiveData<List<BannerGroup>>().apply {
        addSource(content) { data ->
            value = data.data?.bannerGroups ?: listOf()
        }
    }

    val products: LiveData<List<ProductGroup>> = MediatorLiveData<List<ProductGroup>>().apply {
        addSource(content) { data ->
            value = data.data?.recommendations ?: listOf()
        }
    }

    /**
     * Request a new set of content from the repository.
     */
    fun refreshContent() {
        refreshJob?.cancel()
        // postValue delivers on the main thread later, so calling this from a background coroutine
        // is allowed. The posted null still counts as a new value.
        dimension.postValue(null)
    }

    /**
     * Tracks the account button tap and navigates to the account screen.
     */
    fun navigateToAccount() {
        // If loginState has no value yet, because nothing observes it, the Anonymous check fails
        // and the known-user label is sent.
        trackingController.trackEvent(
            "Real Estate",
            ACCOUNT_MESSAGING,
            (if (loginState.value is LoginState.Anonymous) ACCOUNT_STRING_ANONYMOUS else ACCOUNT_STRING_KNOWN)
        )
        coordinator.onEvent(HomeScreenCoordinatorEvent.SelectedAccount(true))
    }

    /**
     * Use this method when a product is selected so that the appropriate event can be communicated to the rest of the app.
     * @param product Product object that represents the item sent to the next screen
     */
    fun navigateToProduct(product: ProductSummary) {
        coordinator.onEvent(HomeScreenCoordinatorEvent.SelectedProduct(product))
    }

    /**
     * Use this method to present the selected footer option.
     * @param option footer option to present
     */
    fun presentFooter(option: FooterData) {
        coordinator.onEvent(HomeScreenCoordinatorEvent.SelectedFooter(option))
    }

    /**
     * Category and label strings passed to the tracking controller by navigateToAccount.
     */
    companion object {
        const val ACCOUNT_MESSAGING = "Account Messaging"
        const val ACCOUNT_STRING_KNOWN = "My Account"
        const val ACCOUNT_STRING_ANONYMOUS = "Sign In/Register"
    }
    /**
     * Forwards the tapped banner to the coordinator without tracking.
     */
    fun selectBanner(banner: BannerContent) {
        coordinator.onEvent(HomeScreenCoordinatorEvent.SelectedBanner(banner))
    }
}
