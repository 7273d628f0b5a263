package com.melrevia.navigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melrevia.ProgramM
import com.melrevia.R
import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.usecase.SignOutUseCase
import com.melrevia.application.domain.ApplicationStatusModel
import com.melrevia.application.usecase.AppUpdateModeUseCase
import com.melrevia.application.usecase.LaunchReferrerUseCase
import com.melrevia.application.usecase.OnBoardingModeUseCase
import com.melrevia.application.usecase.UpdateRemoteConfigurationUseCase
import com.melrevia.authentication.domain.util.CipherUtils
import com.melrevia.basket.repository.BasketRepository
import com.melrevia.basket.usecase.BasketCountUseCase
import com.melrevia.configuration.data.FirebaseRemoteConfigurationDataSource
import com.melrevia.coordinator.navigation.CoordinatorEvent
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.navigation.INavigator
import com.melrevia.coordinator.notification.NotificationCoordinator
import com.melrevia.experimentation.ExperimentationModel
import com.melrevia.injection.AppInjector
import com.melrevia.navigation.usecase.ConnectionSettingsUseCase
import com.melrevia.navigation.view.DeviceInfoPopupSheet
import com.melrevia.navigation.view.DeviceInfoPopupSheet_MembersInjector
import com.melrevia.navigation.view.ErrorPromptFragment
import com.melrevia.navigation.view.ErrorPromptFragment_MembersInjector
import com.melrevia.navigation.viewmodel.DrawerNavigationViewModel
import com.melrevia.navigation.viewmodel.ErrorPromptViewModel
import com.melrevia.navigation.viewmodel.NavigationCoordinatorEvent
import com.melrevia.navigation.viewmodel.NavigationViewModel
import com.melrevia.onboarding.repository.OnBoardingRepository
import com.melrevia.promo.repository.PromoRepository
import com.melrevia.promo.usecase.PromotionCheckUseCase
import com.melrevia.search.repository.SuggestionsRepository
import com.melrevia.search.service.SearchListFile
import com.garbelio.userinterceptsystem.InterceptSystemInitUseCase
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasActivityInjector
import javax.inject.Provider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// M19: NavigationActivity joined as NavigationModule joins it (AppInjector, the activity's and its
// fragments' MembersInjectors): bottom navigation or drawer by the bottom_navigation flag, a tab
// and a deep link reach the coordinator
@RunWith(RobolectricTestRunner::class)
@Config(application = NavigationShellTest.ShellApp::class)
class NavigationShellTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = Backend.start()
        @AfterClass @JvmStatic fun stopBackend() = Backend.stop()
    }

    /** Stands where MelreViaApplication and the NavigationActivity subcomponent of DaggerAppComponent stand. */
    class ShellApp : Application(), HasActivityInjector {
        lateinit var program: ProgramM
        lateinit var recorder: Recorder

        /** Stands where MainNavigationFlowCoordinator stands: records what the shell asks of it. */
        class Recorder(override val host: INavigator) : ICoordinator {
            val events = mutableListOf<CoordinatorEvent>()
            override fun onEvent(event: CoordinatorEvent) { events += event }
        }

        override fun onCreate() {
            super.onCreate()
            // the crash-report SDK ends the process on an uncaught exception unless a handler
            // is there to pass it to: the test's own failure
            Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
            FirebaseApp.initializeApp(this)
            // what the SDK's start-up provider does on a device (the launch referrer asks it for deferred links)
            FacebookSdk.sdkInitialize(this)
            program = ProgramM(this)
            registerActivityLifecycleCallbacks(AppInjector())
        }

        private fun <T> injector(vararg bindings: Pair<Class<*>, (T) -> Unit>): DispatchingAndroidInjector<T> =
            DispatchingAndroidInjector_Factory.newInstance<T>(
                bindings.associate { (key, inject) -> key to Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<T> { AndroidInjector { inject(it) } } } },
                emptyMap()
            )

        override fun activityInjector(): AndroidInjector<Activity> =
            injector<Activity>(NavigationActivity::class.java to { inject(it as NavigationActivity) })

        private fun inject(activity: NavigationActivity) = with(program) {
            val appPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            val userPreferences = context.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE)
            val status = ApplicationStatusModel(context, appPreferences)
            val notification = NotificationCoordinator(activity)
            recorder = Recorder(activity)
            val coordinator = recorder
            val basket = BasketRepository(service(), userPreferences)
            val session = SessionRepository(service(), configuration, userPreferences, appPreferences, basket, { CipherUtils(false) })
            val promotionCheck = PromotionCheckUseCase(coordinator, PromoRepository(service()))
            val launchReferrer = LaunchReferrerUseCase(activity, eventSender, status)
            val onBoardingMode = OnBoardingModeUseCase(OnBoardingRepository(status, appPreferences, configuration))
            val updateConfiguration = UpdateRemoteConfigurationUseCase(configuration)
            val updateMode = AppUpdateModeUseCase(status, configuration, appPreferences)
            val intercepts = InterceptSystemInitUseCase(activity)
            val viewModels = mapOf<Class<out ViewModel>, () -> ViewModel>(
                NavigationViewModel::class.java to {
                    NavigationViewModel(coordinator, notification, configuration, session, BasketCountUseCase(basket), promotionCheck,
                        launchReferrer, onBoardingMode, updateConfiguration, updateMode, intercepts)
                },
                DrawerNavigationViewModel::class.java to {
                    DrawerNavigationViewModel(eventSender, SignOutUseCase(session, configuration, basket, SuggestionsRepository(service(), SearchListFile(context))),
                        BasketCountUseCase(basket), promotionCheck, coordinator, notification, configuration, session,
                        launchReferrer, onBoardingMode, updateConfiguration, updateMode, intercepts)
                },
                ErrorPromptViewModel::class.java to { ErrorPromptViewModel(errorState, ConnectionSettingsUseCase(activity)) }
            )
            val factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = requireNotNull(viewModels[modelClass]).invoke() as T
            }
            NavigationActivity_MembersInjector.injectAssetLoader(activity, assetLoader)
            NavigationActivity_MembersInjector.injectCoordinator(activity, coordinator)
            NavigationActivity_MembersInjector.injectErrorReporter(activity, errorState)
            NavigationActivity_MembersInjector.injectEventSender(activity, eventSender)
            NavigationActivity_MembersInjector.injectExperimentationModel(activity, ExperimentationModel(FirebaseRemoteConfigurationDataSource(), appPreferences))
            NavigationActivity_MembersInjector.injectNotification(activity, notification)
            NavigationActivity_MembersInjector.injectTrackingController(activity, tracking)
            NavigationActivity_MembersInjector.injectViewModelFactory(activity, factory)
            NavigationActivity_MembersInjector.injectDispatchingAndroidInjector(activity, injector<Fragment>(
                ErrorPromptFragment::class.java to { ErrorPromptFragment_MembersInjector.injectViewModelFactory(it as ErrorPromptFragment, factory) },
                DeviceInfoPopupSheet::class.java to { DeviceInfoPopupSheet_MembersInjector.injectNotification(it as DeviceInfoPopupSheet, notification) }
            ))
        }
    }

    private val app get() = org.robolectric.RuntimeEnvironment.getApplication() as ShellApp

    private fun start(bottomNavigation: String) = FirebaseRemoteConfig.getInstance()
        .setDefaultsAsync(mapOf<String, Any>("bottom_navigation" to bottomNavigation))
        .let { Robolectric.buildActivity(NavigationActivity::class.java).setup() }

    @Test
    fun bottomNavigationShellRoutesTabsAndDeepLinks() {
        val controller = start("""{"experimentationId":"nav","isOn":true}""")
        val activity = controller.get()
        val events = app.recorder.events
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        assertNotNull(bottomNavigation)
        assertNull(activity.findViewById<View>(R.id.drawer_layout))

        bottomNavigation.selectedItemId = R.id.shop
        assertTrue(NavigationCoordinatorEvent.SelectedNavigation(R.id.shop) in events)

        val link = "shopapp://shop"
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        assertTrue(NavigationCoordinatorEvent.LaunchingLink(link) in events)
    }

    @Test
    fun withoutTheFlagTheShellIsTheDrawer() {
        val activity = start("").get()
        assertNotNull(activity.findViewById<View>(R.id.drawer_layout))
        assertNull(activity.findViewById<View>(R.id.bottom_nav))
        assertEquals(R.id.content, activity.contentID)
    }
}
