package com.melrevia.events

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import backend.Backend
import com.appsflyer.AppsFlyerProperties
import com.google.firebase.FirebaseApp
import com.garbelio.userinterceptsystem.InterceptSystemManager
import com.melrevia.ProgramM
import com.melrevia.account.repository.SessionRepository
import com.melrevia.basket.repository.BasketRepository
import com.melrevia.events.services.AirshipSDK
import com.melrevia.events.services.AppsFlyerSDK
import com.melrevia.events.services.AwinSDK
import com.melrevia.events.services.FacebookSDK
import com.melrevia.events.services.FirebaseSDK
import com.melrevia.events.services.GoogleAnalyticsSDK
import com.melrevia.events.services.SpeedtrapSDK
import com.melrevia.events.services.TuneSDK
import com.melrevia.injection.module.AnalyticsModule
import com.melrevia.receiver.PushNotificationReceiver
import com.melrevia.receiver.PushNotificationReceiver_MembersInjector
import com.melrevia.shortcuts.AppShortcuts
import com.melrevia.authentication.domain.util.CipherUtils
import com.ixmefen.android.AndroidCSA
import com.ixmefen.android.Logger
import com.urbanairship.AirshipInitProvider
import com.urbanairship.AirshipReceiver
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasBroadcastReceiverInjector
import android.app.Application
import android.content.BroadcastReceiver
import javax.inject.Provider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

// M21: events reach each analytics SDK wrapper through the engine as AnalyticsModule builds it;
// push set-up, the push receiver's open and the app shortcuts
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTest.ReceiverInjectingApp::class)
class TrackingTest {

    /** Injects the push receiver as program M's Application does (HasBroadcastReceiverInjector). */
    class ReceiverInjectingApp : Application(), HasBroadcastReceiverInjector {
        val tracking = ProgramM.Tracking()
        val events = mutableListOf<String>()
        override fun broadcastReceiverInjector(): AndroidInjector<BroadcastReceiver> =
            DispatchingAndroidInjector_Factory.newInstance<BroadcastReceiver>(
                mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(PushNotificationReceiver::class.java to Provider {
                    AndroidInjector.Factory<PushNotificationReceiver> {
                        AndroidInjector { PushNotificationReceiver_MembersInjector.injectTrackingController(it, object : com.melrevia.tracking.ITrackingController by tracking {
                            override fun trackEvent(category: String, action: String, label: String) { events += "$category/$action/$label" }
                        }) }
                    }
                }),
                emptyMap()
            )
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = Backend.start()
        @AfterClass @JvmStatic fun stopBackend() = Backend.stop()
    }

    private val program = ProgramM()
    private val context: Context = program.context
    private val userPrefs = context.getSharedPreferences("user", Context.MODE_PRIVATE)
    private val session = SessionRepository(
        program.service(), program.configuration, userPrefs, context.getSharedPreferences("app", Context.MODE_PRIVATE),
        BasketRepository(program.service(), userPrefs), { CipherUtils(true) }
    )

    @Test
    fun screenViewAndSignInReachTheAnalyticsSdks() {
        FirebaseApp.initializeApp(context) // as MelreViaApplication does before its graph is built
        val engine = AnalyticsModule().provideEventsEngine(
            GoogleAnalyticsSDK(context), FirebaseSDK(context, session), AirshipSDK(), SpeedtrapSDK(context),
            AwinSDK(session, program.service(), userPrefs), TuneSDK(context, session), AppsFlyerSDK(context),
            FacebookSDK(context), InterceptSystemManager()
        )
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val speedtrap = mutableListOf<String>()
        AndroidCSA.setLogger(object : Logger() {
            override fun logApiCall(message: String?) { speedtrap += message.orEmpty() }
        })
        ShadowLog.clear()

        engine.sendNavigationEvent(NavigationEvents.screenView("Basket", activity))
        engine.sendSessionEvent(SessionEvents.logIn("credentials", "1001"))

        val logs = ShadowLog.getLogs()
        assertTrue(logs.any { it.tag == "GAv4" && "&cd=Basket" in it.msg })
        assertTrue(speedtrap.any { "Basket" in it })
        assertEquals("1001", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID))
    }

    @Test
    fun pushSetUpAtStartAndAnOpenedPushOpensItsDeepLink() {
        // the system creates the push SDK's start-up hook with the application; it runs the app's autopilot
        Robolectric.setupContentProvider(AirshipInitProvider::class.java, "uk.co.very.myvery.airship")
        assertTrue(UAirship.shared().pushManager.userNotificationsEnabled)
        assertNotNull(UAirship.shared().pushManager.notificationFactory)
        assertNotNull(context.getSystemService(NotificationManager::class.java).getNotificationChannel("com.melrevia.notif.private"))

        val push = bundleOf(PushMessage.EXTRA_ALERT to "Sale", PushMessage.EXTRA_ACTIONS to """{"^d":"vry://basket","^u":"https://example.test/x"}""")
        PushNotificationReceiver().onReceive(context, Intent(AirshipReceiver.ACTION_NOTIFICATION_OPENED).putExtra("push_message", push))

        val opened = shadowOf(context as Application).nextStartedActivity
        assertEquals("vry://basket", opened.dataString)
        assertEquals(context.packageName, opened.`package`)
        assertEquals(listOf("Android Feature/Push Notification/vry://basket"), (context as ReceiverInjectingApp).events)
    }

    @Test
    fun shortcutsOpenTheirScreensByDeepLink() {
        AppShortcuts.createShortcut(context, program.configuration)

        val shortcuts = context.getSystemService(ShortcutManager::class.java).dynamicShortcuts
        assertEquals(setOf("shop", "basket", "myaccount", "savedforlater"), shortcuts.map { it.id }.toSet())
        assertEquals("${program.configuration.urlScheme}://basket", shortcuts.single { it.id == "basket" }.intent!!.dataString)
    }
}
