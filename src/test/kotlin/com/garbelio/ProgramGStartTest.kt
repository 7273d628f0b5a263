package com.garbelio

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.facebook.internal.FacebookInitProvider
import com.garbelio.application.TVGApp
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Program G's start: TVGApp builds its Hilt graph, MainActivity (the launcher) starts the session
 * against the backend stand-in and, on the first run after the welcome carousel, shows home with
 * the bottom bar. Also the README's start command for program G: it prints what the first screen
 * and home show and writes target/program-g-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TVGApp::class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramGStartTest {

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

    private lateinit var activity: MainActivity

    private fun currentRoute() = activity.navigationRepository.mainNavController?.currentDestination?.route

    private fun waitFor(matcher: SemanticsMatcher) =
        rule.waitUntil(20_000) { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    private fun texts() = rule.onAllNodes(SemanticsMatcher("any node") { true }, useUnmergedTree = true)
        .fetchSemanticsNodes()
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        .filter { it.isNotBlank() }
        .distinct()

    /** Starts the program as its launcher is started; the first run's welcome carousel leads to home. */
    private fun start(intent: Intent = Intent(Intent.ACTION_MAIN)) {
        // the device is online (the host's network reports no internet capability by default)
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // the app-links SDK's start-up provider, which a device runs as the process starts
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "uk.co.very.myvery.FacebookInitProvider")
        intent.setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(intent).onActivity { activity = it }
        waitFor(hasText("Let's go"))
        println("Program G first screen: " + texts().joinToString(" | "))
        for (label in listOf("Let's go", "Not now", "Next")) {
            waitFor(hasText(label))
            // the pager also holds the page before (the push card is relabelled Next once answered)
            rule.onAllNodesWithText(label).onLast().performClick()
        }
        // from here the test drives the frame clock: a screen loading its web page shows an
        // endless progress animation, and Compose never idles while the clock runs by itself
        rule.mainClock.autoAdvance = false
        advanceUntil { rule.onAllNodes(hasTestTag("bottom_nav_home")).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun advanceUntil(condition: () -> Boolean) {
        repeat(300) {
            rule.mainClock.advanceTimeBy(100)
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }

    // G1: the Hilt graph builds MainActivity, the session starts and home shows with the bottom
    // bar; each tab opens its screen
    @Test
    fun homeShowsWithTheBottomBarAndEachTabOpens() {
        start()
        // home's content arrives from the backend stand-in
        rule.mainClock.advanceTimeBy(3_000)
        println("Program G home: " + texts().joinToString(" | "))
        val view = activity.window.decorView
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        File("target/program-g-start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals("home_screen", currentRoute())

        for ((tag, route) in listOf(
            "bottom_nav_shop" to "shop_screen",
            "bottom_nav_save" to "saved_screen",
            "bottom_nav_basket" to "basket_screen",
            "bottom_nav_home" to "home_screen",
            // last: signed out, the account screen asks for sign-in over the main screen
            "bottom_nav_my_account" to "account_screen"
        )) {
            rule.onNodeWithTag(tag).performClick()
            rule.mainClock.advanceTimeBy(1_000)
            assertEquals(route, currentRoute())
        }
    }

    // G16: the link the program is opened with goes through the launch referrer and
    // MainViewModel.processDeepLink, and opens its screen once home is there
    @Test
    fun theLaunchLinkOpensItsScreen() {
        start(Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://savedforlater")))
        advanceUntil { currentRoute() == "saved_screen" }
    }
}
