/*
 * Drives the home screen's offers banner and forwards the screen's other actions to shared
 * repositories. An observer on the session status reloads the offers type on every change and
 * rewrites the banner state: type, title, body, terms, content and icon. getBannerData,
 * isLargeBanner and onBannerClick read that state, so the banner's look and its tap destination
 * follow the last completed reload. The toolbar, secure-screen, navigation, search and
 * configuration calls are plain pass-throughs, and the scroll position is kept only in memory for
 * the life of the view model.
 */
package com.garbelio.home.viewmodel

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.constructor.IConstructorSdk
import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.model.offers.OfferType
import com.garbelio.domain.model.secureScreen.ISecureScreenDispatcher
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.ISecureScreenRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.offer.ISelectedOffer
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarAnalytics
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.usecase.GetOffersTypeUseCase
import com.garbelio.domain.usecase.OffersTypeModel
import com.garbelio.fuse.commonui.BannerData
import com.garbelio.fuse.commonui.BannerType
import com.garbelio.fuse.commonui.IIconBannerInterface
import com.garbelio.fuse.icons.PaymentOptions
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.bannerBackgroundColor
import com.garbelio.fuse.theme.iconBackgroundColor
import com.garbelio.fuse.theme.iconColor
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.services.config.IFeatureRemoteDataSource
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HomeScreenViewModel @Inject constructor(
    private val configurationRepository: IConfigurationRepository,
    private val configurationStatusModel: IConfigurationStatusModel,
    private val sessionRepository: SessionRepository,
    private val analyticsService: AnalyticsService,
    private val toolbarRepository: IToolbarRepository,
    private val secureScreenRepository: ISecureScreenRepository,
    private val navigationRepository: INavigationRepository,
    sessionInterceptor: SessionInterceptor,
    private val getOffersTypeUseCase: GetOffersTypeUseCase,
    private val selectedOfferRepository: ISelectedOffer,
    private val constructorSdk: IConstructorSdk,
    private val firebaseRemoteConfigurationDataSource: IFeatureRemoteDataSource,
) : ViewModel(), IHomeScreenViewModel, IToolbarDispatcher, IToolbarAnalytics, IIconBannerInterface,
    ISecureScreenDispatcher {

    /**
     * A plain field rather than a flow, so nothing observes changes; it starts at 0 and is only
     * read back through getScrollPosition.
     */
    private var scrollPosition = 0

    /**
     * An empty string here means no prompt title, which is also the value every reset writes.
     */
    private val titleFlow = MutableStateFlow("")
    /**
     * Only a SinglePromotion reload writes non-empty terms, and isLargeBanner needs them to be
     * non-empty.
     */
    private val termsFlow = MutableStateFlow("")
    private val bodyFlow = MutableStateFlow("")
    /**
     * Passed as offerData in getBannerData, and onBannerClick stores it as the current offer for
     * the detail screen.
     */
    private val offerContentFlow = MutableStateFlow(createDefaultOfferContent())
    /**
     * Not a flow, so a new icon reaches the UI only when getBannerData is called again.
     */
    private var bannerIcon = Icons.Filled.CardGiftcard
    /**
     * Starts as None, so before the first reload a tap goes to the detail screen and the banner is
     * not large.
     */
    private var offersTypeFlow = MutableStateFlow<OffersTypeModel>(OffersTypeModel.None)

    init {
        // Reload the offers banner whenever the session status changes, until the view model is
        // cleared
        val sessionObserver = Observer<SessionStatus> {
            // Launched in viewModelScope, so a reload still running when the view model is cleared
            // is cancelled.
            viewModelScope.launch {
                // Every session status change asks for a forced reload, including the first value
                // the observer receives.
                val offersType = getOffersTypeUseCase(forceReload = true)
                // A null result resets every field to the same values the fields start with.
                if (offersType == null) {
                    // No offers type detected - set default state
                    offersTypeFlow.value = OffersTypeModel.None
                    offerContentFlow.value = createDefaultOfferContent()
                    titleFlow.value = ""
                    bodyFlow.value = ""
                    termsFlow.value = ""
                    bannerIcon = Icons.Filled.CardGiftcard
                } else {
                    // Set before the branch below, so onBannerClick and isLargeBanner see the
                    // new type even while the other fields are still being written.
                    offersTypeFlow.value = offersType

                    // Each branch writes all five banner fields, so nothing from the previous
                    // offers type carries over.
                    when (offersType) {
                        is OffersTypeModel.Combination -> {
                            // Combination keeps empty texts and the default content; only the icon
                            // differs from the fallback branch.
                            bannerIcon = Icons.Filled.FavoriteBorder
                            titleFlow.value = ""
                            bodyFlow.value = ""
                            offerContentFlow.value = createDefaultOfferContent()
                            termsFlow.value = ""
                        }

                        is OffersTypeModel.CliOnly -> {
                            // For CliOnly, title and body fall back to empty strings when the
                            // content has no prompt.
                            bannerIcon = PaymentOptions()
                            titleFlow.value = offersType.content.prompt?.title ?: ""
                            bodyFlow.value = offersType.content.prompt?.body ?: ""
                            offerContentFlow.value = offersType.content
                            // Terms stay empty here, which keeps isLargeBanner false for this
                            // type.
                            termsFlow.value = ""
                        }

                        is OffersTypeModel.SinglePromotion -> {
                            bannerIcon = Icons.Filled.CardGiftcard
                            titleFlow.value = offersType.content.prompt?.title ?: ""
                            bodyFlow.value = offersType.content.prompt?.body ?: ""
                            offerContentFlow.value = offersType.content
                            // Only this branch fills the terms, and isLargeBanner requires them
                            // to be non-empty.
                            termsFlow.value = offersType.content.detail.terms
                        }

                        else -> {
                            // MultiplePromotion, None and other types
                            bannerIcon = Icons.Filled.CardGiftcard
                            titleFlow.value = ""
                            bodyFlow.value = ""
                            termsFlow.value = ""
                            offerContentFlow.value = createDefaultOfferContent()
                        }
                    }
                }
            }
        }
        // observeForever needs no lifecycle owner, which a view model does not have.
        sessionInterceptor.sessionStatus.observeForever(sessionObserver)
        // Removes the observer when the view model is cleared; without it the observer, which
        // holds this view model, would keep receiving session changes.
        addCloseable { sessionInterceptor.sessionStatus.removeObserver(sessionObserver) }
    }

    /**
     * Default content: EXCLUSIVE type with no prompt, no theme and empty details.
     */
    private fun createDefaultOfferContent() = OfferContent(
        type = OfferType.EXCLUSIVE,
        prompt = null,
        detail = OfferContent.Details(),
        theme = null,
    )

    /**
     * Read straight from the status model on each call, not from the configuration flow.
     */
    fun getCreditProviderMessage() = configurationStatusModel.creditProviderMessage

    /**
     * Builds a new BannerData on each call from the current icon and content; the banner type is
     * always DoubleLine.
     */
    override fun getBannerData(): BannerData {
        return BannerData(
            icon = bannerIcon,
            bannerBackground = bannerBackgroundColor(),
            iconBackgroundColor = iconBackgroundColor(),
            iconColor = iconColor(),
            bannerType = BannerType.DoubleLine,
            offerData = offerContentFlow.value,
        )
    }

    override fun getBodyFlow() = bodyFlow
    /**
     * The title text; an empty title means no prompt.
     */
    override fun getTitleFlow() = titleFlow

    /**
     * Handles a banner tap: it logs the tap and then navigates.
     */
    override fun onBannerClick(data: BannerData) {
        // The tap is logged before navigating, so it is recorded even when no navigation
        // controller is set.
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                action = "tap_interaction",
                category = "Home",
                label = "offers_banner",
            ),
        )
        // For example, MultiplePromotion or Combination opens offers_list_screen without storing
        // an offer, while SinglePromotion stores data.offerData and then opens
        // offers_detail_screen.
        val offersType = offersTypeFlow.value
        when (offersType) {
            is OffersTypeModel.MultiplePromotion, is OffersTypeModel.Combination -> {
                // If mainNavigationController is null, the safe call skips navigation and the tap
                // only sends the analytics event.
                navigationRepository.mainNavigationController?.navigate("offers_list_screen")
            }

            else -> {
                selectedOfferRepository.setCurrentOffer(data.offerData)
                navigationRepository.mainNavigationController
                    ?.navigate("offers_detail_screen")
            }
        }
    }

    /**
     * For example, a SinglePromotion whose terms are non-empty gives true, while CliOnly always
     * gives false because its terms are written empty.
     */
    override fun isLargeBanner(): Boolean {
        val offersType = offersTypeFlow.value
        return (offersType is OffersTypeModel.SinglePromotion) &&
            termsFlow.value.isNotEmpty()
    }

    fun getOffersTypeFlow() = offersTypeFlow

    fun getScrollPosition() = scrollPosition

    /**
     * Read from remote config on each call, so a new value shows up the next time this is called.
     */
    fun isRecentlyViewed() =
        firebaseRemoteConfigurationDataSource.getBoolean("home_screen_recently_viewed")

    fun sendNativeNavigationEvent() = analyticsService
        .sendAnalyticsEvent(NativeNavigationAnalyticsEvent(screen = "Home Screen"))

    fun setScrollPosition(position: Int) {
        scrollPosition = position
    }

    fun stopStartupTrace() = analyticsService.stopStartUpTrace()

    /**
     * Returns a new LiveData on every call, fixed at LOADED.
     */
    override fun getLoadingStateLiveData() = MutableLiveData(LoadingState.LOADED)

    /**
     * The badge count is always 0.
     */
    override fun getBadgeCountLiveData() = MutableLiveData(0)

    override fun getConfigurationModelFlow() = configurationRepository.configurationModelFlow

    fun getMainNavController(): NavHostController? {
        return navigationRepository.mainNavigationController
    }

    override fun openProductScreen(url: String) {
        navigationRepository.mainNavigationController
            ?.navigate(buildProductScreenUrl(productUrl = url))
    }

    /**
     * Notifies the search SDK first, then logs the tap under the category the caller passes in.
     */
    override fun searchBarClicked(category: String) {
        constructorSdk.searchFocused()
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                action = "tap_interaction",
                category = category,
                label = "search_bar",
            ),
        )
    }

    /**
     * Passed straight to the repository, which holds the shared secure-screen state.
     */
    override fun setSecureScreenState(value: Boolean) {
        secureScreenRepository.setSecureScreen(value)
    }

    /**
     * Passed straight to the toolbar repository, which holds the shared toolbar state.
     */
    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value = value)
    }

    companion object
}
