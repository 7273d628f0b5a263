package com.melrevia.account

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.preference.PreferenceManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.garbelio.events.DefaultEventsEngine
import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.service.AccountService
import com.melrevia.account.usecase.SignInWithCredentialsUseCase
import com.melrevia.account.usecase.SignInWithDOBUseCase
import com.melrevia.account.usecase.SignInWithMultiAccountUseCase
import com.melrevia.account.usecase.SignInWithTokenUseCase
import com.melrevia.account.usecase.SignOutUseCase
import com.melrevia.account.view.LogInFragment
import com.melrevia.account.view.LogInFragment_MembersInjector
import com.melrevia.account.view.RegisterFragment
import com.melrevia.account.view.SignInCredentialsFragment
import com.melrevia.account.view.SignInCredentialsFragment_MembersInjector
import com.melrevia.account.view.SignInDOBFragment
import com.melrevia.account.view.SignInDOBFragment_MembersInjector
import com.melrevia.account.view.SignInMultiFragment
import com.melrevia.account.view.SignInMultiFragment_MembersInjector
import com.melrevia.account.view.SignInWebViewFragment
import com.melrevia.account.view.SignInWebViewFragment_MembersInjector
import com.melrevia.account.usecase.CompleteRegistrationUseCase
import com.melrevia.account.viewmodel.SignInWebViewModel
import com.melrevia.platform.download.DownloadFileUseCase
import com.melrevia.platform.permissions.PermissionRequestUseCase
import com.melrevia.shop.model.Department
import com.melrevia.shop.repository.IDepartmentsRepository
import com.melrevia.utils.networking.Resource
import com.melrevia.webview.WebViewJSInterface
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import com.melrevia.account.viewmodel.LogInViewModel
import com.melrevia.account.viewmodel.RegisterViewModel
import com.melrevia.account.viewmodel.SignInCredentialsViewModel
import com.melrevia.account.viewmodel.SignInDOBViewModel
import com.melrevia.account.viewmodel.SignInMultiViewModel
import com.melrevia.application.domain.ApplicationStatusModel
import com.melrevia.authentication.domain.util.CipherUtils
import com.melrevia.authentication.presentation.BiometricPromptFlowCoordinator
import com.melrevia.authentication.presentation.FingerprintPromptActivity
import com.melrevia.authentication.presentation.FingerprintPromptActivity_MembersInjector
import com.melrevia.authentication.presentation.fragments.FingerprintInfoFragment
import com.melrevia.authentication.presentation.fragments.FingerprintInfoFragment_MembersInjector
import com.melrevia.authentication.presentation.fragments.FingerprintPromptFragment
import com.melrevia.authentication.presentation.fragments.FingerprintPromptFragment_MembersInjector
import com.melrevia.authentication.presentation.viewmodel.FingerprintPromptViewModel
import com.melrevia.basket.repository.BasketRepository
import com.melrevia.basket.service.BasketService
import com.melrevia.configuration.ConfigurationRepository
import com.melrevia.configuration.data.FirebaseRemoteConfigurationDataSource
import com.melrevia.configuration.model.LocalConfiguration
import com.melrevia.configuration.service.ConfigurationFile
import com.melrevia.configuration.service.ConfigurationService
import com.melrevia.coordinator.navigation.LoginFlowCoordinator
import com.melrevia.coordinator.notification.NotificationCoordinator
import com.melrevia.injection.AppInjector
import com.melrevia.injection.module.NetModule
import com.melrevia.search.repository.SuggestionsRepository
import com.melrevia.search.service.SearchListFile
import com.melrevia.search.service.SuggestionsService
import com.melrevia.tracking.ITrackingController
import com.melrevia.webservice.interceptor.RequestDefaultsInterceptor
import com.melrevia.webservice.interceptor.StubRequestInterceptor
import com.melrevia.webview.model.ShareButtonWebEvent
import com.melrevia.cui.data.ConversationalTracking
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.FirebaseApp
import com.melrevia.authentication.domain.util.FingerprintUtils
import com.melrevia.authentication.presentation.dialog.FingerprintAuthenticationDialog
import com.melrevia.authentication.presentation.dialog.FingerprintAuthenticationDialog_MembersInjector
import com.melrevia.coordinator.navigation.CoordinatorEvent
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.navigation.INavigator
import com.melrevia.coordinator.notification.INotifier
import dagger.android.support.HasSupportFragmentInjector
import com.google.firebase.FirebaseOptions
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasActivityInjector
import hoststandin.AndroidKeyStoreStandIn
import javax.inject.Provider
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTabHost
import android.widget.TabHost
import android.widget.TabWidget

/**
 * Program M's account objects, joined the way its Dagger modules join them (AppModule, NetModule,
 * ServiceModule, LogInModule, FingerprintPromptModule), over the backend stand-in.
 */
