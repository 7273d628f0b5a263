package com.garbelio

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import backend.Backend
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
import com.garbelio.domain.model.signin.SignInCredentials
import com.garbelio.domain.repository.basket.BasketRepository
import com.garbelio.domain.repository.departments.DepartmentRepository
import com.garbelio.domain.repository.help.HelpRepository
import com.garbelio.domain.repository.homescreen.HomeScreenRepository
import com.garbelio.domain.repository.module.RepositoryModule
import com.garbelio.domain.repository.offer.OffersRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.sorryPage.SorryPageRepository
import com.garbelio.domain.storage.ConfigurationFile
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.GetOfferByIDUseCase
import com.garbelio.domain.usecase.GetOffersUseCase
import com.garbelio.domain.usecase.GetSorryPageContentUseCase
import com.garbelio.domain.utils.RouteInto
import com.garbelio.platform.injection.PlatformModule
import com.garbelio.platform.navigation.SaveForLaterDestination
import com.garbelio.platform.utils.network.NetworkUtils
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource
import com.garbelio.services.config.remoteConfig.UpdateRemoteConfigurationUseCase
import com.garbelio.services.cybersecurity.AkamiSecurityProvider
import com.garbelio.services.interceptor.RequestDefaultsInterceptor
import com.garbelio.services.module.ServicesModule
import com.melrevia.utils.datetime.SystemDateTime
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * G16: links the program is opened with, through MainViewModel.processDeepLink as MainActivity
 * hands them on, with the view model built from program G's own repositories against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = PlatformModule.provideAppPreferences(context)
    private val status = ApplicationStatusModel(context, preferences, DeviceStatusModel(context))
    private val local = LocalConfiguration(context, DataModule().provideDebugMode(), preferences, status)
    private val dispatcher = ServicesModule.provideWebDispatcher()
    private val retrofit by lazy {
        ServicesModule.provideAPIInterface(
            ServicesModule.provideJsonParser(), local, dispatcher, DataModule().provideDebugMode(),
            RequestDefaultsInterceptor(status, dispatcher, local, context), status
        )
    }
    private val database = Room.inMemoryDatabaseBuilder(context, SystemDatabase::class.java).allowMainThreadQueries().build()
    private val configuration = DomainModule.provideConfigurationStatusModel(local, ConfigurationFile(context), ServicesModule.provideJsonParser())
    private val configRepository by lazy { RepositoryModule().provideConfigRepository(ServicesModule.provideServiceConfigService(retrofit), local, configuration) }
    private val userData = PlatformModule.provideUserLocalDataSource(context)
    private val basket by lazy { BasketRepository(ServicesModule.provideBasketService(retrofit), userData) }
    private val session by lazy {
        RepositoryModule().provideSessionRepository(
            ServicesModule.provideAccountService(retrofit), userData, preferences, basket,
            Lazy { RepositoryModule().provideCryptoUtils() }, AkamiSecurityProvider(), status, local
        )
    }
    private val sessionInterceptor by lazy {
        SessionInterceptor(
            ErrorStateCoordinator(NetworkUtils(context)), basket, UpdateRemoteConfigurationUseCase(configRepository, local), local,
            session, context, status, DeviceStatusModel(context), ConstructorSdk(context)
        )
    }
    private val consentManager by lazy { OneTrustConsentManager(context, context.getString(com.garbelio.domain.R.string.consent_id), preferences, DataModule().provideDebugMode()) }
    private val analyticsService by lazy {
        AnalyticsService(
            AwinAnalyticsAPI(session, ServicesModule.provideAwinApi(retrofit), preferences, status),
            RichRelevanceAPI(ServicesModule.provideRichRelevanceService(retrofit)),
            AppsFlyerAnalyticsSDK(context), CelebrusAnalyticsSDK(context, status, local, configuration),
            SolraRenAnalyticsSDK(context), FacebookAnalyticsSDK(context),
            FirebaseAnalyticsSDK(context, session, consentManager), consentManager
        )
    }
    private val offers by lazy { OffersRepository(ServicesModule.provideOffersRemoteDataSource(retrofit), userData, sessionInterceptor) }
    private val viewModel by lazy {
        MainViewModel_Factory.newInstance(
            HomeScreenRepository(ServicesModule.provideHomeScreenRemoteDataSource(retrofit), database.bannersDao, database.productGroupDao, NetworkUtils(context)),
            analyticsService, sessionInterceptor, configRepository,
            CheckPathIsDepartmentUseCase(DepartmentRepository(ServicesModule.provideDepartmentsService(retrofit), database.departmentsDao, NetworkUtils(context))),
            GetHelpContentFromIdUseCase(HelpRepository(ServicesModule.provideHelpRemoteDataSource(retrofit), configRepository)),
            RepositoryModule().provideSecureScreenRepository(),
            GetSorryPageContentUseCase(SorryPageRepository(ServicesModule.provideSorryPageRemoteDataSource(retrofit), configRepository)),
            GetOfferByIDUseCase(offers, SystemDateTime()), GetOffersUseCase(offers, SystemDateTime()),
            session, offers, status, FirebaseRemoteConfigurationDataSource()
        )
    }

    @Before
    fun startBackend() = Backend.start()

    @After
    fun close() = database.close()

    private fun routeFor(link: String): RouteInto {
        val routes = mutableListOf<RouteInto>()
        viewModel.getRouteLiveData().observeForever { routes.add(it) }
        viewModel.processDeepLink(link)
        val deadline = System.currentTimeMillis() + 10_000
        while ((routes.lastOrNull() ?: RouteInto()) == RouteInto() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return routes.lastOrNull() ?: RouteInto()
    }

    // G16
    @Test
    fun anAppLinkOpensItsTab() {
        assertEquals(RouteInto(SaveForLaterDestination.route, changeTabBuilder = true), routeFor("shopapp://savedforlater"))
    }

    // G16
    @Test
    fun aPromotionLinkOpensTheSignedInCustomersOffer() = runBlocking<Unit> {
        sessionInterceptor.createSession()
        session.standardSignIn(SignInCredentials("ada@example.com", "Passw0rd!", "AB1 2CD"))

        assertEquals(RouteInto("offers_detail_screen"), routeFor("shopapp://promotion/offer-spring"))
        assertEquals("offer-spring", offers.currentOffer?.detail?.id)
    }

    // G16, G18: the launch referrer reaches the affiliate tracker only with the user's consent
    @Test
    fun theLaunchReferrerReachesOnlyConsentedTrackers() {
        OTPublishersHeadlessSDK(context).saveConsent("Banner - Reject All")
        routeFor("shopapp://home?awc=refused")
        assertEquals("", preferences.getString("awc", ""))

        OTPublishersHeadlessSDK(context).saveConsent("Banner - Allow All")
        routeFor("shopapp://home?awc=click42")
        assertEquals("click42", preferences.getString("awc", ""))
    }
}
