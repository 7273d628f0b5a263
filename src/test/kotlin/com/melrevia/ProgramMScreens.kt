package com.melrevia

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.garbelio.events.DefaultEventsEngine
import com.garbelio.events.Event
import com.melrevia.application.domain.ApplicationStatusModel
import com.melrevia.configuration.ConfigurationRepository
import com.melrevia.configuration.data.FirebaseRemoteConfigurationDataSource
import com.melrevia.configuration.model.LocalConfiguration
import com.melrevia.configuration.service.ConfigurationFile
import com.melrevia.configuration.service.ConfigurationService
import com.melrevia.coordinator.navigation.CoordinatorEvent
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.navigation.INavigator
import com.melrevia.cui.data.ConversationalTracking
import com.melrevia.injection.module.NetModule
import com.melrevia.tracking.ITrackingController
import com.melrevia.utils.assetloading.PicassoNetworkAssetLoader
import com.melrevia.webservice.interceptor.RequestDefaultsInterceptor
import com.melrevia.webservice.interceptor.StubRequestInterceptor
import com.melrevia.webview.model.ShareButtonWebEvent
import kotlinx.coroutines.Job
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * Program M's own objects for the home, promotion, onboarding and update screens, joined as its
 * Dagger modules join them: the configuration (pointing at the backend stand-in), NetModule's
 * Retrofit and Picasso, the events engine. Navigation events and errors are recorded instead of
 * shown; fragments get their fields from [inject] when created, as AppInjector does.
 */
class ProgramMScreens(val context: Context = ApplicationProvider.getApplicationContext<Application>()) {
    val preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE)!!
    val status = ApplicationStatusModel(context, preferences)
    private val net = NetModule()
    val moshi = net.provideJsonParser()
    val remoteConfiguration = FirebaseRemoteConfigurationDataSource()
    val configuration = ConfigurationRepository(
        remoteConfiguration, { retrofit.create(ConfigurationService::class.java) },
        ConfigurationFile(context), LocalConfiguration(context, preferences, status), status, moshi
    )
    val retrofit: Retrofit by lazy {
        val dispatcher = net.provideWebDispatcher()
        val client = net.provideWebClient(StubRequestInterceptor(), RequestDefaultsInterceptor(configuration, status, dispatcher), dispatcher)
        net.provideAPIInterface(client, configuration, moshi)
    }
    val eventSender = DefaultEventsEngine()
    val assetLoader by lazy { PicassoNetworkAssetLoader(net.providePicassoClient(context, configuration)) }
    val coordinator = Coordinator()
    val tracking = Tracking()
    var inject: (Fragment) -> Unit = {}

    inline fun <reified T> service(): T = retrofit.create(T::class.java)

    /** The payloads sent under [name] from now on (the subscription lives as long as the list). */
    fun <T : Any> sent(name: Event.Name, type: Class<T>): List<T> {
        val payloads = mutableListOf<T>()
        streams += eventSender.connect(name, type.kotlin) { payloads += it.value }
        return payloads
    }
    private val streams = mutableListOf<Any>()

    /** Shows the fragment in a plain activity and lets it settle. */
    fun <F : Fragment> show(fragment: F): F {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) = inject(f)
        }, true)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle { true }
        return fragment
    }

    /** Runs the main looper until the condition holds (network work runs on its own threads). */
    fun settle(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }

    class Coordinator : ICoordinator {
        val events = mutableListOf<CoordinatorEvent>()
        val errors = mutableListOf<String>()
        override val host: INavigator get() = throw UnsupportedOperationException()
        override fun onEvent(event: CoordinatorEvent) { events += event }
        override fun onError(error: Throwable?, tracking: String): Job = Job().also { errors += tracking }
    }

    class Tracking : ITrackingController {
        val events = mutableListOf<String>()
        override val currentScreen = ""
        override val googleAdvertiserId = ""
        override val advertisingTrackingEnabled = false
        override fun activateApp(application: Application) {}
        override fun initialiseTracking(activity: Activity) {}
        override fun configureCookies() {}
        override fun trackEvent(category: String, action: String, label: String) { events += "$category: $action: $label" }
        override fun trackPageNavigation(category: String, name: String) {}
        override fun trackProductShare(event: ShareButtonWebEvent) {}
        override fun trackCUIFlow(flow: String) {}
        override fun trackEventCUIV2(category: String, action: String, conversationalTracking: ConversationalTracking?, conversationId: String) {}
    }
}
