package com.melrevia.events

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import androidx.core.os.bundleOf
import com.appsflyer.AppsFlyerProperties
import com.melrevia.ProgramM
import com.melrevia.ProgramMTest
import com.melrevia.basket.data.CommerceTransaction
import com.melrevia.events.services.AwinApi
import com.melrevia.events.services.AwinSDK
import com.ixmefen.android.AndroidCSA
import com.ixmefen.android.Logger
import com.melrevia.navigation.NavigationActivity
import com.melrevia.receiver.PushNotificationReceiver
import com.urbanairship.AirshipInitProvider
import com.urbanairship.AirshipReceiver
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import com.zalviria.sdk.intercept.InterceptActivity
import com.zalviria.sdk.intercept.InvitationLinkActivity
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import retrofit2.Retrofit

// M21, M22: from the start, events reach each analytics SDK wrapper through the program's events
// engine; push set-up, the push receiver's open, the app shortcuts and the intercept system
class TrackingTest : ProgramMTest() {

    private val program = ProgramM()

    private fun hits() = ShadowLog.getLogsForTag("GAv4").map { it.msg }

    @Test
    fun screenViewAndSignInReachTheAnalyticsSdks() {
        val speedtrap = mutableListOf<String>()
        AndroidCSA.setLogger(object : Logger() {
            override fun logApiCall(message: String?) { speedtrap += message.orEmpty() }
        })
        ShadowLog.clear()

        program.eventSender.sendNavigationEvent(NavigationEvents.screenView("Basket", program.activity))
        program.eventSender.sendSessionEvent(SessionEvents.logIn("credentials", "1001"))

        assertTrue(hits().any { "&cd=Basket" in it })
        assertTrue(speedtrap.any { "Basket" in it })
        assertEquals("1001", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID))
    }

    @Test
    fun pushSetUpAtStartAndAnOpenedPushOpensItsDeepLink() {
        // the system creates the push SDK's start-up hook with the application; it runs the app's autopilot
        Robolectric.setupContentProvider(AirshipInitProvider::class.java, "uk.co.very.myvery.airship")
        assertTrue(UAirship.shared().pushManager.userNotificationsEnabled)
        assertNotNull(UAirship.shared().pushManager.notificationFactory)
        assertNotNull(program.app.getSystemService(NotificationManager::class.java).getNotificationChannel("com.melrevia.notif.private"))

        val push = bundleOf(PushMessage.EXTRA_ALERT to "Sale", PushMessage.EXTRA_ACTIONS to """{"^d":"vry://basket","^u":"https://example.test/x"}""")
        ShadowLog.clear()
        PushNotificationReceiver().onReceive(program.app, Intent(AirshipReceiver.ACTION_NOTIFICATION_OPENED).putExtra("push_message", push))

        val opened = shadowOf(program.app).nextStartedActivity
        assertEquals("vry://basket", opened.dataString)
        assertEquals(program.app.packageName, opened.`package`)
        // the program's Application injects the receiver, whose tracking reports the open
        assertTrue(hits().toString(), hits().any { "&ec=Android Feature" in it && "&ea=Push Notification" in it && "&el=vry://basket" in it })

        // a push without a link opens the program's own launcher (the manifest has program G's too)
        PushNotificationReceiver().onReceive(program.app, Intent(AirshipReceiver.ACTION_NOTIFICATION_OPENED).putExtra("push_message", bundleOf(PushMessage.EXTRA_ALERT to "Hello")))
        assertEquals(NavigationActivity::class.java.name, shadowOf(program.app).nextStartedActivity.component?.className)
    }

    // M21: a checkout is posted back to the affiliate network only with the code that an
    // affiliate's launch link left
    @Test
    fun aCheckoutIsPostedBackOnlyWithAnAffiliatesCode() {
        val posted = mutableListOf<HttpUrl>()
        val network = OkHttpClient.Builder().addInterceptor { chain ->
            posted += chain.request().url
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("".toResponseBody()).build()
        }.build()
        val api = Retrofit.Builder().baseUrl("http://localhost/").client(network).build().create(AwinApi::class.java)
        val awin = AwinSDK(program.session, api, program.context.getSharedPreferences("affiliate", 0))
        val checkout = CommerceTransaction("O-1", "GBP", 25f, 25f, "", "card", "cash", "new", emptyList())
        awin.logCheckoutComplete(checkout)
        awin.logLaunch("https://shop.example/?awc=click42", false)
        // the amount goes out with a point whatever the phone's language
        val language = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try { awin.logCheckoutComplete(checkout) } finally { Locale.setDefault(language) }
        network.dispatcher.executorService.apply { shutdown(); awaitTermination(5, TimeUnit.SECONDS) }
        assertEquals(listOf("click42"), posted.map { it.queryParameter("cks") })
        assertEquals("20.00", posted.single().queryParameter("amount"))
    }

    @Test
    fun theProgramsStartCreatesTheShortcutsWhichOpenTheirScreensByDeepLink() {
        val shortcuts = program.app.getSystemService(ShortcutManager::class.java).dynamicShortcuts
        assertEquals(setOf("shop", "basket", "myaccount", "savedforlater"), shortcuts.map { it.id }.toSet())
        assertEquals("${program.configuration.urlScheme}://basket", shortcuts.single { it.id == "basket" }.intent!!.dataString)
    }

    // M22, S2: the program's start initialises the intercept system, which screen views reach through
    // the events engine: it offers its intercept
    @Test
    fun theStartInitialisesTheInterceptSystemThatScreenViewsReach() {
        program.eventSender.sendNavigationEvent(NavigationEvents.screenView("Basket", program.activity))
        program.settle { true }
        val started = generateSequence { shadowOf(program.activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), InterceptActivity::class.java.name in started)

        // an invitation link relaunches the program's own launcher (the manifest has program G's too)
        val link = "zalviria://invitation?dt=1&wu=https%3A%2F%2Fstudy.example%2Ftask&vl=%7B%22task%22%3A%22Find%20a%20lamp%22%7D"
        Robolectric.buildActivity(InvitationLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        val relaunched = generateSequence { shadowOf(program.app).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(listOf(NavigationActivity::class.java.name), relaunched)
    }
}
