package com.garbelio.analytics

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.google.firebase.FirebaseApp
import com.garbelio.consent.usecase.RequestUserConsentUseCase
import com.garbelio.domain.repository.search.SuggestionsRepository
import com.garbelio.notifications.module.NotificationsModule
import com.garbelio.screens.ProgramGScreens
import com.garbelio.search.viewmodel.SearchViewModel
import com.garbelio.services.module.ServicesModule
import com.melrevia.search.service.SearchListFile
import com.solraren.android.Solraren
import com.solraren.android.sdk.ScreenViewEvent
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.urbanairship.push.NotificationProxyActivity
import com.urbanairship.push.PushMessage
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * G18: program G's analytics fan-out behind the consent banner and preference centre, and an
 * opened push, with the singletons wired as its Hilt modules wire them.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentAndPushTest {
    private val g = ProgramGScreens()

    @Before
    fun startBackend() = Backend.start()

    @After
    fun close() = g.close()

    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    /** How many of the search screen's views the session-replay SDK's wrapper records. */
    private fun searchScreenViews() =
        Solraren.eventSink?.events.orEmpty().filterIsInstance<ScreenViewEvent>().count { it.screenName == "Search Screen" }

    // G18: refused on the banner, a screen view does not reach the consented SDK wrappers; allowed
    // in the preference centre, it does
    @Test
    fun aScreenViewReachesTheSdkWrappersOnlyWithConsent() {
        val suggestions = SuggestionsRepository(ServicesModule.provideSuggestionsRemoteDataSource(g.retrofit), SearchListFile(g.context))
        val search = SearchViewModel(suggestions, g.toolbar, g.navigation, g.analytics, g.constructorSdk)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val consent = RequestUserConsentUseCase(activity, g.consent)

        assertTrue(consent.execute())
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val before = searchScreenViews()
        search.onScreenShown()
        assertEquals(before, searchScreenViews())

        assertFalse(consent.execute())
        assertTrue(consent.execute(showPrivacyOptions = true))
        val preferences = latestDialog()
        repeat(3) { shadowOf(preferences).clickOnItem(it) }
        preferences.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        search.onScreenShown()
        assertEquals(before + 1, searchScreenViews())
    }

    // G18: an opened push sends its referrer to the consented affiliate tracker and opens its link
    @Test
    fun anOpenedPushSendsItsEventsAndOpensItsLink() {
        OTPublishersHeadlessSDK(g.context).saveConsent("Banner - Allow All")
        if (FirebaseApp.getApps(g.context).isEmpty()) FirebaseApp.initializeApp(g.context) // as TVGApp does before its push set-up
        NotificationsModule.provideAirshipPushNotifications(g.context as Application, g.analytics).initialize()
        val link = "shopapp://promotion/offer-spring?awc=push7"
        val push = bundleOf(
            PushMessage.EXTRA_ALERT to "Spring offers are here",
            PushMessage.EXTRA_ACTIONS to JSONObject(mapOf("^d" to link)).toString()
        )

        Robolectric.buildActivity(
            NotificationProxyActivity::class.java,
            Intent().putExtra(NotificationProxyActivity.EXTRA_PUSH_BUNDLE, push)
        ).create()

        assertEquals("push7", g.preferences.getString("awc", ""))
        val opened = shadowOf(g.context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(link, opened.dataString)
    }
}
