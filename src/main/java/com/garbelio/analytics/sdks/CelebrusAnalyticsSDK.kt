/*
 * Bridges the app's analytics events and consent changes to the Celebrus SDK, as one singleton
 * shared by all injected callers. initialise configures Celebrus. After that, most tracking
 * methods follow the same order: they call sendConsentStatus, then send their data as form values
 * or a screen name, then log session details. Consent is read from the OneTrust headless SDK cache
 * and serialised with Moshi into a single-event list. It is sent at most once per value of
 * Celebrus.e().y(), unless optIn or optOut force it. The only mutable state is
 * consentedCelebrusSessionKey, which records that value at the last consent send.
 */
package com.garbelio.analytics.sdks

import android.content.Context
import android.webkit.WebView
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.ixmefen.android.Celebrus
import com.ixmefen.android.Communications
import com.ixmefen.android.DefaultIntegrationService
import com.ixmefen.android.FormValue
import com.ixmefen.android.OperationalMode
import com.ixmefen.android.UseCase
import com.ixmefen.android.Utils
import com.ixmefen.android.WebAppInterface
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.garbelio.analytics.R
import com.garbelio.analytics.data.AppStartAnalyticsEvent
import com.garbelio.analytics.data.AppStopAnalyticsEvent
import com.garbelio.analytics.data.CelebrusEvent
import com.garbelio.analytics.data.CelebrusEventsList
import com.garbelio.analytics.data.ConsentSDK
import com.garbelio.analytics.data.ExperimentationAnalyticsEvent
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.data.RecentSearchAnalyticsEvent
import com.garbelio.analytics.data.ReferrerAnalyticsEvent
import com.garbelio.analytics.data.ReferrerType
import com.garbelio.analytics.data.SearchQueryAnalyticsEvent
import com.garbelio.analytics.data.SearchSuggestionAnalyticsEvent
import com.garbelio.analytics.eventinterfaces.IAnalyticsAppStart
import com.garbelio.analytics.eventinterfaces.IAnalyticsAppStop
import com.garbelio.analytics.eventinterfaces.IAnalyticsExperimentation
import com.garbelio.analytics.eventinterfaces.IAnalyticsNavigation
import com.garbelio.analytics.eventinterfaces.IAnalyticsReferrer
import com.garbelio.analytics.eventinterfaces.IAnalyticsSearchQuery
import com.garbelio.analytics.eventinterfaces.IAnalyticsWebView
import com.garbelio.analytics.eventinterfaces.IConsentSDK
import com.garbelio.analytics.utils.CelebrusOkHttpRequestPluginOverride
import com.garbelio.consent.ConsentStatus
import com.garbelio.consent.IConsentController
import com.garbelio.consent.OneTrustConsentManager
import com.melrevia.injection.qualifier.AppContext
import com.garbelio.domain.extensions.getQueryString
import com.garbelio.domain.extensions.isCampaignUrl
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.services.interceptor.IApplicationStatusModel
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class CelebrusAnalyticsSDK @Inject constructor(
    @AppContext val context: Context,
    private val applicationStatusModel: IApplicationStatusModel,
    private val localConfiguration: ILocalConfiguration,
    private val configurationStatusModel: IConfigurationStatusModel,
) : IConsentSDK, IConsentController, IAnalyticsReferrer,
    IAnalyticsNavigation, IAnalyticsSearchQuery, IAnalyticsExperimentation, IAnalyticsAppStart,
    IAnalyticsAppStop, IAnalyticsWebView {
    override val consentSDKId: ConsentSDK = ConsentSDK.CelebrusService

    /**
     * CELEBRUS_FORM_ID is passed as both of the first two arguments in every form call. The
     * SEARCH_*_ID strings are the event types that the search handlers pass to searchForm.
     */
    companion object {
        const val CELEBRUS_TEST_CONFIG = "appexp"
        const val CELEBRUS_LAUNCH_REFERRER = "launch_referrer"
        const val CELEBRUS_INSTALL_REFERRER = "install_referrer"
        const val CELEBRUS_FORM_ID = "native_session"
        const val SEARCH_BUTTON_ID = "search_button"
        const val CELEBRUS_SEARCH_TERM = "term"
        const val CELEBRUS_SEARCH_PATH = "path"
        const val SEARCH_RECENT_ID = "Recent Search Selection"
        const val SEARCH_SUBMISSION_ID = "Search Submission"
        const val SEARCH_SUGGESTION_ID = "Suggested Search Selection"
    }

    /**
     * Holds the Celebrus.e().y() value that was current when consent was last sent. It is null
     * until the first non-empty consent JSON goes out.
     */
    private var consentedCelebrusSessionKey: String? = null
    /**
     * Builds the consent payload from the OneTrust cache. When a data subject identifier exists,
     * it returns one CelebrusEvent carrying that id and a true/false flag for each of the four
     * consent groups; otherwise it returns an empty list. A new OTPublishersHeadlessSDK is created
     * on each call, so the flags reflect the cache at call time.
     */
    private fun createCelebrusEventsList(): CelebrusEventsList {
        val oTPublishersHeadlessSDK = OTPublishersHeadlessSDK(context)

        if (!oTPublishersHeadlessSDK.otCache.dataSubjectIdentifier.isNullOrEmpty()) {
            var eventsList = CelebrusEventsList(emptyList())
            eventsList.apply {
                eventsList = CelebrusEventsList(
                    listOf(
                        CelebrusEvent(
                        c0001 = getConsentForGroup(
                            OneTrustConsentManager.ConsentGroupId.STRICTLY_NECESSARY.getGroupCode(),
                            oTPublishersHeadlessSDK
                        ),
                        c0002 = getConsentForGroup(
                            OneTrustConsentManager.ConsentGroupId.PERFORMANCE.getGroupCode(),
                            oTPublishersHeadlessSDK
                        ),
                        c0003 = getConsentForGroup(
                            OneTrustConsentManager.ConsentGroupId.FUNCTIONAL.getGroupCode(),
                            oTPublishersHeadlessSDK
                        ),
                        c0004 = getConsentForGroup(
                            OneTrustConsentManager.ConsentGroupId.TARGETING.getGroupCode(),
                            oTPublishersHeadlessSDK
                        ),
                        consentID = oTPublishersHeadlessSDK.otCache.dataSubjectIdentifier,
                        version = "202303.2.0.0")
                    )
                )
            }
            return eventsList
        }
        return CelebrusEventsList(emptyList())
    }

    /**
     * Serialises the events list through a Moshi adapter with Kotlin reflection support, which is
     * rebuilt on every call. When there are no events it returns an empty string, and
     * sendConsentStatus treats that as nothing to send.
     */
    private fun createConsentJson(): String {
        val moshi: Moshi = Moshi
            .Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        val consentObjectJsonAdapter: JsonAdapter<CelebrusEventsList> =
            moshi.adapter(CelebrusEventsList::class.java)

        val celebrusEventsList = createCelebrusEventsList()
        return if (celebrusEventsList.events.isNotEmpty()) {
            val json = consentObjectJsonAdapter.toJson(celebrusEventsList)
            json
        } else {
            ""
        }
    }

    /**
     * Only ConsentStatus.ALLOW gives true. Every other value that ConsentStatus.fromValue yields
     * gives false, so a group with any status other than ALLOW reads as not consented.
     */
    private fun getConsentForGroup(
        id: String,
        oTPublishersHeadlessSDK: OTPublishersHeadlessSDK,
    ): Boolean {
        return when (ConsentStatus.fromValue(oTPublishersHeadlessSDK.getConsentStatusForGroupId(id))) {
            ConsentStatus.ALLOW -> true
            else -> false
        }
    }

    override fun experimentationItems(event: ExperimentationAnalyticsEvent) {
        // Joins the experiment ids with pipes inside a fixed wrapper, e.g. ids ["a", "b"] give
        // "APPEXP(a|b)".
        val ids: String = event.ids.joinToString('|'.toString(), "APPEXP(", ")")
        if (ids.isNotEmpty()) {
            sendConsentStatus()
            Celebrus.b()
                .C(
                    CELEBRUS_FORM_ID,
                    CELEBRUS_FORM_ID,
                    FormValue(CELEBRUS_TEST_CONFIG, CELEBRUS_TEST_CONFIG, ids, null)
                )

            getSessionDetails()
        }
        logDebug(logTag(this), "Experimentation Items")
    }


    /**
     * Only writes debug logs of Celebrus.e().b(), .k() and .y() under the labels csaName,
     * collectionUrl and sessionKey; it sends nothing.
     */
    private fun getSessionDetails() {
        logDebug(logTag(this), "Celebrus csaName : " + Celebrus.e().b())
        logDebug(
            logTag(this),
            "Celebrus collectionUrl : " + Celebrus.e().k()
        )
        logDebug(logTag(this), "Celebrus sessionKey : " + Celebrus.e().y())
    }

    /**
     * True only when a key has been saved and it equals the current Celebrus.e().y() value. A
     * changed value, or no save yet, makes sendConsentStatus send again.
     */
    private fun isConsentedForCurrentSession(): Boolean {
        return consentedCelebrusSessionKey != null && consentedCelebrusSessionKey == Celebrus.e()
            .y()
    }

    private fun saveCurrentSessionKey() {
        consentedCelebrusSessionKey = Celebrus.e().y()
    }

    /**
     * Sends the search text twice, as both the term and the path field of the native_session form.
     * A second call then passes the search button id and the given event type, e.g.
     * SEARCH_SUBMISSION_ID for a typed query.
     */
    private fun searchForm(searchTerm: String, searchEventType: String) {
        Celebrus.b().C(
            CELEBRUS_FORM_ID,
            CELEBRUS_FORM_ID,
            FormValue(CELEBRUS_SEARCH_TERM, CELEBRUS_SEARCH_TERM, searchTerm, null),
            FormValue(CELEBRUS_SEARCH_PATH, CELEBRUS_SEARCH_PATH, searchTerm, null)
        )
        Celebrus.b().h(
            SEARCH_BUTTON_ID,
            SEARCH_BUTTON_ID,
            searchEventType,
            CELEBRUS_FORM_ID,
            CELEBRUS_FORM_ID
        )
    }

    // Sends consent once per Celebrus session unless forced.
    private fun sendConsentStatus(forceConsentToBeSent: Boolean = false) {
        if (forceConsentToBeSent || !isConsentedForCurrentSession()) {

            val consentJson = createConsentJson()

            // The key is saved only after a non-empty payload is sent. While OneTrust has no data
            // subject identifier, each later event tries again.
            if (consentJson.isNotEmpty()) {
                Celebrus.b().w(JSONObject(consentJson))
                saveCurrentSessionKey()
            }
            logDebug(logTag(this), "Send consent status")
        }
    }

    /**
     * Configures Celebrus through static Utils and Celebrus calls. It passes a request plugin
     * override built from localConfiguration, the domain list, the csaName and collectionUrl
     * string resources, and an app identifier string.
     */
    fun initialise() {
        logDebug(logTag(this), "App Start")
        Utils.c0(CelebrusOkHttpRequestPluginOverride(localConfiguration))
        // The six domain suffixes are joined into one comma-separated string.
        Celebrus.B(
            arrayOf(
                ".storefront.example",
                ".catalogue.example",
                ".retailgroup.example",
                ".brandone.example",
                ".dailyshop.example",
                ".techteam.example"
            ).joinToString(",")
        )
        Celebrus.y(true)
        Celebrus.E(
            UseCase.MARKETING,
            Communications.REAL_TIME,
            OperationalMode.LIVE,
            context.getString(R.string.csaName),
            context.getString(R.string.collectionUrl),
            context,
            true,
            true,
            "app://${applicationStatusModel.appName}-Android-${applicationStatusModel.installedVersionNumber}"
        )
        Utils.d0(DefaultIntegrationService())
    }

    /**
     * Exposes a WebAppInterface for this WebView to page JavaScript, under the name returned by
     * f(). On Android, injected objects only become visible to JavaScript after the page next
     * loads.
     */
    override fun initiateWebEventTracking(webView: WebView) {
        val webAppInterface = WebAppInterface(webView)
        webView.addJavascriptInterface(webAppInterface, webAppInterface.f())
    }

    override fun logNavigation(event: NativeNavigationAnalyticsEvent) {
        sendConsentStatus()
        // Joins category and screen with a slash when both are set, e.g. "Home" and "Deals" give
        // "Home/Deals". If either is empty, plain concatenation yields the other alone; if both
        // are empty, the name is empty.
        val screenName = if (event.category.isNotEmpty() && event.screen.isNotEmpty()){
            "${event.category}/${event.screen}"
        } else {
            (event.category + event.screen)
        }
        Celebrus.b().t(screenName)
        getSessionDetails()
        logDebug(logTag(this), "Log Navigation: $screenName")
    }

    override fun logReferrer(event: ReferrerAnalyticsEvent) {
        // Only app URLs and campaign URLs are tracked. Any other referrer is dropped without
        // sending consent or logging.
        if (configurationStatusModel.isAppUrl(event.referrer) || event.referrer.isCampaignUrl()) {
            // isAppUrl is tested first, so a URL that matches both checks is sent whole. A
            // campaign-only URL is reduced to its query string.
            val referrer = if (configurationStatusModel.isAppUrl(event.referrer)) {
                event.referrer
            } else {
                event.referrer.getQueryString()
            }
            sendConsentStatus()
            // INSTALL maps to install_referrer; every other ReferrerType uses launch_referrer.
            val referrerId =
                if (event.type == ReferrerType.INSTALL) CELEBRUS_INSTALL_REFERRER else CELEBRUS_LAUNCH_REFERRER
            Celebrus.b().C(
                CELEBRUS_FORM_ID,
                CELEBRUS_FORM_ID,
                FormValue(referrerId, referrerId, referrer, null)
            )
            getSessionDetails()
            logDebug(logTag(this), "Log Referrer: $referrer")
        }

    }

    /**
     * Passes the event's activity to Celebrus.b().A; onAppStop passes it to .a instead. Neither
     * method sends consent.
     */
    override fun onAppStart(event: AppStartAnalyticsEvent) {
        Celebrus.b().A(event.activity)
        logDebug(logTag(this), "Activity Start")
    }

    override fun onAppStop(event: AppStopAnalyticsEvent) {
        Celebrus.b().a(event.activity)
        logDebug(logTag(this), "Activity Stop")
    }

    /**
     * optIn and optOut both force a send that ignores the saved key. The payload comes from the
     * OneTrust cache, so each sends whatever group statuses OneTrust holds at that moment.
     */
    override fun optIn() {
        sendConsentStatus(forceConsentToBeSent = true)
    }

    override fun optOut() {
        sendConsentStatus(forceConsentToBeSent = true)
    }

    /**
     * The three search handlers differ only in which event field they read and which event type
     * they pass to searchForm.
     */
    override fun previousSearchSelected(event: RecentSearchAnalyticsEvent) {
        sendConsentStatus()
        searchForm(event.search, SEARCH_RECENT_ID)
        getSessionDetails()
        logDebug(logTag(this), "Log Previous Search: ${event.search}")
    }

    override fun searchQuery(event: SearchQueryAnalyticsEvent) {
        sendConsentStatus()
        searchForm(event.query, SEARCH_SUBMISSION_ID)
        getSessionDetails()
        logDebug(logTag(this), "Log Search Query: ${event.query}")
    }

    override fun searchSuggestionSelected(event: SearchSuggestionAnalyticsEvent) {
        sendConsentStatus()
        searchForm(event.suggestion, SEARCH_SUGGESTION_ID)
        getSessionDetails()
        logDebug(logTag(this), "Log Search Suggestion: ${event.suggestion}")
    }
}
