/*
 * Fans each tracking call out to the wrapped analytics SDKs and keeps the two pieces of state they
 * need: the last screen name reported and a weak reference to the current activity. activateApp
 * logs one launch event to Firebase and writes the identifier cookies. initialiseTracking must run
 * for each new activity before screen views reach Google Analytics and Firebase, because those two
 * log only while the reference still holds an activity; Speedtrap navigation needs none. The
 * cookies go into the WebView cookie store under webUrl, so pages loaded in the app's web views
 * can read the same identifiers.
 */
package com.melrevia.tracking

import android.app.Activity
import android.app.Application
import android.content.Context
import android.webkit.CookieManager
import androidx.core.os.bundleOf
import com.melrevia.application.domain.IApplicationStatusModel
import com.melrevia.authentication.domain.IAuthenticationStatusModel
import com.melrevia.cui.data.ConversationalTracking
import com.melrevia.events.services.FirebaseSDK
import com.melrevia.events.services.GoogleAnalyticsSDK
import com.melrevia.events.services.SpeedtrapSDK
import com.melrevia.injection.qualifier.AppContext
import com.melrevia.webview.model.ShareButtonWebEvent
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Sends screen views and events to the Google Analytics, Firebase and Speedtrap wrappers, and
 * shares their identifiers with the web site through cookies.
 */
@Singleton
class TrackingController @Inject constructor(
    @AppContext private val context: Context,
    private val applicationStatusModel: IApplicationStatusModel,
    private val authenticationStatusModel: IAuthenticationStatusModel,
    private val trackingModel: ITrackingModel,
    private val googleAnalytics: GoogleAnalyticsSDK,
    private val firebase: FirebaseSDK,
    private val speedtrapSDK: SpeedtrapSDK
) : ITrackingController {

    /**
     * Weak, so the singleton does not keep a finished activity alive. It starts empty, so screen
     * views sent before the first initialiseTracking skip Google Analytics and Firebase.
     */
    private var activity = WeakReference<Activity>(null)

    /**
     * Empty until the first trackPageNavigation. It is set even when no activity is held, so
     * initialiseTracking can replay it later.
     */
    override var currentScreen: String = ""
        private set

    override val googleAdvertiserId: String
        get() = googleAnalytics.advertiserId

    override val advertisingTrackingEnabled: Boolean
        get() = googleAnalytics.advertisingTrackingEnabled

    override fun activateApp(application: Application) {
        firebase.logEvent(
            "app_activated", bundleOf(
                "version" to applicationStatusModel.installedVersionNumber.toString(),
                "touch_available" to authenticationStatusModel.deviceSupportsTouch.toString()
            )
        )
        configureCookies()
    }

    /**
     * Called each time the app comes to the foreground; screen views are reported against this
     * activity until the next call.
     */
    override fun initialiseTracking(activity: Activity) {
        this.activity = WeakReference(activity)
        // Re-reports the last screen against the new activity: coming back to the foreground on
        // "Basket" logs a Basket view again in all three SDKs. A fresh start with no screen yet
        // logs nothing.
        if (currentScreen.isNotEmpty()) trackPageNavigation(TRACKING_ZONE, currentScreen)
    }

    override fun configureCookies() {
        val cookieManager = CookieManager.getInstance()
        // The Google Analytics session id is always written, even when empty. The Speedtrap one is
        // written only when getSessionID returns non-null; otherwise that cookie is left as it
        // was.
        cookieManager.setCookie(trackingModel.webUrl, "$CLIENT_ID_COOKIE=${googleAnalytics.sessionId}")
        speedtrapSDK.getSessionID()?.let { cookieManager.setCookie(trackingModel.webUrl, "$SESSION_ID_COOKIE=$it") }
    }

    override fun trackEvent(category: String, action: String, label: String) {
        googleAnalytics.logEvent(category, action, label)
        // Google Analytics takes the three strings as category, action and label. Firebase takes
        // the category as the event name, with action and label as parameters.
        firebase.logEvent(category, bundleOf("action" to action, "label" to label))
    }

    override fun trackPageNavigation(category: String, name: String) {
        currentScreen = name
        // With no activity held, the screen is still recorded and sent to Speedtrap, but Google
        // Analytics and Firebase miss it.
        activity.get()?.let {
            googleAnalytics.logNavigation(name, it)
            firebase.logNavigation(name, it)
        }
        speedtrapSDK.logNavigation(name)
    }

    override fun trackProductShare(event: ShareButtonWebEvent) {
        trackEvent("Product", "Share", event.shareLink.toString())
    }

    override fun trackCUIFlow(flow: String) {
        // Flows go to Google Analytics only, under the CUI category.
        googleAnalytics.logEvent(CUI_CATEGORY, "Flow", flow)
    }

    override fun trackEventCUIV2(category: String, action: String, conversationalTracking: ConversationalTracking?, conversationId: String) {
        val intent = conversationalTracking?.highestIntent
        // Joins the non-null, non-empty parts in this order. Conversation "c1", intent "Refund",
        // confidence "high" and no dimension give "c1 -_- Refund -_- high". With no tracking data
        // the label is just the conversation id, or empty if that is empty too.
        val label = listOfNotNull(conversationId, intent?.name, intent?.confidenceLevel, conversationalTracking?.ga?.intentDimension)
            .filter { it.isNotEmpty() }
            .joinToString(" -_- ")
        // Google Analytics gets a prefixed category, such as "CUI - Chat". Firebase gets the bare
        // category, and an empty intent rather than a missing one.
        googleAnalytics.logEvent("$CUI_CATEGORY - $category", action, label)
        firebase.logEvent(
            "cui_event", bundleOf(
                "category" to category,
                "action" to action,
                "conversation_id" to conversationId,
                "intent" to (intent?.name ?: "")
            )
        )
    }

    companion object {
        private const val TRACKING_ZONE = "Zone"
        private const val CUI_CATEGORY = "CUI"
        private const val CLIENT_ID_COOKIE = "app_client_id"
        private const val SESSION_ID_COOKIE = "app_session_id"
    }
}
