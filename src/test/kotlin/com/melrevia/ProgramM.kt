package com.melrevia

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.garbelio.events.DefaultEventsEngine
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
import com.melrevia.model.SystemDatabase
import com.melrevia.navigation.coordinator.ErrorStateCoordinator
import com.melrevia.tracking.ITrackingController
import com.melrevia.utils.NetworkUtils
import com.melrevia.utils.assetloading.PicassoNetworkAssetLoader
import com.melrevia.webservice.interceptor.RequestDefaultsInterceptor
import com.melrevia.webservice.interceptor.StubRequestInterceptor
import com.melrevia.webview.model.ShareButtonWebEvent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * Program M's own objects for tests, joined the way its Dagger modules join them: configuration
 * pointing at the backend stand-in, NetModule's Retrofit and Picasso, the Room database (in
 * memory), the events engine; navigation events are recorded instead of shown.
 */
class ProgramM(val context: Context = ApplicationProvider.getApplicationContext<Application>()) {
    private val preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE)
    private val status = ApplicationStatusModel(context, preferences)
    private val net = NetModule()
    val moshi = net.provideJsonParser()
    val configuration = ConfigurationRepository(
        FirebaseRemoteConfigurationDataSource(), { retrofit.create(ConfigurationService::class.java) },
        ConfigurationFile(context), LocalConfiguration(context, preferences, status), status, moshi
    )
    val retrofit: Retrofit by lazy {
        val dispatcher = net.provideWebDispatcher()
        val client = net.provideWebClient(StubRequestInterceptor(), RequestDefaultsInterceptor(configuration, status, dispatcher), dispatcher)
        net.provideAPIInterface(client, configuration, moshi)
    }
    val database: SystemDatabase = Room.inMemoryDatabaseBuilder(context, SystemDatabase::class.java).allowMainThreadQueries().build()
    val networkUtils = NetworkUtils(context)
    val errorState = ErrorStateCoordinator(networkUtils)
    val eventSender = DefaultEventsEngine()
    val assetLoader by lazy { PicassoNetworkAssetLoader(net.providePicassoClient(context, configuration)) }
    val tracking = Tracking()
    val coordinator = Coordinator()

    inline fun <reified T> service(): T = retrofit.create(T::class.java)

    /** Shows the fragment in a plain activity (after the host's own views, if given) and lets it settle. */
    fun <F : Fragment> show(fragment: F, host: (AppCompatActivity) -> Unit = {}): F {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host(activity)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle { true }
        return fragment
    }

    /** Runs the main looper until the condition holds (network and database work run on their own threads). */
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
        override val host: INavigator get() = throw UnsupportedOperationException()
        override fun onEvent(event: CoordinatorEvent) { events += event }
    }

    class Tracking : ITrackingController {
        val pages = mutableListOf<String>()
        val shares = mutableListOf<ShareButtonWebEvent>()
        override val currentScreen = ""
        override val googleAdvertiserId = ""
        override val advertisingTrackingEnabled = false
        override fun activateApp(application: Application) {}
        override fun initialiseTracking(activity: Activity) {}
        override fun configureCookies() {}
        override fun trackEvent(category: String, action: String, label: String) {}
        override fun trackPageNavigation(category: String, name: String) { pages += "$category: $name" }
        override fun trackProductShare(event: ShareButtonWebEvent) { shares += event }
        override fun trackCUIFlow(flow: String) {}
        override fun trackEventCUIV2(category: String, action: String, conversationalTracking: ConversationalTracking?, conversationId: String) {}
    }
}
