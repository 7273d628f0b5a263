/*
 * Builds MainViewModel by hand through MainViewModel_Factory.newInstance from repositories and use
 * cases made on the shared ProgramGScreens singletons, then checks session start and deep-link
 * routing against Backend. Backend starts before each test and stops once after the class. The
 * view model and the objects that need retrofit are lazy, so they are first built inside a test
 * body, after Backend has started. startedSession and routeFor idle Robolectric's main looper in a
 * loop capped at ten seconds, then return whatever state was reached.
 */
package com.garbelio

import com.google.firebase.FirebaseApp
import android.os.Looper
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
import com.garbelio.domain.model.signin.SignInCredentials
import com.garbelio.domain.repository.departments.DepartmentRepository
import com.garbelio.domain.repository.help.HelpRepository
import com.garbelio.domain.repository.homescreen.HomeScreenRepository
import com.garbelio.domain.repository.module.RepositoryModule
import com.garbelio.domain.repository.offer.OffersRepository
import com.garbelio.domain.repository.sorryPage.SorryPageRepository
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.GetOfferByIDUseCase
import com.garbelio.domain.usecase.GetOffersUseCase
import com.garbelio.domain.usecase.GetSorryPageContentUseCase
import com.garbelio.domain.utils.RouteInto
import com.garbelio.platform.navigation.BasketDestination
import com.garbelio.platform.navigation.SaveForLaterDestination
import com.garbelio.platform.utils.network.NetworkUtils
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource
import com.garbelio.services.module.ServicesModule
import com.melrevia.utils.datetime.SystemDateTime
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Program G's main view model, built from its own repositories against the backend stand-in: the
 * session start (G1) and the links the program is opened with (G16), as MainActivity hands them on.
 */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    companion object {
        @AfterClass @JvmStatic fun stopBackend() = Backend.stop()
    }

    // the program's singletons as its Hilt graph wires them (one wiring for all program G tests)
    private val g = com.garbelio.screens.ProgramGScreens()
    private val context = g.context
    private val preferences = g.preferences
    private val status = g.status
    private val local = g.local
    /**
     * Like the other get() properties, this is read through g on each access rather than captured
     * at construction.
     */
    private val retrofit get() = g.retrofit
    private val database = g.database
    private val configuration get() = g.configuration
    private val configRepository get() = g.configRepository
    private val userData = g.userData
    private val basket get() = g.basket
    private val session get() = g.session
    private val sessionInterceptor get() = g.sessionInterceptor
    private val consentManager by lazy { OneTrustConsentManager(context, context.getString(com.garbelio.domain.R.string.consent_id), preferences, DataModule().provideDebugMode()) }
    /**
     * The same consentManager instance is handed both to FirebaseAnalyticsSDK and to
     * AnalyticsService itself.
     */
    private val analyticsService by lazy {
        AnalyticsService(
            AwinAnalyticsAPI(session, ServicesModule.provideAwinApi(retrofit), preferences, status),
            RichRelevanceAPI(ServicesModule.provideRichRelevanceService(retrofit)),
            AppsFlyerAnalyticsSDK(context), CelebrusAnalyticsSDK(context, status, local, configuration),
            SolraRenAnalyticsSDK(context), FacebookAnalyticsSDK(context),
            FirebaseAnalyticsSDK(context, session, consentManager), consentManager
        )
    }
    /**
     * One instance goes to both offer use cases and to the view model, so the promotion test can
     * read offers.currentOffer after the link is processed.
     */
    private val offers by lazy { OffersRepository(ServicesModule.provideOffersRemoteDataSource(retrofit), userData, sessionInterceptor) }
    /**
     * Built eagerly but initialised only in startedSession; the routing tests never call
     * initialise.
     */
    private val featureFlags = FirebaseRemoteConfigurationDataSource()
    private val viewModel by lazy {
        MainViewModel_Factory.newInstance(
            HomeScreenRepository(ServicesModule.provideHomeScreenRemoteDataSource(retrofit), database.bannersDao, database.productGroupDao, NetworkUtils(context)),
            analyticsService, sessionInterceptor, configRepository,
            CheckPathIsDepartmentUseCase(DepartmentRepository(ServicesModule.provideDepartmentsService(retrofit), database.departmentsDao, NetworkUtils(context))),
            GetHelpContentFromIdUseCase(HelpRepository(ServicesModule.provideHelpRemoteDataSource(retrofit), configRepository)),
            RepositoryModule().provideSecureScreenRepository(),
            GetSorryPageContentUseCase(SorryPageRepository(ServicesModule.provideSorryPageRemoteDataSource(retrofit), configRepository)),
            GetOfferByIDUseCase(offers, SystemDateTime()), GetOffersUseCase(offers, SystemDateTime()),
            session, offers, status, featureFlags
        )
    }

    @Before
    fun startBackend() = Backend.start()

    @After
    fun close() = database.close()

    /**
     * Requires the view model to still be initiating; the order is Firebase app, then feature
     * flags, then startSession.
     */
    private fun startedSession(): SessionState {
        assertTrue(viewModel.isInitiating())
        // The check skips initialising the default app again when an earlier test in the same
        // process already did.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context) // as TVGApp does first
        featureFlags.initialise()
        viewModel.startSession()
        // Each pass idles the main looper and then sleeps 20 ms, so at most about 500 passes fit
        // in 10 000 ms; the state is read even after a timeout, so the assertion reports the
        // failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.isInitiating() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.getSessionState().value
    }

    // G1
    @Test
    fun theSessionIsCreatedOnceTheBackendConfigurationAndFeatureFlagsAreReady() {
        assertEquals(SessionState.Created, startedSession())
    }

    /**
     * Collects every emitted route in a list local to this call and waits while the newest still
     * equals a default RouteInto(); a default is returned if nothing else arrives in time.
     */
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
        // a link to the site's basket page opens the basket tab (MainActivity resets the opened route)
        viewModel.resetRoute()
        // Without resetRoute, observeForever in the next routeFor would at once deliver the
        // still-current save-for-later route, and that would be returned.
        assertEquals(RouteInto(BasketDestination.route, changeTabBuilder = true), routeFor("https://www.retailer.example/basket.page"))
    }

    // G16
    @Test
    fun aPromotionLinkOpensTheSignedInCustomersOffer() = runBlocking<Unit> {
        // The session is created and the customer signed in before the link is processed, so the
        // route is worked out for a signed-in session.
        sessionInterceptor.createSession()
        session.standardSignIn(SignInCredentials("ada@example.com", "Passw0rd!", "AB1 2CD"))

        assertEquals(RouteInto("offers_detail_screen"), routeFor("shopapp://promotion/offer-spring"))
        assertEquals("offer-spring", offers.currentOffer?.detail?.id)
    }

    // G16, G18: the launch referrer reaches the affiliate tracker only with the user's consent
    @Test
    fun theLaunchReferrerReachesOnlyConsentedTrackers() {
        // Reject-all comes first, so the empty read shows the first link stored nothing; the
        // allow-all link uses a different value, so click42 can only come from the second link.
        OTPublishersHeadlessSDK(context).saveConsent("Banner - Reject All")
        routeFor("shopapp://home?awc=refused")
        assertEquals("", preferences.getString("awc", ""))

        OTPublishersHeadlessSDK(context).saveConsent("Banner - Allow All")
        routeFor("shopapp://home?awc=click42")
        assertEquals("click42", preferences.getString("awc", ""))
    }
}