class AccountGraph(val context: Context = ApplicationProvider.getApplicationContext()) {
    val appPrefs = PreferenceManager.getDefaultSharedPreferences(context)
    val userPrefs = context.getSharedPreferences(SessionRepository.USER_SHARED_PREFERENCES, Context.MODE_PRIVATE)
    val status = ApplicationStatusModel(context, appPrefs)
    val moshi = NetModule().provideJsonParser()
    val remoteFlags = FirebaseRemoteConfigurationDataSource()
    val config: ConfigurationRepository = ConfigurationRepository(
        remoteFlags, { retrofit.create(ConfigurationService::class.java) }, ConfigurationFile(context),
        LocalConfiguration(context, appPrefs, status), status, moshi
    )
    private val dispatcher = NetModule().provideWebDispatcher()
    private val client = NetModule().provideWebClient(StubRequestInterceptor(), RequestDefaultsInterceptor(config, status, dispatcher), dispatcher)
    val retrofit = NetModule().provideAPIInterface(client, config, moshi)
    val events = DefaultEventsEngine()
    val tracking = Tracking()
    val basket = BasketRepository(retrofit.create(BasketService::class.java), userPrefs)
    val crypto = CipherUtils(true)
    val session = SessionRepository(retrofit.create(AccountService::class.java), config, userPrefs, appPrefs, basket, { crypto })
    val suggestions = SuggestionsRepository(retrofit.create(SuggestionsService::class.java), SearchListFile(context))
    val signOut = SignOutUseCase(session, config, basket, suggestions)
    val tokenSignIn = SignInWithTokenUseCase(session)

    init {
        AndroidKeyStoreStandIn.install()
    }

    /** The department list is another part's (shop); web forms only ask it about gallery links. */
    object NoDepartments : IDepartmentsRepository {
        override fun getAllDepartments(): Flow<Resource<List<Department>>> = emptyFlow()
        override suspend fun checkDepartmentLink(query: String): Department? = null
        override fun getDepartment(dim: String): Flow<Resource<Department?>> = emptyFlow()
    }

    /** What the screens report to the analytics SDKs (their wrappers are another part's). */
    class Tracking : ITrackingController {
        val events = mutableListOf<String>()
        override var currentScreen = ""
        override val googleAdvertiserId = ""
        override val advertisingTrackingEnabled = false
        override fun activateApp(application: Application) {}
        override fun initialiseTracking(activity: Activity) {}
        override fun configureCookies() {}
        override fun trackEvent(category: String, action: String, label: String) { events += "$category/$action/$label" }
        override fun trackPageNavigation(category: String, name: String) { currentScreen = name }
        override fun trackProductShare(event: ShareButtonWebEvent) {}
        override fun trackCUIFlow(flow: String) {}
        override fun trackEventCUIV2(category: String, action: String, conversationalTracking: ConversationalTracking?, conversationId: String) {}
    }

