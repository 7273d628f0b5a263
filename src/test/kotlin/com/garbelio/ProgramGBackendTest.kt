/*
 * Builds the program's repositories by hand from ProgramGScreens' shared singletons and checks
 * each against Backend through the shared Retrofit instance. Backend starts before every test and
 * the Room database is closed after it, while Backend is stopped only once after the class. The
 * session objects are lazy and chained: sessionInterceptor needs session, which needs basket, and
 * all share one userData, so state that one leaves (a session, a signed-in user, remembered
 * credentials) is what the next reads within the same test.
 */
package com.garbelio

import backend.Backend
import com.garbelio.domain.DomainModule
import com.garbelio.domain.constructor.ConstructorSdk
import com.garbelio.domain.error.ErrorStateCoordinator
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.model.signin.SignInCredentials
import com.garbelio.domain.repository.basket.BasketRepository
import com.garbelio.domain.repository.departments.DepartmentRepository
import com.garbelio.domain.repository.module.RepositoryModule
import com.garbelio.domain.repository.offer.OffersRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.search.SuggestionsRepository
import com.garbelio.domain.storage.ConfigurationFile
import com.garbelio.domain.usecase.GetOffersTypeUseCase
import com.garbelio.domain.usecase.GetOffersUseCase
import com.garbelio.domain.usecase.OffersTypeModel
import com.garbelio.platform.injection.PlatformModule
import com.garbelio.platform.utils.network.NetworkUtils
import com.garbelio.services.config.remoteConfig.UpdateRemoteConfigurationUseCase
import com.garbelio.services.cybersecurity.AkamiSecurityProvider
import com.garbelio.services.module.ServicesModule
import com.melrevia.search.service.SearchListFile
import com.melrevia.utils.datetime.SystemDateTime
import com.melrevia.utils.networking.Resource
import dagger.Lazy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Program G's repositories, wired as its Hilt graph wires them, against the backend stand-in that
 * the settings point at.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramGBackendTest {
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
     * A getter rather than a copied value, so each use reads g.retrofit afresh.
     */
    private val retrofit get() = g.retrofit
    private val database = g.database

    @Before
    fun startBackend() = Backend.start()

    @After
    fun close() = database.close()

    // G3
    @Test
    fun departmentsComeFromTheBackendIntoTheRoomCache() = runBlocking {
        // The repository gets the remote service, the Room DAO and the network state; the test
        // reads the same DAO afterwards to see what was stored.
        val repository = DepartmentRepository(ServicesModule.provideDepartmentsService(retrofit), database.departmentsDao, NetworkUtils(context))

        // The flow may emit other Resource states before success; first waits for the first
        // Success, and its data is asserted non-null.
        val departments = repository.getDepartments(false).first { it is Resource.Success }.data!!

        assertEquals(listOf("Women", "Men", "Home & Garden", "Electricals", "Toys"), departments.map { it.name })
        assertTrue(departments.first().sections.flatMap { it.categories }.isNotEmpty())
        // Five names above and five rows here show the response was both returned and written to
        // Room.
        assertEquals(5, database.departmentsDao.getDepartments().first().size)
    }

    // G4
    @Test
    fun searchSuggestionsComeFromTheBackendForTheTerm() = runBlocking {
        val repository = SuggestionsRepository(ServicesModule.provideSuggestionsRemoteDataSource(retrofit), SearchListFile(context))

        // getSuggestions suspends inside runBlocking; the first suggestion's label and its .prd
        // link are what Backend returns for this term.
        val suggestions = repository.getSuggestions("wrap dress")

        assertEquals("Floral wrap dress", suggestions.first().label)
        assertTrue(suggestions.first().url.endsWith(".prd"))
    }

    // G1
    @Test
    fun theBackendsConfigurationReplacesTheBundledDefault() = runBlocking {
        val model = DomainModule.provideConfigurationStatusModel(local, ConfigurationFile(context), ServicesModule.provideJsonParser())
        // With the stored configuration deleted, the model reads its bundled default, whose slot
        // image URLs are relative paths under /images/; the update must make them absolute under
        // Backend.baseUrl().
        model.deleteConfig()
        assertTrue(model.advertisingSlots.first().imageURL.startsWith("/images/"))

        // The repository writes into model, the same instance the assertions below read.
        RepositoryModule().provideConfigRepository(ServicesModule.provideServiceConfigService(retrofit), local, model).updateConfiguration()

        assertTrue(model.advertisingSlots.first().imageURL.startsWith(Backend.baseUrl() + "images/"))
        assertEquals(Backend.baseUrl() + "basket.page", model.basketUrl)
    }

    /**
     * One user store shared by basket, session and the offers repository, so a sign-in through
     * session is seen by the others.
     */
    private val userData = PlatformModule.provideUserLocalDataSource(context)
    private val basket by lazy { BasketRepository(ServicesModule.provideBasketService(retrofit), userData) }
    private val session by lazy {
        // The crypto utilities are wrapped in Lazy, so they are only built when the repository
        // first asks for them.
        RepositoryModule().provideSessionRepository(
            ServicesModule.provideAccountService(retrofit), userData, preferences, basket,
            Lazy { RepositoryModule().provideCryptoUtils() }, AkamiSecurityProvider(), status, local
        )
    }
    /**
     * Builds its own configuration model and repository, apart from the G1 test's; being lazy, it
     * is only created in tests that touch it, after Backend has started.
     */
    private val sessionInterceptor by lazy {
        val configuration = DomainModule.provideConfigurationStatusModel(local, ConfigurationFile(context), ServicesModule.provideJsonParser())
        val configRepository = RepositoryModule().provideConfigRepository(ServicesModule.provideServiceConfigService(retrofit), local, configuration)
        SessionInterceptor(
            ErrorStateCoordinator(NetworkUtils(context)), basket, UpdateRemoteConfigurationUseCase(configRepository, local), local,
            session, context, status, DeviceStatusModel(context), ConstructorSdk(context)
        )
    }

    // G1
    @Test
    fun startingTheSessionUpdatesTheConfigurationAndOpensABackendSession() = runBlocking {
        // Once the call returns, the configuration and backend-session results are read from the
        // two state values below.
        sessionInterceptor.createSession()

        assertEquals(true, sessionInterceptor.configStatusState.value)
        assertEquals(true, sessionInterceptor.backendSessionState.value)
        // The header must carry a JSESSIONID cookie from Backend for the session to count as open.
        assertTrue(sessionInterceptor.getCookieHeader().contains("JSESSIONID="))
    }

    // G8
    @Test
    fun theSignedInCustomersOffersComeFromTheBackend() = runBlocking {
        val offers = OffersRepository(ServicesModule.provideOffersRemoteDataSource(retrofit), userData, sessionInterceptor)
        // The session must exist before sign-in, and sign-in must come before the offer use cases,
        // which read the signed-in customer.
        sessionInterceptor.createSession()
        session.standardSignIn(SignInCredentials("ada@example.com", "Passw0rd!", "AB1 2CD"))

        // Combination is the type expected for this account, and the two offer ids below are
        // asserted in Backend's order.
        assertEquals(OffersTypeModel.Combination, GetOffersTypeUseCase(offers, SystemDateTime())(forceReload = true))
        assertEquals(listOf("offer-spring", "offer-credit"), GetOffersUseCase(offers, SystemDateTime())().map { it.detail.id })
    }

    // G9
    @Test
    fun signInWithTheAccountsCredentialsStartsTheUsersSession() = runBlocking {
        // Here the basket, not sessionInterceptor, opens the session, and it must report true
        // before sign-in is tried.
        assertTrue(basket.startOrResumeSession())

        val signIn = session.standardSignIn(SignInCredentials("ada@example.com", "Passw0rd!", "AB1 2CD"))

        // Complete, with sessionStatus now LoggedIn and the account's first name, shows the whole
        // sign-in ran; the remembered pair is the email and postcode, without the password.
        assertTrue(signIn is SignInStatus.Complete)
        assertEquals("Ada", (session.sessionStatus.value as SessionStatus.LoggedIn).user.name)
        assertEquals("ada@example.com" to "AB1 2CD", userData.rememberedCredentials)
        assertTrue(session.isSignedIn())
    }
}
