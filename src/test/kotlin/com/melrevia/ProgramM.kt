package com.melrevia

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.facebook.internal.FacebookInitProvider
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melrevia.account.repository.SessionRepository
import android.preference.PreferenceManager
import com.melrevia.application.MelreViaApplication
import com.melrevia.application.domain.ApplicationStatusModel
import com.zalviria.sdk.intercept.InterceptActivity
import com.melrevia.authentication.presentation.dialog.FingerprintAuthenticationDialog
import com.melrevia.configuration.ConfigurationRepository
import com.melrevia.coordinator.navigation.CoordinatorEvent
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.navigation.INavigator
import com.melrevia.hometest.view.HomeTestFragment
import com.melrevia.navigation.NavigationActivity
import com.melrevia.navigation.viewmodel.NavigationViewModel
import com.melrevia.model.SystemDatabase
import hoststandin.AndroidKeyStoreStandIn
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.Job
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Tests that run program M from its start: MelreViaApplication is the application, the backend stand-in runs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MelreViaApplication::class, instrumentedPackages = ["com.google.android.gms.security"],
    shadows = [ProgramMTest.UpToDateSecurityProvider::class])
/**
 * Subclasses inherit the runner, the application class and the shadow configuration declared on
 * this base.
 */
abstract class ProgramMTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() {
            // crash reporting hands uncaught exceptions on to the handler it finds at start; with none it ends the process
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
            Backend.start()
        }
        /**
         * Stops the backend after the last test of the class.
         */
        @AfterClass @JvmStatic fun stopBackend() = Backend.stop()
    }

    /** The device's Play services: its security provider is already up to date (no Play services here to update it). */
    @Implements(ProviderInstaller::class)
    class UpToDateSecurityProvider {
        companion object {
            /**
             * A no-op install; the instrumented package setting lets this shadow replace the real
             * method in that package.
             */
            @Implementation @JvmStatic fun installIfNeeded(context: Context) {}
        }
    }
}

/**
 * Program M as its launcher starts it: MelreViaApplication's graph, NavigationActivity on home
 * behind the splash. Screens are opened through the activity's coordinator or a link, and are
 * injected by the program (AppInjector); its objects are those the program injects.
 */
class ProgramM(vararg flags: Pair<String, Boolean>, intent: Intent = Intent(Intent.ACTION_MAIN), returning: Boolean = true) {
    /**
     * The application instance Robolectric created from the configured application class.
     */
    val app: MelreViaApplication = ApplicationProvider.getApplicationContext()
    init {
        // a user who has run the program before has seen its welcome (what OnBoardingRepository records)
        if (returning) ApplicationStatusModel(app, PreferenceManager.getDefaultSharedPreferences(app)).apply {
            onBoardingShown = true
            registerLatestVersion()
        }
        // the remote configuration's feature flags the program reads as it starts (drawer navigation unless asked)
        (listOf("bottom_navigation" to false) + flags).forEach { (key, on) -> flag(key, on) }
        // each test is a new install: the program's database (kept open by the process) starts empty
        if (installed !== app) thread { SystemDatabase.getInstance(app).clearAllTables() }.join()
        installed = app
        // the device's key store
        AndroidKeyStoreStandIn.install()
    }
    val context: Context get() = app
    /**
     * Starting at construction means every ProgramM is already on home when a test receives it.
     */
    val controller: ActivityController<NavigationActivity> = start(intent)
    val activity: NavigationActivity get() = controller.get()
    /**
     * These getters read the live activity on each access, not a copy taken at start.
     */
    val coordinator get() = activity.coordinator
    val eventSender get() = activity.eventSender
    val tracking get() = activity.trackingController
    val assetLoader get() = activity.assetLoader
    val viewModelFactory get() = activity.viewModelFactory
    val experiments get() = activity.experimentationModel
    /** What the program injects into a screen that asks for the session, configuration and crypto. */
    val injected: FingerprintAuthenticationDialog by lazy { inject(FingerprintAuthenticationDialog()) }
    /**
     * Cast to the concrete repository the tests use.
     */
    val configuration get() = injected.configurationRepository as ConfigurationRepository
    val session: SessionRepository get() = injected.sessionRepository
    /** The basket badge's count, as the navigation shows it. */
    val basketCount get() = ViewModelProvider(activity, viewModelFactory)[NavigationViewModel::class.java].basketCount