    private fun factory(models: Map<Class<out ViewModel>, () -> ViewModel>) = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = requireNotNull(models[modelClass])() as T
    }

    private fun <T> injector(injectors: Map<Class<*>, (T) -> Unit>): DispatchingAndroidInjector<T> =
        DispatchingAndroidInjector_Factory.newInstance(
            injectors.mapValues { (_, inject) -> Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<T> { AndroidInjector { inject(it) } } } },
            emptyMap()
        )

    /** LogInModule's graph for one LogInActivity. */
    fun inject(activity: LogInActivity) {
        val coordinator = LoginFlowCoordinator(activity, session, config)
        val notification = NotificationCoordinator(activity)
        val models = factory(mapOf(
            LogInViewModel::class.java to { LogInViewModel(coordinator, notification, config) },
            RegisterViewModel::class.java to { RegisterViewModel(coordinator, tracking, remoteFlags, moshi) },
            SignInCredentialsViewModel::class.java to {
                SignInCredentialsViewModel(coordinator, notification, events, session, SignInWithCredentialsUseCase(session, events, appPrefs))
            },
            SignInDOBViewModel::class.java to { SignInDOBViewModel(coordinator, notification, SignInWithDOBUseCase(session, events)) },
            SignInMultiViewModel::class.java to {
                SignInMultiViewModel(coordinator, notification, session, SignInWithMultiAccountUseCase(session, events))
            },
            SignInWebViewModel::class.java to {
                SignInWebViewModel(coordinator, notification, events, CompleteRegistrationUseCase(config, session, tracking), session,
                    DownloadFileUseCase(activity), PermissionRequestUseCase(activity), config, NoDepartments,
                    PageRequestNavigationEventUseCase(events, activity))
            },
        ))
        LogInActivity_MembersInjector.injectCoordinator(activity, coordinator)
        LogInActivity_MembersInjector.injectViewModelFactory(activity, models)
        LogInActivity_MembersInjector.injectDispatchingAndroidInjector(activity, injector<Fragment>(mapOf(
            LogInFragment::class.java to {
                LogInFragment_MembersInjector.injectEventSender(it as LogInFragment, events)
                LogInFragment_MembersInjector.injectViewModelFactory(it, models)
            },
            SignInCredentialsFragment::class.java to {
                SignInCredentialsFragment_MembersInjector.injectTrackingController(it as SignInCredentialsFragment, tracking)
                SignInCredentialsFragment_MembersInjector.injectViewModelFactory(it, models)
            },
            RegisterFragment::class.java to { (it as RegisterFragment).viewModelFactory = models },
            SignInDOBFragment::class.java to { SignInDOBFragment_MembersInjector.injectViewModelFactory(it as SignInDOBFragment, models) },
            SignInMultiFragment::class.java to { SignInMultiFragment_MembersInjector.injectViewModelFactory(it as SignInMultiFragment, models) },
            SignInWebViewFragment::class.java to {
                SignInWebViewFragment_MembersInjector.create({ tracking }, { events }, { models }, { moshi },
                    { WebViewJSInterface(events, tracking, basket, moshi) }, { PageRequestNavigationEventUseCase(events, activity) })
                    .injectMembers(it as SignInWebViewFragment)
            },
        )))
    }

    /** FingerprintPromptModule's graph for one FingerprintPromptActivity. */
    fun inject(activity: FingerprintPromptActivity) {
        val coordinator = BiometricPromptFlowCoordinator(activity)
        val models = factory(mapOf(FingerprintPromptViewModel::class.java to { FingerprintPromptViewModel(coordinator, session, tracking) }))
        FingerprintPromptActivity_MembersInjector.injectCoordinator(activity, coordinator)
        FingerprintPromptActivity_MembersInjector.injectTrackingController(activity, tracking)
        FingerprintPromptActivity_MembersInjector.injectDispatchingAndroidInjector(activity, injector<Fragment>(mapOf(
            FingerprintPromptFragment::class.java to {
                FingerprintPromptFragment_MembersInjector.injectEventSender(it as FingerprintPromptFragment, events)
                FingerprintPromptFragment_MembersInjector.injectTrackingController(it, tracking)
                FingerprintPromptFragment_MembersInjector.injectViewModelFactory(it, models)
            },
            FingerprintInfoFragment::class.java to {
                FingerprintInfoFragment_MembersInjector.injectEventSender(it as FingerprintInfoFragment, events)
                FingerprintInfoFragment_MembersInjector.injectTrackingController(it, tracking)
                FingerprintInfoFragment_MembersInjector.injectViewModelFactory(it, models)
            },
        )))
    }

    /**
     * Where the program shows the fingerprint dialog (its navigation and checkout screens, whose
     * coordinators are other parts'): a screen whose coordinator records what it is told.
     */
    class DialogHost : AppCompatActivity(), HasSupportFragmentInjector, INavigator, INotifier {
        lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
        val coordinatorEvents = mutableListOf<CoordinatorEvent>()
        override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector
        override val ctx: AppCompatActivity get() = this
        override val anchorID = 0
        override val contentID = android.R.id.content
    }

    fun inject(host: DialogHost) {
        val coordinator = object : ICoordinator {
            override val host: INavigator = host
            override fun onEvent(event: CoordinatorEvent) { host.coordinatorEvents += event }
        }
        host.fragmentInjector = injector<Fragment>(mapOf(FingerprintAuthenticationDialog::class.java to {
            FingerprintAuthenticationDialog_MembersInjector.create({ config }, { session }, { tracking }, { crypto },
                { FingerprintUtils(context) }, { events }, { NotificationCoordinator(host) }, { tokenSignIn }, { coordinator })
                .injectMembers(it as FingerprintAuthenticationDialog)
        }))
    }

    /**
     * The application for screen tests: AppInjector injects each activity from [graph] (the
     * activities the program's ActivityBindingModule binds) and their Injectable fragments.
     */
    class App : Application(), HasActivityInjector {
        private val activities by lazy {
            AccountGraph(this).let { graph ->
                this.graph = graph
                graph.injector<Activity>(mapOf(
                    LogInActivity::class.java to { graph.inject(it as LogInActivity) },
                    FingerprintPromptActivity::class.java to { graph.inject(it as FingerprintPromptActivity) },
                    DialogHost::class.java to { graph.inject(it as DialogHost) },
                ))
            }
        }
        lateinit var graph: AccountGraph

        override fun activityInjector(): AndroidInjector<Activity> = activities

        override fun onCreate() {
            super.onCreate()
            // as the program's Application does first (its options come from resources there)
            if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("stand-in").setApiKey("stand-in").build())
            activities
            registerActivityLifecycleCallbacks(AppInjector())
        }
    }

    /**
     * Robolectric's TabHost shadow looks for the tab widget in the activity only, so a tab host
     * inflated by a fragment (LogInFragment's) has none until it is attached; the real TabHost
     * finds its own child.
     */
    @Implements(TabHost::class)
    class TabHostShadow : ShadowTabHost() {
        @Implementation
        override fun getTabWidget(): TabWidget = realView.findViewById(android.R.id.tabs)
    }

    companion object {
        /** Runs the main looper until [done] holds; the program's network calls run on IO threads. */
        fun waitFor(seconds: Long = 10, done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + seconds * 1000
            while (!done()) {
                check(System.currentTimeMillis() < deadline) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
