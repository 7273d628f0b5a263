/*
 * Routes each analytics event from the app to the tracking SDKs and APIs held in one fixed list.
 * Each event goes only to the entries that implement the matching event interface and, for nearly
 * every event kind, only when canSendEvent allows that entry. sendAnalyticsEvent picks a private
 * dispatcher by the event's runtime type, and that dispatcher walks analyticsServices in list
 * order, calling the one interface method that fits the event. Construction also registers with
 * the consent manager: a listener that turns consent events into generic events, and per-SDK
 * status observers that opt controller SDKs in or out. Web tracking and start-up traces are
 * forwarded straight to one SDK each, without a consent check.
 */
package com.garbelio.analytics.service

import android.webkit.WebView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garbelio.analytics.apis.AwinAnalyticsAPI
import com.garbelio.analytics.apis.RichRelevanceAPI
import com.garbelio.analytics.data.AddPaymentInfoAnalyticsEvent
import com.garbelio.analytics.data.AddShippingInfoEventAnalyticsEvent
import com.garbelio.analytics.data.AnalyticsEvent
import com.garbelio.analytics.data.AppStartAnalyticsEvent
import com.garbelio.analytics.data.AppStopAnalyticsEvent
import com.garbelio.analytics.data.BasketAnalyticsEvent
import com.garbelio.analytics.data.CategoryViewedAnalyticsEvent
import com.garbelio.analytics.data.CheckoutAnalyticsEvent
import com.garbelio.analytics.data.ConsentSDK
import com.garbelio.analytics.data.CriteoAnalyticsEvent
import com.garbelio.analytics.data.DepartmentViewedAnalyticsEvent
import com.garbelio.analytics.data.ExperimentationAnalyticsEvent
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.data.LoginAnalyticsEvent
import com.garbelio.analytics.data.ModifaceAnalyticsEvent
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.data.ProductViewedAnalyticsEvent
import com.garbelio.analytics.data.PushOptInAnalyticsEvent
import com.garbelio.analytics.data.RecentSearchAnalyticsEvent
import com.garbelio.analytics.data.RecommendedProductEvent
import com.garbelio.analytics.data.ReferrerAnalyticsEvent
import com.garbelio.analytics.data.RegisteredAnalyticsEvent
import com.garbelio.analytics.data.RemoveFromBasketAnalyticsEvent
import com.garbelio.analytics.data.SearchQueryAnalyticsEvent
import com.garbelio.analytics.data.SearchSuggestionAnalyticsEvent
import com.garbelio.analytics.data.SelectItemAnalyticsEvent
import com.garbelio.analytics.data.ShareAnalyticsEvent
import com.garbelio.analytics.data.TransactionAnalyticsEvent
import com.garbelio.analytics.data.ViewBasketAnalyticsEvent
import com.garbelio.analytics.data.WebNavigationAnalyticsEvent
import com.garbelio.analytics.data.getConsentEvent
import com.garbelio.analytics.eventinterfaces.IAnalyticsAddPaymentInfo
import com.garbelio.analytics.eventinterfaces.IAnalyticsAddShippingInfo
import com.garbelio.analytics.eventinterfaces.IAnalyticsAddedToBasket
import com.garbelio.analytics.eventinterfaces.IAnalyticsAppStart
import com.garbelio.analytics.eventinterfaces.IAnalyticsAppStop
import com.garbelio.analytics.eventinterfaces.IAnalyticsAuthentication
import com.garbelio.analytics.eventinterfaces.IAnalyticsCheckoutComplete
import com.garbelio.analytics.eventinterfaces.IAnalyticsCheckoutInitiated
import com.garbelio.analytics.eventinterfaces.IAnalyticsCriteo
import com.garbelio.analytics.eventinterfaces.IAnalyticsDepartmentAndCategories
import com.garbelio.analytics.eventinterfaces.IAnalyticsExperimentation
import com.garbelio.analytics.eventinterfaces.IAnalyticsGeneric
import com.garbelio.analytics.eventinterfaces.IAnalyticsNavigation
import com.garbelio.analytics.eventinterfaces.IAnalyticsProductViewed
import com.garbelio.analytics.eventinterfaces.IAnalyticsPush
import com.garbelio.analytics.eventinterfaces.IAnalyticsRecommendedProduct
import com.garbelio.analytics.eventinterfaces.IAnalyticsReferrer
import com.garbelio.analytics.eventinterfaces.IAnalyticsRemoveFromBasket
import com.garbelio.analytics.eventinterfaces.IAnalyticsSearchQuery
import com.garbelio.analytics.eventinterfaces.IAnalyticsSelectItem
import com.garbelio.analytics.eventinterfaces.IAnalyticsShare
import com.garbelio.analytics.eventinterfaces.IAnalyticsViewBasket
import com.garbelio.analytics.eventinterfaces.IAnalyticsWebNavigation
import com.garbelio.analytics.eventinterfaces.IConsentSDK
import com.garbelio.analytics.eventinterfaces.IModifaceOpenAr
import com.garbelio.analytics.sdks.AirshipSdk
import com.garbelio.analytics.sdks.AppsFlyerAnalyticsSDK
import com.garbelio.analytics.sdks.CelebrusAnalyticsSDK
import com.garbelio.analytics.sdks.SolraRenAnalyticsSDK
import com.garbelio.analytics.sdks.FacebookAnalyticsSDK
import com.garbelio.analytics.sdks.FirebaseAnalyticsSDK
import com.garbelio.consent.ConsentStatus
import com.garbelio.consent.IConsentController
import com.garbelio.consent.IConsentManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope gives one shared instance, so init registers the consent listener and observers
 * once for every injection point that shares it.
 */
