package com.garbelio

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.facebook.internal.FacebookInitProvider
import com.garbelio.application.TVGApp
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.platform.injection.PlatformModule
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Tests that run program G from its start: TVGApp builds its Hilt graph and MainActivity, the
 * launcher, starts the session against the backend stand-in. Once home is there the test drives
 * the frame clock (a screen loading its web page shows an endless progress animation, and Compose
 * never idles while the clock runs by itself).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TVGApp::class)
abstract class ProgramGTest {

    companion object {
        @JvmStatic @BeforeClass fun startBackend() {
            // Crash reporting hands uncaught exceptions of the program's threads on to the handler
            // it finds at start (the platform's); with none it ends the process.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
            Backend.start()
        }
        @JvmStatic @AfterClass fun stopBackend() = Backend.stop()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    lateinit var activity: MainActivity

    val navigation get() = activity.navigationRepository
    val route: String? get() = navigation.mainNavController?.currentDestination?.route
    val modalRoute: String? get() = navigation.modalNavController?.currentDestination?.route

    /**
     * Starts the program as its launcher is started. A returning user (what the welcome carousel
     * records once shown) goes straight to home; on the first run the caller goes through the
     * carousel and then calls [home].
     */
    fun start(intent: Intent = Intent(Intent.ACTION_MAIN), returning: Boolean = true) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        if (returning) ApplicationStatusModel(context, PlatformModule.provideAppPreferences(context), DeviceStatusModel(context)).apply {
            onBoardingDisplayed()
            registerLatestVersion()
        }
        // the device is online (the host's network reports no internet capability by default)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // the app-links SDK's start-up provider, which a device runs as the process starts
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "uk.co.very.myvery.FacebookInitProvider")
        intent.setClass(context, MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(intent).onActivity { activity = it }
        if (returning) home()
    }

    /** From here the test drives the frame clock; waits for home's bottom bar. */
    fun home() {
        rule.mainClock.autoAdvance = false
        advanceUntil { has(hasTestTag("bottom_nav_home")) }
    }

    fun has(matcher: SemanticsMatcher) = rule.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** Waits (with the clock running by itself) until a node matches. */
    fun waitFor(matcher: SemanticsMatcher) = rule.waitUntil(20_000) { has(matcher) }

    /** Moves the frame clock on in steps (the program's own threads run meanwhile) until the condition holds. */
    fun advanceUntil(condition: () -> Boolean) {
        repeat(300) {
            rule.mainClock.advanceTimeBy(100)
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }

    /** The texts on the screen. */
    fun texts() = rule.onAllNodes(SemanticsMatcher("any node") { true }, useUnmergedTree = true)
        .fetchSemanticsNodes()
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        .filter { it.isNotBlank() }
        .distinct()
}
