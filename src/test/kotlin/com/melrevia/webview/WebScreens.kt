package com.melrevia.webview

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.preference.PreferenceManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melrevia.R
import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.service.AccountService
import com.melrevia.application.domain.ApplicationStatusModel
import com.melrevia.basket.repository.BasketRepository
import com.melrevia.basket.service.BasketService
import com.melrevia.configuration.ConfigurationRepository
import com.melrevia.configuration.data.FirebaseRemoteConfigurationDataSource
import com.melrevia.configuration.model.LocalConfiguration
import com.melrevia.configuration.service.ConfigurationFile
import com.melrevia.configuration.service.ConfigurationService
import com.melrevia.coordinator.navigation.CoordinatorEvent
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.navigation.INavigator
import com.melrevia.coordinator.notification.INotifier
import com.melrevia.coordinator.notification.NotificationCoordinator
import com.melrevia.cui.data.ConversationalTracking
import com.melrevia.experimentation.ExperimentationModel
import com.melrevia.extensions.IToolbarController
import com.melrevia.extensions.ToolbarModel
import com.melrevia.injection.module.NetModule
import com.melrevia.platform.download.DownloadFileUseCase
import com.melrevia.platform.permissions.PermissionRequestUseCase
import com.melrevia.shop.model.Department
import com.melrevia.shop.repository.IDepartmentsRepository
import com.melrevia.tracking.ITrackingController
import com.melrevia.utils.networking.Resource
import com.melrevia.webservice.interceptor.RequestDefaultsInterceptor
import com.melrevia.webservice.interceptor.StubRequestInterceptor
import com.melrevia.webview.model.ShareButtonWebEvent
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase
import com.garbelio.events.DefaultEventsEngine
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.robolectric.Shadows.shadowOf

/** The program's Application as far as its web screens need it: Firebase set up first, as MelreViaApplication does. */
open class WebApp : Application() {
    override fun onCreate() {
        super.onCreate()
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("stand-in").build())
        }
    }
}

/**
 * A screen host like the program's own (toolbar controller, navigator, notifier), recording what
 * its content asks of the toolbar.
 */
class HostActivity : AppCompatActivity(), INavigator, INotifier, IToolbarController {
    override val ctx: AppCompatActivity get() = this
    override val contentID: Int = R.id.content
    override val anchorID: Int = 0
    var shownTitle = ""
    var shownAction = ToolbarModel.Action.NONE
    var canBack = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.content })
    }

    override fun setTitle(title: String) {
        shownTitle = title
    }

    override fun setToolbarAction(action: ToolbarModel.Action) {
        shownAction = action
    }

    override fun webNavigation(canBack: Boolean) {
        this.canBack = canBack
    }
}

/** Receives what a screen hands its flow, as the program's flow coordinators do. */
class FlowRecorder(override val host: INavigator) : ICoordinator {
    val events = mutableListOf<CoordinatorEvent>()
    val errors = mutableListOf<Throwable?>()
    var stops = 0

    override fun onEvent(event: CoordinatorEvent) {
        events += event
    }

    override fun stop(args: Any?) {
        stops++
    }

    override fun onError(error: Throwable?, tracking: String): kotlinx.coroutines.Job {
        errors += error
        return kotlinx.coroutines.Job().apply { complete() }
    }
}

/** Analytics identifiers and page views, as the tracking controller keeps them (its SDKs are out of the build). */
class TrackingRecorder : ITrackingController {
    val pages = mutableListOf<Pair<String, String>>()
    override val currentScreen = ""
    override val googleAdvertiserId = "advertiser-1"
    override val advertisingTrackingEnabled = true
    override fun activateApp(application: Application) {}
    override fun initialiseTracking(activity: Activity) {}
    override fun configureCookies() {}
    override fun trackEvent(category: String, action: String, label: String) {}
    override fun trackPageNavigation(category: String, name: String) {
        pages += category to name
    }
    override fun trackProductShare(event: ShareButtonWebEvent) {}
    override fun trackCUIFlow(flow: String) {}
    override fun trackEventCUIV2(category: String, action: String, conversationalTracking: ConversationalTracking?, conversationId: String) {}
}