    private fun start(intent: Intent): ActivityController<NavigationActivity> {
        // the app-links SDK's start-up provider, which a device runs as the process starts
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "uk.co.very.myvery.FacebookInitProvider")
        val controller = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup()
        val fragments = controller.get().supportFragmentManager
        // the start's own requests (the basket count among them) have been answered before a test goes on
        val network = MelreViaApplication::class.java.getDeclaredField("dispatcher").apply { isAccessible = true }.get(app) as okhttp3.Dispatcher
        // Start is done when home is among the fragments, the splash is gone and no call is queued
        // or running on that dispatcher.
        settle { fragments.fragments.any { it is HomeTestFragment } && fragments.findFragmentByTag("Splash") == null && network.queuedCallsCount() + network.runningCallsCount() == 0 }
        // One more 50 ms looper step, so work posted by those last responses runs before the test
        // goes on.
        settle { true }
        return controller
    }

    /** Injects the fragment as the program's NavigationActivity injects its screens. */
    fun <F : Fragment> inject(fragment: F): F = fragment.also { activity.dispatchingAndroidInjector.inject(it) }

    /** Shows the screen in the program's activity, which injects it as it injects its own screens. */
    fun <F : Fragment> show(fragment: F): F {
        // commitNow adds the fragment synchronously to the activity's content container, tagged
        // with its simple class name.
        activity.supportFragmentManager.beginTransaction().add(activity.contentID, fragment, fragment.javaClass.simpleName).commitNow()
        settle { fragment.view != null }
        return fragment
    }

    /** Hands the event to the program's coordinator, as a screen does. */
    fun open(event: CoordinatorEvent) {
        coordinator.onEvent(event)
        // A settle that holds at once still idles the looper for one 50 ms step, so work the event
        // posted runs.
        settle { true }
    }

    /** Opens a link (a deep link or a page of the site) as the system hands it to the program. */
    fun link(url: String) {
        // newIntent hands the link to the already running activity, as the system does for a new
        // VIEW intent.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        settle { true }
    }

    /**
     * The next activity the program started, if any (the user-research intercept the program
     * offers as it starts is the SDK's, and left aside).
     */
    fun started(): Intent? {
        settle { true }
        // Takes started intents off the queue until one is not the intercept; returns null once
        // the queue is empty.
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: return null
            if (next.component?.className != InterceptActivity::class.java.name) return next
        }
    }

    /** Waits until a screen of this type is shown with its view, and returns it. */
    inline fun <reified F : Fragment> shown(tag: String? = null): F {
        var found: F? = null
        // Waits up to 30 seconds; on failure the message lists every fragment's class and tag,
        // nested ones included.
        settle(30, { "no ${F::class.java.simpleName} $tag in ${all(activity.supportFragmentManager).map { "${it.javaClass.simpleName} ${it.tag}" }}" }) {
            found = all(activity.supportFragmentManager).filterIsInstance<F>()
                .lastOrNull { it.view != null && (tag == null || it.tag == tag) }
            found != null
        }
        return found!!
    }

    /**
     * Depth-first over the fragment tree: each fragment comes before its children.
     */
    fun all(fragments: FragmentManager): List<Fragment> = fragments.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Runs the main looper in bounded steps (network and database work run on their own threads). */
    fun settle(condition: () -> Boolean) = settle(30, { "condition not reached" }, condition)

    /** Records what a view model hands its coordinator, for the rules tested without navigating. */
    class Coordinator : ICoordinator {
        val events = mutableListOf<CoordinatorEvent>()
        val errors = mutableListOf<Pair<Throwable?, String>>()
        override val host: INavigator get() = throw UnsupportedOperationException()
        override fun onEvent(event: CoordinatorEvent) { events += event }
        // Each error is recorded with its tracking string, and a new Job is returned.
        override fun onError(error: Throwable?, tracking: String): Job = Job().also { errors += error to tracking }
    }

    companion object {
        /**
         * Lives for the whole JVM, so it tells one test's application apart from the next.
         */
        private var installed: MelreViaApplication? = null

        /** Runs [block] off the main thread, as the program runs its database work. */
        fun <T> inBackground(block: () -> T): T {
            // runCatching captures the block's exception on the worker thread; join makes the
            // result visible, and getOrThrow rethrows it on the caller.
            var result: Result<T>? = null
            thread { result = runCatching(block) }.join()
            return result!!.getOrThrow()
        }

        /** Sets a remote feature flag the way the remote configuration delivers it. */
        fun flag(key: String, on: Boolean) {
            // The value is the JSON the program reads for a flag, for example
            // {"experimentationId":"bottom_navigation","isOn":false}.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(key to "{\"experimentationId\":\"$key\",\"isOn\":$on}"))
        }

        /** Runs the main looper until [done] holds, for at most [seconds] (the machine may be busy). */
        fun settle(seconds: Long, failure: () -> String, done: () -> Boolean) {
            // The deadline is measured in wall-clock time, for example 30 seconds from the call
            // for a seconds value of 30.
            val deadline = System.currentTimeMillis() + seconds * 1000
            while (true) {
                // Each round advances the main looper by 50 ms, running whatever falls due.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (done()) return
                // Past the deadline, check throws an IllegalStateException with the failure
                // message.
                check(System.currentTimeMillis() < deadline, failure)
                // The short real sleep gives network and database threads time to post their
                // results.
                Thread.sleep(10)
            }
        }
    }
}
