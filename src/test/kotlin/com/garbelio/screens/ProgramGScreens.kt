package com.garbelio.screens

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.garbelio.analytics.apis.AwinAnalyticsAPI
import com.garbelio.analytics.apis.RichRelevanceAPI
import com.garbelio.analytics.sdks.AppsFlyerAnalyticsSDK
import com.garbelio.analytics.sdks.CelebrusAnalyticsSDK
import com.garbelio.analytics.sdks.FacebookAnalyticsSDK
import com.garbelio.analytics.sdks.FirebaseAnalyticsSDK
import com.garbelio.analytics.sdks.SolraRenAnalyticsSDK
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.consent.OneTrustConsentManager
import com.garbelio.data.module.DataModule
import com.garbelio.database.SystemDatabase
import com.garbelio.domain.DomainModule
import com.garbelio.domain.constructor.ConstructorSdk
import com.garbelio.domain.error.ErrorStateCoordinator
import com.garbelio.domain.model.configuration.LocalConfiguration
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.repository.basket.BasketRepository
import com.garbelio.domain.repository.departments.DepartmentRepository
import com.garbelio.domain.repository.homescreen.HomeScreenRepository
import com.garbelio.domain.repository.module.RepositoryModule
import com.garbelio.domain.repository.offer.OffersRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.storage.ConfigurationFile
import com.garbelio.fuse.components.TVGTheme
import com.garbelio.platform.injection.PlatformModule
import com.garbelio.platform.utils.network.NetworkUtils
import com.garbelio.services.config.remoteConfig.UpdateRemoteConfigurationUseCase
import com.garbelio.services.cybersecurity.AkamiSecurityProvider
import com.garbelio.services.interceptor.RequestDefaultsInterceptor
import com.garbelio.services.module.ServicesModule
import dagger.Lazy
import org.robolectric.Robolectric

/**
 * Program G's singletons wired as its Hilt graph wires them (module provider methods and
 * constructors), against the backend stand-in, for drawing its screens with their own view models.
 */
class ProgramGScreens {
    val context: Context = ApplicationProvider.getApplicationContext()
    val preferences = PlatformModule.provideAppPreferences(context)
    val status = ApplicationStatusModel(context, preferences, DeviceStatusModel(context))
    val local = LocalConfiguration(context, DataModule().provideDebugMode(), preferences, status)
    private val dispatcher = ServicesModule.provideWebDispatcher()
    val retrofit by lazy {
        ServicesModule.provideAPIInterface(
            ServicesModule.provideJsonParser(), local, dispatcher, DataModule().provideDebugMode(),
            RequestDefaultsInterceptor(status, dispatcher, local, context), status
        )
    }
    val database = Room.inMemoryDatabaseBuilder(context, SystemDatabase::class.java).allowMainThreadQueries().build()
    val network = NetworkUtils(context)
    val errors = ErrorStateCoordinator(network)
    val userData = PlatformModule.provideUserLocalDataSource(context)
    val repositories = RepositoryModule()
    val navigation = repositories.provideNavigationRepository()
    val toolbar = repositories.provideToolbarRepository()
    val secureScreen = repositories.provideSecureScreenRepository()
    val constructorSdk = ConstructorSdk(context)
    val configuration by lazy { DomainModule.provideConfigurationStatusModel(local, ConfigurationFile(context), ServicesModule.provideJsonParser()) }
    val configRepository by lazy { repositories.provideConfigRepository(ServicesModule.provideServiceConfigService(retrofit), local, configuration) }
    val basket by lazy { BasketRepository(ServicesModule.provideBasketService(retrofit), userData) }
    val session by lazy {
        repositories.provideSessionRepository(
            ServicesModule.provideAccountService(retrofit), userData, preferences, basket,
            Lazy { repositories.provideCryptoUtils() }, AkamiSecurityProvider(), status, local
        )
    }
    val sessionInterceptor by lazy {
        SessionInterceptor(
            errors, basket, UpdateRemoteConfigurationUseCase(configRepository, local), local,
            session, context, status, DeviceStatusModel(context), constructorSdk
        )
    }
    val departments by lazy { DepartmentRepository(ServicesModule.provideDepartmentsService(retrofit), database.departmentsDao, network) }
    val homeScreen by lazy {
        HomeScreenRepository(ServicesModule.provideHomeScreenRemoteDataSource(retrofit), database.bannersDao, database.productGroupDao, network)
    }
    val offers by lazy { OffersRepository(ServicesModule.provideOffersRemoteDataSource(retrofit), userData, sessionInterceptor) }
    val consent by lazy { OneTrustConsentManager(context, context.getString(com.garbelio.domain.R.string.consent_id), preferences, DataModule().provideDebugMode()) }
    val analytics by lazy {
        AnalyticsService(
            AwinAnalyticsAPI(session, ServicesModule.provideAwinApi(retrofit), preferences, status),
            RichRelevanceAPI(ServicesModule.provideRichRelevanceService(retrofit)),
            AppsFlyerAnalyticsSDK(context),
            CelebrusAnalyticsSDK(context, status, local, configuration),
            SolraRenAnalyticsSDK(context),
            FacebookAnalyticsSDK(context),
            FirebaseAnalyticsSDK(context, session, consent),
            consent
        )
    }

    /**
     * Shows the screen in a navigation host that also holds the routes it opens, inside the modal
     * host, as the program's main screen does; the repository holds both controllers. The modal
     * routes are the modal host's destinations.
     */
    fun show(
        routes: Map<String, @Composable (NavBackStackEntry) -> Unit> = emptyMap(),
        modalRoutes: Map<String, @Composable (NavBackStackEntry) -> Unit> = emptyMap(),
        activity: Class<out ComponentActivity> = ComponentActivity::class.java,
        screen: @Composable () -> Unit
    ): ComponentActivity =
        Robolectric.buildActivity(activity).setup().get().apply {
            setContent {
                // The modal host's start route holds the main host, so the main graph is in front
                val modal: NavHostController = rememberNavController()
                navigation.modalNavController = modal
                TVGTheme {
                    NavHost(modal, startDestination = "main_screen_route") {
                        composable("main_screen_route") {
                            val controller: NavHostController = rememberNavController()
                            navigation.mainNavController = controller
                            NavHost(controller, startDestination = "screen") {
                                composable("screen") { screen() }
                                routes.forEach { (route, content) -> composable(route) { content(it) } }
                            }
                        }
                        modalRoutes.forEach { (route, content) -> composable(route) { content(it) } }
                    }
                }
            }
        }

    val route: String? get() = navigation.mainNavigationController?.currentBackStackEntry?.destination?.route

    val modalRoute: String? get() = navigation.modalNavController?.currentBackStackEntry?.destination?.route

    fun close() = database.close()

    companion object {
        const val PRODUCT_ROUTE = "product_screen?productId={productId}?productUrl={productUrl}"
    }
}