/** Departments known to the listing routes: the one given, reached by its own path. */
class Departments(private val known: Department? = null) : IDepartmentsRepository {
    override fun getAllDepartments(): Flow<Resource<List<Department>>> = emptyFlow()
    override suspend fun checkDepartmentLink(query: String): Department? = known?.takeIf { "/${it.url}" == query }
    override fun getDepartment(dim: String): Flow<Resource<Department?>> = emptyFlow()
}

/**
 * The program's objects behind its web screens, made as its Dagger modules make them, talking to
 * the backend stand-in.
 */
class WebGraph(val activity: HostActivity) {
    val context: Context = activity.applicationContext
    val appPrefs = PreferenceManager.getDefaultSharedPreferences(context)
    private val userPrefs = context.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE)
    private val status = ApplicationStatusModel(context, appPrefs)
    val moshi = NetModule().provideJsonParser()
    private val dispatcher = NetModule().provideWebDispatcher()
    val configuration: ConfigurationRepository = ConfigurationRepository(
        FirebaseRemoteConfigurationDataSource(), { retrofit.create(ConfigurationService::class.java) },
        ConfigurationFile(context), LocalConfiguration(context, appPrefs, status), status, moshi
    )
    val retrofit by lazy {
        NetModule().provideAPIInterface(
            NetModule().provideWebClient(StubRequestInterceptor(), RequestDefaultsInterceptor(configuration, status, dispatcher), dispatcher),
            configuration, moshi
        )
    }
    val basket = BasketRepository(retrofit.create(BasketService::class.java), userPrefs)
    val session = SessionRepository(
        retrofit.create(AccountService::class.java), configuration, userPrefs, appPrefs, basket,
        { error("no key store in these screens") }
    )
    val experiments = ExperimentationModel(FirebaseRemoteConfigurationDataSource(), appPrefs)
    val coordinator = FlowRecorder(activity)
    val notification = NotificationCoordinator(activity)
    val events = DefaultEventsEngine()
    val tracking = TrackingRecorder()
    val downloads = DownloadFileUseCase(activity)
    val permissions = PermissionRequestUseCase(activity)
    val pageEvents = PageRequestNavigationEventUseCase(events, activity)
    val jsInterface = WebViewJSInterface(events, tracking, basket, moshi)

    /** The ViewModelProvider.Factory the program's AppModule makes, over the one model a screen uses. */
    fun factory(model: () -> ViewModel) = Provider<ViewModelProvider.Factory> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = model() as T
        }
    }

    fun <T> provide(value: T) = Provider { value }

    companion object {
        /** Sets a remote feature flag the way the remote configuration delivers it. */
        fun flag(key: String, on: Boolean) {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(key to "{\"experimentationId\":\"$key\",\"isOn\":$on}"))
        }
    }
}

/** The site's address of a path, as the program's configuration builds it. */
fun site(path: String) = "https://127.0.0.1:8765/$path"

fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Waits for work that ends on another thread (a backend call) and shows up on the main thread. */
fun awaitMain(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        idle()
    }
}

/** A link the page follows, handed to the screen's page client the way the WebView hands it. */
fun WebView.follow(url: String): Boolean = shadowOf(this).webViewClient.shouldOverrideUrlLoading(this, object : WebResourceRequest {
    override fun getUrl() = url.toUri()
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
})

/** The page at this address finished loading. */
fun WebView.finish(url: String) {
    shadowOf(this).pushEntryToHistory(url)
    shadowOf(this).webViewClient.onPageFinished(this, url)
}

fun WebView.loaded(): String? = shadowOf(this).lastLoadedUrl

@Suppress("UNCHECKED_CAST")
fun WebView.bridge() = shadowOf(this).getJavascriptInterface("Android") as WebViewJSInterface

