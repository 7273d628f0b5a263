/*
 * Combines three readiness signals (backend session, configuration status and Firebase remote
 * config) into one session state for the main screen, and turns incoming deep links into a route
 * the UI observes. Collectors started in init store each signal in a nullable field and recompute
 * the state through updateSessionState. A failure before the session has started publishes Error
 * and loads sorry-page text into errorMessage, which dismissError clears. processDeepLink sends a
 * referrer event and then, on viewModelScope, resolves the host. It either handles a promotion for
 * a signed-in user or hands the link to the deep-link or universal-link processor, then writes the
 * result into routeState. Callers read routeState through getRouteLiveData and clear it with
 * resetRoute.
 */
package com.garbelio

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.data.AnalyticsEvent
import com.garbelio.analytics.data.ReferrerAnalyticsEvent
import com.garbelio.analytics.data.ReferrerType
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.domain.extensions.getAllDeepLinkSubParts
import com.garbelio.domain.extensions.getDeepLinkHost
import com.garbelio.domain.model.offers.OfferType
import com.garbelio.domain.model.secureScreen.ISecureScreenDispatcher
import com.garbelio.domain.repository.ISecureScreenRepository
import com.garbelio.domain.repository.homescreen.IHomeScreenRepository
import com.garbelio.domain.repository.offer.ISelectedOffer
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.GetOfferByIDUseCase
import com.garbelio.domain.usecase.GetOffersUseCase
import com.garbelio.domain.usecase.GetSorryPageContentUseCase
import com.garbelio.domain.utils.DeepLinkProcessor
import com.garbelio.domain.utils.RouteInto
import com.garbelio.domain.utils.UniversalLinkProcessor
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import com.garbelio.services.interceptor.IApplicationStatusModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private var homeScreenRepository: IHomeScreenRepository,
    private val analyticsService: AnalyticsService,
    private var sessionInterceptor: SessionInterceptor,
    private var configRepository: IConfigurationRepository,
    private val checkPathIsDepartmentUseCase: CheckPathIsDepartmentUseCase,
    private val getHelpContentFromIdUseCase: GetHelpContentFromIdUseCase,
    private val secureScreenRepository: ISecureScreenRepository,
    private val getSorryPageContentUseCase: GetSorryPageContentUseCase,
    private val getOfferByIdUseCase: GetOfferByIDUseCase,
    private val getOffersUseCase: GetOffersUseCase,
    private val sessionRepository: SessionRepository,
    private val selectedOfferRepository: ISelectedOffer,
    private var applicationStatusModel: IApplicationStatusModel,
    private val firebaseRemoteConfigurationDataSource: FirebaseRemoteConfigurationDataSource,
) : ViewModel(), ISecureScreenDispatcher, IOnSessionError  {

    /**
     * Null means the source has not reported yet; updateSessionState treats null as neither ready
     * nor failed, so state stays as it is until values arrive.
     */
    private var backendSession: Boolean? = null
    /**
     * Once set to true it is never cleared, so later false values from any source no longer lead
     * to Error.
     */
    private var sessionStarted = false
    private var configReady: Boolean? = null
    private var firebaseConfigReady: Boolean? = null
    private val sessionState = MutableStateFlow<SessionState>(SessionState.Initiating)
    private val errorMessage = MutableStateFlow<String?>(null)
    private val routeState = MutableStateFlow(RouteInto())
    /**
     * Built once, so every caller of getRouteLiveData observes the same LiveData backed by
     * routeState.
     */
    private val routeLiveData = routeState.asLiveData()


    /**
     * Each collector stores its latest value and then recomputes from all three fields, so the
     * order in which sources report does not matter.
     */
    init {
        viewModelScope.launch {
            sessionInterceptor.backendSessionState.collect {
                backendSession = it
                updateSessionState()
            }
        }
        viewModelScope.launch {
            sessionInterceptor.configStatusState.collect {
                configReady = it
                updateSessionState()
            }
        }
        viewModelScope.launch {
            firebaseRemoteConfigurationDataSource.firebaseConfigStatusState.collect {
                firebaseConfigReady = it
                updateSessionState()
            }
        }
    }

    /**
     * Only a non-null result writes errorMessage; a null result leaves any earlier message in
     * place.
     */
    private fun getSorryPageContent() {
        viewModelScope.launch {
            getSorryPageContentUseCase.execute()?.let {
                errorMessage.value = it.errorMessage
            }
        }
    }

    // Any failed source before the session was started means an error; all sources ready
    // (or an already started session) means the session is created.
    private fun updateSessionState() {
        // Example: backend true, config false and Firebase null before any start gives Error. All
        // three true gives Created and sets sessionStarted, after which a later false from any
        // source takes the second branch instead.
        if ((backendSession == false || configReady == false || firebaseConfigReady == false)
            && !sessionStarted) {
            sessionState.value = SessionState.Error
            getSorryPageContent()
        } else if ((backendSession == true && configReady == true &&
                    firebaseConfigReady == true) || sessionStarted) {
            sessionStarted = true
            // Only Initiating or Error is replaced, so any other current state is left unchanged.
            if (sessionState.value == SessionState.Error || sessionState.value == SessionState.Initiating) {
                sessionState.value = SessionState.Created
            }
        }
    }

    /**
     * Holds the sorry-page text after a session error and null after dismissError.
     */
    override fun getErrorStateFlow() = errorMessage

    override fun dismissError() {
        errorMessage.value = null
    }

    /**
     * The result of createSession is not read here; session state changes only through the
     * collectors started in init.
     */
    override fun startSession() {
        viewModelScope.launch {
            sessionInterceptor.createSession()
        }
    }

    fun resetRoute() {
        routeState.value = RouteInto()
    }

    fun getRouteLiveData(): LiveData<RouteInto> {
        return routeLiveData
    }

    fun refreshContent() {
        homeScreenRepository.getContent()
    }

    fun getSessionState(): MutableStateFlow<SessionState> {
        return sessionState
    }

    companion object {
        private const val DEEP_LINK_PT_1 = "https"
        private const val PROMOTION_PART = "promotion"
        private const val OFFERS_DETAIL_PATH = "offers_detail_screen"
        private const val OFFERS_LIST_PATH = "offers_list_screen"
    }

    /**
     * Empty links return before any analytics event is sent.
     */
    fun processDeepLink(link: String) {
        if (link.isEmpty()) {
            return
        }
        analyticsService.sendAnalyticsEvent(ReferrerAnalyticsEvent(link, ReferrerType.LAUNCH))
        viewModelScope.launch {
            val deepLinkParts = link.getAllDeepLinkSubParts()
            // For links starting with "https" (case-insensitive) that have sub-parts, the first
            // sub-part serves as host; other links use getDeepLinkHost.
            val host = if (link.startsWith(DEEP_LINK_PT_1, true) && deepLinkParts.isNotEmpty()) {
                deepLinkParts.first()
            } else {
                link.getDeepLinkHost()
            }

            // Promotion handling needs a signed-in user and "promotion" anywhere in the host;
            // every other link goes to the app-link or universal-link processor.
            if (sessionRepository.getUser() != null && Regex(PROMOTION_PART).containsMatchIn(host)) {
                // Takes the last sub-part and drops everything from the first "?", so a last part
                // "123?src=mail" gives id "123"; no sub-parts gives an empty id.
                val partID = deepLinkParts.lastOrNull()?.split("?")?.first().orEmpty()

                if (partID.isNotEmpty()) {
                    // Only EXCLUSIVE and ACCOUNT offers are stored as the current offer and routed
                    // to the detail screen; other types or a null result leave the route
                    // unchanged.
                    getOfferByIdUseCase(partID)?.let { offer ->
                        when (offer.type) {
                            OfferType.EXCLUSIVE, OfferType.ACCOUNT -> {
                                selectedOfferRepository.setCurrentOffer(offer)
                                routeState.value = RouteInto(OFFERS_DETAIL_PATH)
                            }
                            else -> {}
                        }
                    }
                } else {
                    // Without an id, the list screen opens only when getOffersUseCase(true)
                    // returns at least one offer.
                    val offers = getOffersUseCase(true)

                    if (offers.isNotEmpty()) {
                        routeState.value = RouteInto(OFFERS_LIST_PATH)
                    }
                }

            } else {
                // isAppUrl picks the processor; both get checkPathIsDepartmentUseCase, and only
                // the deep-link processor also gets the help-content lookup.
                if (configRepository.configurationModel.isAppUrl(link)) {
                    val deepLinkProcessor = DeepLinkProcessor()
                    routeState.value = deepLinkProcessor.getRouteFromDeepLink(
                        link,
                        checkPathIsDepartmentUseCase,
                        getHelpContentFromIdUseCase
                    )
                } else {
                    val universalLinkParser = UniversalLinkProcessor()
                    routeState.value = universalLinkParser.getRouteFromUniversalLink(
                        link,
                        checkPathIsDepartmentUseCase
                    )
                }
            }
        }
    }

    /**
     * Resumes only when the backend last reported true; null or false skips the call.
     */
    suspend fun resumeSession() {
        if (backendSession == true) {
            sessionInterceptor.resumeSession()
        }
    }

    fun sendAnalyticsEvent(event: AnalyticsEvent) {
        analyticsService.sendAnalyticsEvent(event)
    }

    /**
     * True until updateSessionState first sets Error or Created.
     */
    fun isInitiating(): Boolean {
        return sessionState.value == SessionState.Initiating
    }

    override fun setSecureScreenState(value: Boolean) {
        secureScreenRepository.setSecureScreen(value)
    }
}