@Singleton
class AnalyticsService @Inject constructor(
    awinAnalyticsAPI: AwinAnalyticsAPI,
    richRelevanceAPI: RichRelevanceAPI,
    appsFlyerAnalyticsSDK: AppsFlyerAnalyticsSDK,
    private val celebrusAnalyticsSDK: CelebrusAnalyticsSDK,
    solraRenAnalyticsSDK: SolraRenAnalyticsSDK,
    facebookAnalyticsSDK: FacebookAnalyticsSDK,
    private val firebaseAnalyticsSDK: FirebaseAnalyticsSDK,
    private val consentMonitor: IConsentManager,
) {
    /**
     * List order is dispatch order: for every event the entries are tried from awinAnalyticsAPI
     * down to the AirshipSdk built here, so an exception thrown by one entry stops delivery to the
     * entries after it. AirshipSdk is constructed directly rather than injected, and all eight
     * entries must implement IConsentSDK so that their consentSDKId can be read.
     */
    private val analyticsServices: List<IConsentSDK> = listOf(
        awinAnalyticsAPI,
        richRelevanceAPI,
        appsFlyerAnalyticsSDK,
        celebrusAnalyticsSDK,
        solraRenAnalyticsSDK,
        facebookAnalyticsSDK,
        firebaseAnalyticsSDK,
        AirshipSdk()
    )

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * below analyticsServices. If it were moved above, setUpConsentObservers would iterate a list
     * that has not been assigned yet.
     */
    init {
        setUpConsentEventCallback()
        setUpConsentObservers()
    }

    /**
     * Consent is checked before the type, so isConsentGiven is queried even for entries that do
     * not implement IAnalyticsAddPaymentInfo. The single-branch when then skips those entries
     * silently, and most dispatchers below follow this same filter-then-match shape.
     */
    private fun addPaymentInfoEvent(event: AddPaymentInfoAnalyticsEvent) {
        for (sdk in analyticsServices) {
            if (canSendEvent(sdk.consentSDKId)) {
                when (sdk) {
                    is IAnalyticsAddPaymentInfo -> sdk.addPaymentInfo(event)
                }
            }
        }
    }

    /**
     * Events may be sent to an SDK if consent has been given for it; Celebrus always receives events.
     */
    private fun canSendEvent(
        consentSDK: ConsentSDK,
    ): Boolean {
        // Worked case: if isConsentGiven returns false for an entry's id, the result is still true
        // when that ConsentSDK equals CelebrusService and false for every other value. For that
        // one value the consent state never changes the outcome; the manager is queried by id,
        // while the exemption compares the ConsentSDK value itself.
        return consentMonitor.isConsentGiven(consentSDK.id) || consentSDK == ConsentSDK.CelebrusService
    }

    private fun sendAddShippingInfoEvent(event: AddShippingInfoEventAnalyticsEvent) {
        for (sdk in analyticsServices) {
            if (canSendEvent(sdk.consentSDKId)) {
                when (sdk) {
                    is IAnalyticsAddShippingInfo -> sdk.addShippingInfo(event)
                }
            }
        }
    }

    private fun sendAddedToBasketEvent(event: BasketAnalyticsEvent) {
        for (sdk in analyticsServices) {
            if (canSendEvent(sdk.consentSDKId)) {
                when (sdk) {
                    is IAnalyticsAddedToBasket -> sdk.addedToBasket(event)
                }
            }
        }
    }

    /**
     * Here the type test comes first, so isConsentGiven is only queried for IAnalyticsAppStart
     * implementers. The set of entries that receive the event is the same as with the other order.
     */
    private fun sendAppStartEvent(event: AppStartAnalyticsEvent) {
        for (sdk in analyticsServices) {
            when (sdk) {
                is IAnalyticsAppStart -> {
                    if (canSendEvent(sdk.consentSDKId)) sdk.onAppStart(event)
                }
            }
        }
    }

    /**
     * Mirrors sendAppStartEvent, with the type test first and the consent check inside the branch.
     */
    private fun sendAppStopEvent(event: AppStopAnalyticsEvent) {
        for (sdk in analyticsServices) {
            when (sdk) {
                is IAnalyticsAppStop -> {
                    if (canSendEvent(sdk.consentSDKId)) sdk.onAppStop(event)
                }
            }
        }
    }

    /**
     * IAnalyticsDepartmentAndCategories is shared with sendDepartmentViewedEvent, so an entry
     * implementing it receives both department and category views, each under the same consent
     * filter.
     */
    private fun sendCategoryViewedEvent(event: CategoryViewedAnalyticsEvent) {
        for (sdk in analyticsServices) {
            if (canSendEvent(sdk.consentSDKId)) {
                when (sdk) {
                    is IAnalyticsDepartmentAndCategories -> sdk.categoriesViewed(event)
                }
            }
        }
    }

    /**
     * sendAnalyticsEvent routes TransactionAnalyticsEvent here, to checkoutComplete, while
     * CheckoutAnalyticsEvent goes to checkoutInitiated in sendCheckoutInitiatedEvent.
     */
    private fun sendCheckoutCompleteEvent(event: TransactionAnalyticsEvent) {
        for (sdk in analyticsServices) {
            if (canSendEvent(sdk.consentSDKId)) {
                when (sdk) {
                    is IAnalyticsCheckoutComplete -> sdk.checkoutComplete(event)
                }
            }
        }
    }

    private fun sendCheckoutInitiatedEvent(event: CheckoutAnalyticsEvent) {
        for (sdk in analyticsServices) {
            if (canSendEvent(sdk.consentSDKId)) {
                when (sdk) {
                    is IAnalyticsCheckoutInitiated -> sdk.checkoutInitiated(event)
                }
            }
        }
    }

    private fun sendCriteoEvent(event: CriteoAnalyticsEvent) {
        for (sdk in analyticsServices) {
            if (canSendEvent(sdk.consentSDKId)) {
                when (sdk) {
                    is IAnalyticsCriteo -> sdk.sendCriteoEvent(event)
                }
            }
        }
    }

    private fun sendDepartmentViewedEvent(event: DepartmentViewedAnalyticsEvent) {
        for (sdk in analyticsServices) {
            if (canSendEvent(sdk.consentSDKId)) {
                when (sdk) {
                    is IAnalyticsDepartmentAndCategories -> sdk.departmentViewed(event)
                }
            }
        }
    }

    private fun sendExperimentationEvent(event: ExperimentationAnalyticsEvent) {
        for (sdk in analyticsServices) {
            if (canSendEvent(sdk.consentSDKId)) {
                when (sdk) {
                    is IAnalyticsExperimentation -> sdk.experimentationItems(event)
                }
            }
        }
    }

    /**
     * This is also the path for consent events from setUpConsentEventCallback and
     * sendConsentEvent. Those events are therefore themselves filtered by canSendEvent and reach
     * only IAnalyticsGeneric implementers.
     */
    private fun sendGenericEvent(event: GenericAnalyticsEvent) {
        for (sdk in analyticsServices) {
            if (canSendEvent(sdk.consentSDKId)) {
                when (sdk) {
                    is IAnalyticsGeneric -> sdk.logEvent(event)
                }
            }
        }
    }

    /**
     * IAnalyticsAuthentication covers both this method and sendRegistrationEvent, calling logIn
     * here and registration there.
     */
    private fun sendLoginEvent(event: LoginAnalyticsEvent) {
        for (sdk in analyticsServices) {
            if (canSendEvent(sdk.consentSDKId)) {
                when (sdk) {
                    is IAnalyticsAuthentication -> sdk.logIn(event)
                }
            }
        }
    }

    private fun sendModifaceEvent(event: ModifaceAnalyticsEvent) {
        for (sdk in analyticsServices) {
            if (canSendEvent(sdk.consentSDKId)) {
                when (sdk) {
                    is IModifaceOpenAr -> sdk.modifaceOpenAr(event)
                }
            }
        }
    }

    /**
     * Native navigation goes through IAnalyticsNavigation, while web navigation uses
     * IAnalyticsWebNavigation in sendWebNavigationEvent. An entry receives each kind only if it
     * implements the matching interface.
     */
    private fun sendNavigationEvent(event: NativeNavigationAnalyticsEvent) {
        for (sdk in analyticsServices) {
            if (canSendEvent(sdk.consentSDKId)) {
                when (sdk) {
                    is IAnalyticsNavigation -> sdk.logNavigation(event)
                }
            }
        }
    }

    private fun sendProductViewedEvent(event: ProductViewedAnalyticsEvent) {
        for (sdk in analyticsServices) {
            if (canSendEvent(sdk.consentSDKId)) {
                when (sdk) {
                    is IAnalyticsProductViewed -> sdk.productViewed(event)
                }
            }
        }
    }

    /**
     * Unlike the other dispatchers, no canSendEvent check is made here, so every IAnalyticsPush
     * implementer in the list receives the opt-in event whatever its consent state.
     */
    private fun sendPushEvent(event: PushOptInAnalyticsEvent) {
        for (sdk in analyticsServices) {
            when (sdk) {
                is IAnalyticsPush -> sdk.pushOptInEvent(event)
            }
        }
    }

    /**
     * IAnalyticsSearchQuery serves three dispatchers: previousSearchSelected here, searchQuery in
     * sendSearchQueryEvent and searchSuggestionSelected in sendSuggestedSearchEvent.
     */
    private fun sendRecentSearchEvent(event: RecentSearchAnalyticsEvent) {
        for (sdk in analyticsServices) {
            if (canSendEvent(sdk.consentSDKId)) {
                when (sdk) {
                    is IAnalyticsSearchQuery -> sdk.previousSearchSelected(event)
                }
            }
        }
    }

    /**
     * The type test comes first, as in sendAppStartEvent.
     */
    private fun sendRecommendedProductEvent(event: RecommendedProductEvent) {
        for (sdk in analyticsServices) {
            when (sdk) {
                is IAnalyticsRecommendedProduct -> {
                    if (canSendEvent(sdk.consentSDKId)) sdk.onSelectRecommendedProduct(event)
                }
            }
        }
    }

    private fun sendReferrerEvent(event: ReferrerAnalyticsEvent) {
        for (sdk in analyticsServices) {
            if (canSendEvent(sdk.consentSDKId)) {
                when (sdk) {
                    is IAnalyticsReferrer -> sdk.logReferrer(event)
                }
            }
        }
    }

    private fun sendRegistrationEvent(event: RegisteredAnalyticsEvent) {
        for (sdk in analyticsServices) {
            if (canSendEvent(sdk.consentSDKId)) {
                when (sdk) {
                    is IAnalyticsAuthentication -> sdk.registration(event)
                }
            }
        }
    }

    private fun sendRemoveFromBasketEvent(event: RemoveFromBasketAnalyticsEvent) {
        for (sdk in analyticsServices) {
            if (canSendEvent(sdk.consentSDKId)) {
                when (sdk) {
                    is IAnalyticsRemoveFromBasket -> sdk.removeFromBasket(event)
                }
            }
        }
    }

    private fun sendSearchQueryEvent(event: SearchQueryAnalyticsEvent) {
        for (sdk in analyticsServices) {
            if (canSendEvent(sdk.consentSDKId)) {
                when (sdk) {
                    is IAnalyticsSearchQuery -> sdk.searchQuery(event)
                }
            }
        }
    }

    private fun sendSelectItemEvent(event: SelectItemAnalyticsEvent) {
        for (sdk in analyticsServices) {
            if (canSendEvent(sdk.consentSDKId)) {
                when (sdk) {
                    is IAnalyticsSelectItem -> sdk.selectItem(event)
                }
            }
        }
    }

    private fun sendShareSheetEvent(event: ShareAnalyticsEvent) {
        for (sdk in analyticsServices) {
            if (canSendEvent(sdk.consentSDKId)) {
                when (sdk) {
                    is IAnalyticsShare -> sdk.sendShareSheetEvent(event)
                }
            }
        }
    }

    private fun sendSuggestedSearchEvent(event: SearchSuggestionAnalyticsEvent) {
        for (sdk in analyticsServices) {
            if (canSendEvent(sdk.consentSDKId)) {
                when (sdk) {
                    is IAnalyticsSearchQuery -> sdk.searchSuggestionSelected(event)
                }
            }
        }
    }

    /**
     * Viewing the basket and removing items from it reach entries through separate interfaces:
     * IAnalyticsViewBasket here and IAnalyticsRemoveFromBasket in sendRemoveFromBasketEvent.
     */
    private fun sendViewBasketEvent(event: ViewBasketAnalyticsEvent) {
        for (sdk in analyticsServices) {
            if (canSendEvent(sdk.consentSDKId)) {
                when (sdk) {
                    is IAnalyticsViewBasket -> sdk.viewBasket(event)
                }
            }
        }
    }

    private fun sendWebNavigationEvent(event: WebNavigationAnalyticsEvent) {
        for (sdk in analyticsServices) {
            if (canSendEvent(sdk.consentSDKId)) {
                when (sdk) {
                    is IAnalyticsWebNavigation -> sdk.logNavigation(event)
                }
            }
        }
    }

    private fun setUpConsentEventCallback() {
        // Whatever the consent manager reports through this listener is reduced to its name.
        // getConsentEvent converts that name into a generic event, which is then sent like any
        // other generic event.
        consentMonitor.setConsentEventListener { sendGenericEvent(getConsentEvent(it.name)) }
    }

    /**
     * Only entries that also implement IConsentController get an observer, keyed by the id of
     * their consentSDKId. Entries without it are governed solely by canSendEvent at send time.
     */
    private fun setUpConsentObservers() {
        for (sdk in analyticsServices) {
            if (sdk is IConsentController) {
                consentMonitor.observeConsentStatus(sdk.consentSDKId.id) { newConsentStatus ->

                    when (newConsentStatus) {
                        // Of the four statuses, only DENY opts an entry out; UNKNOWN and OTHER
                        // both fall back to opting in.
                        ConsentStatus.ALLOW -> sdk.optIn()

                        ConsentStatus.DENY -> sdk.optOut()
                        ConsentStatus.UNKNOWN -> sdk.optIn()

                        // OTHER still opts the entry in, then records a non-fatal exception to
                        // Crashlytics that names the entry by its label, so the app keeps running.
                        ConsentStatus.OTHER -> {
                            sdk.optIn()
                            FirebaseCrashlytics.getInstance()
                                .recordException(Throwable("OneTrust: ${sdk.consentSDKId.label} returned with a consent status number that is unrecognised (Not -1, 0, or 1), or was null."))
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the WebView to the Celebrus SDK only, directly and without a canSendEvent check.
     */
    fun initiateWebEventTracking(webView: WebView) {
        celebrusAnalyticsSDK.initiateWebEventTracking(webView)
    }

    /**
     * This public entry point chooses the dispatcher by runtime type, testing branches from top to
     * bottom, so if one listed event class extends another, the earlier branch takes it. Adding an
     * event type needs both a branch here and a dispatcher above.
     */
    fun sendAnalyticsEvent(event: AnalyticsEvent) {
        when (event) {
            is AppStartAnalyticsEvent -> sendAppStartEvent(event)
            is AppStopAnalyticsEvent -> sendAppStopEvent(event)
            is ReferrerAnalyticsEvent -> sendReferrerEvent(event)
            is NativeNavigationAnalyticsEvent -> sendNavigationEvent(event)
            is WebNavigationAnalyticsEvent -> sendWebNavigationEvent(event)
            is GenericAnalyticsEvent -> sendGenericEvent(event)
            is LoginAnalyticsEvent -> sendLoginEvent(event)
            is RegisteredAnalyticsEvent -> sendRegistrationEvent(event)
            is BasketAnalyticsEvent -> sendAddedToBasketEvent(event)
            is RecommendedProductEvent -> sendRecommendedProductEvent(event)
            is CheckoutAnalyticsEvent -> sendCheckoutInitiatedEvent(event)
            is TransactionAnalyticsEvent -> sendCheckoutCompleteEvent(event)
            is SearchQueryAnalyticsEvent -> sendSearchQueryEvent(event)
            is RecentSearchAnalyticsEvent -> sendRecentSearchEvent(event)
            is SearchSuggestionAnalyticsEvent -> sendSuggestedSearchEvent(event)
            is ProductViewedAnalyticsEvent -> sendProductViewedEvent(event)
            is ExperimentationAnalyticsEvent -> sendExperimentationEvent(event)
            is DepartmentViewedAnalyticsEvent -> sendDepartmentViewedEvent(event)
            is CategoryViewedAnalyticsEvent -> sendCategoryViewedEvent(event)
            is CriteoAnalyticsEvent -> sendCriteoEvent(event)
            is PushOptInAnalyticsEvent -> sendPushEvent(event)
            is ShareAnalyticsEvent -> sendShareSheetEvent(event)
            is ModifaceAnalyticsEvent -> sendModifaceEvent(event)
            is RemoveFromBasketAnalyticsEvent -> sendRemoveFromBasketEvent(event)
            is ViewBasketAnalyticsEvent -> sendViewBasketEvent(event)
            is SelectItemAnalyticsEvent -> sendSelectItemEvent(event)
            is AddShippingInfoEventAnalyticsEvent -> sendAddShippingInfoEvent(event)
            is AddPaymentInfoAnalyticsEvent -> addPaymentInfoEvent(event)
        }
    }


    /**
     * Uses the same conversion as the consent listener: the label goes through getConsentEvent,
     * and the resulting generic event is consent-filtered like any other.
     */
    fun sendConsentEvent(label: String) {
        sendGenericEvent(getConsentEvent(label))
    }

    /**
     * Forwarded straight to the Firebase SDK, bypassing canSendEvent and the SDK list.
     */
    fun startStartUpTrace() {
        firebaseAnalyticsSDK.startStartUpTrace()
    }

    /**
     * Counterpart of startStartUpTrace and also bypasses consent; this class keeps no record of
     * whether a trace was started.
     */
    fun stopStartUpTrace() {
        firebaseAnalyticsSDK.stopStartUpTrace()
    }
}
