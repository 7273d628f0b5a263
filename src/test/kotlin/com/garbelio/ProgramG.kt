/*
 * Sets up a whole-program Robolectric run for the tests that extend ProgramGTest. Backend is
 * started once per test class; each test calls start, which can mark the user as returning,
 * reports the device online, runs a start-up content provider, launches MainActivity and keeps it
 * in activity. After home, the compose clock no longer advances by itself, and advanceUntil steps
 * it: each step flushes snapshot state, advances 100 ms and idles the main looper. The order is
 * fixed: start before home, home before advanceUntil, and navigation, route and modalRoute only
 * after activity is set.
 */
package com.garbelio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.facebook.internal.FacebookInitProvider
import com.garbelio.application.TVGApp
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.platform.injection.PlatformModule
import hoststandin.AndroidKeyStoreStandIn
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
        /**
         * Runs once, before any test of the class, so the handler is in place before Backend or
         * the program starts any thread.
         */
        @JvmStatic @BeforeClass fun startBackend() {
            // Crash reporting hands uncaught exceptions of the program's threads on to the handler
            // it finds at start (the platform's); with none it ends the process.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
            // Backend stays up for every test of the class and is stopped only in stopBackend,
            // after the last one.
            Backend.start()
        }
        @JvmStatic @AfterClass fun stopBackend() = Backend.stop()
    }

    /**
     * The empty rule hosts no content of its own; it finds the composition of the activity that
     * start launches, so its node queries only work after start.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Set inside onActivity during start; every getter below reads through it, so using one before
     * start throws UninitializedPropertyAccessException.
     */
    lateinit var activity: MainActivity

    val navigation get() = activity.navigationRepository
    /**
     * Null while the nav controller or its destination does not exist yet, so checks such as route
     * == "saved_screen" are simply false until then.
     */
    val route: String? get() = navigation.mainNavController?.currentDestination?.route
    val modalRoute: String? get() = navigation.modalNavController?.currentDestination?.route

    /**
     * Starts the program as its launcher is started. A returning user (what the welcome carousel
     * records once shown) goes straight to home; on the first run the caller goes through the
     * carousel and then calls [home].
     */
    fun start(intent: Intent = Intent(Intent.ACTION_MAIN), returning: Boolean = true) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Writes the onboarding and latest-version marks into the same preferences the program
        // reads, before it starts, which is what lets start go straight to home.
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
        // Whatever the caller's intent carries is kept and only its target is set; an ACTION_VIEW
        // link intent keeps its Uri but is aimed at MainActivity.
        intent.setClass(context, MainActivity::class.java)
        // onActivity runs on the main thread and keeps the launched instance for the getters
        // above.
        ActivityScenario.launch<MainActivity>(intent).onActivity { activity = it }
        // On the first run home is left to the caller, because the carousel must be clicked
        // through while the clock still runs by itself.
        if (returning) home()
    }

    /** From here the test drives the frame clock; waits for home's bottom bar. */
    fun home() {
        // From now on frames run only when the test advances mainClock, so waitFor, which depends
        // on the clock running by itself, belongs before this call.
        rule.mainClock.autoAdvance = false
        advanceUntil { has(hasTestTag("bottom_nav_home")) }
    }

    /**
     * Queries the unmerged tree, so tags on nodes merged into a parent still match; true as soon
     * as at least one node matches.
     */
    fun has(matcher: SemanticsMatcher) = rule.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** Waits (with the clock running by itself) until a node matches. */
    fun waitFor(matcher: SemanticsMatcher) = rule.waitUntil(20_000) { has(matcher) }

    /**
     * Moves the frame clock on in steps (the program's own threads run meanwhile, and what they
     * post to the main looper) until the condition holds. Each step first hands state written
     * outside a composition (a LiveData observer's, say) to the recomposer, as the platform's
     * snapshot manager does: in this JVM that manager stops for good once Robolectric clears the
     * main looper under one of its posts between tests.
     */
    fun advanceUntil(condition: () -> Boolean) {
        // At most 1000 steps of 100 ms frame time plus a 20 ms sleep each, so a condition that
        // never holds fails after 100 s of frame time and at least 20 s of wall time.
        repeat(1000) {
            Snapshot.sendApplyNotifications()
            rule.mainClock.advanceTimeBy(100)
            // Advancing the clock runs frames; idling the looper then runs what those frames and
            // the program's threads posted, so the condition sees both.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // Gives the program's background threads real time to finish work, whose results the
            // next step's idle picks up.
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }

    /** Fills the sign-in form that the account tab opens while signed out, and submits it. */
    fun submitSignIn(identification: String, password: String, postcode: String) {
        // the device's key store, which keeps the signed-in user's token
        AndroidKeyStoreStandIn.install()
        // Opens the form only when it is not already showing, so a test already on the sign-in
        // screen can call this directly.
        if (!has(hasTestTag("login_sign_in_button"))) {
            rule.onNodeWithTag("bottom_nav_my_account").performClick()
            advanceUntil { has(hasTestTag("login_sign_in_button")) }
        }
        // performTextReplacement replaces whatever a field holds, so text left from an earlier
        // attempt is not appended to.
        for ((tag, text) in listOf("login_email_or_number" to identification, "login_password" to password, "login_postcode" to postcode)) {
            rule.onNodeWithTag(tag).performTextReplacement(text)
        }
        rule.onNodeWithTag("login_sign_in_button").performClick()
    }

    /**
     * From home, signs in as a user does (the backend stand-in's first account); ends on the
     * account screen, with the biometrics onboarding over it if the device has a biometric, once
     * the sign-in screen has faded out (until then it covers the screen, bottom bar included).
     */
    fun signIn() {
        submitSignIn("ada@example.com", "Passw0rd!", "AB1 2CD")
        // A null modalRoute keeps the loop going, because null == false is false; the toolbar
        // check then waits out the fade that the route change alone does not cover.
        advanceUntil { modalRoute?.startsWith("login_screen") == false && !has(hasTestTag("login_screen_toolbar")) }
    }

    /** The texts on the screen. */
    fun texts() = rule.onAllNodes(SemanticsMatcher("any node") { true }, useUnmergedTree = true)
        .fetchSemanticsNodes()
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        .filter { it.isNotBlank() }
        .distinct()
}

/** The colour drawn at a point of the activity's window (in a NATIVE-graphics run). */
fun Activity.pixel(x: Float, y: Float): Color {
    // Draws the whole decor view into a fresh ARGB_8888 bitmap of its size and reads one pixel;
    // coordinates are truncated, so (10.9f, 3.2f) reads pixel (10, 3), and a point outside the
    // view makes getPixel throw.
    val view = window.decorView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    return Color(bitmap.getPixel(x.toInt(), y.toInt()))
}
