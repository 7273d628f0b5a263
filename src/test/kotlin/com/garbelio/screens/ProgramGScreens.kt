/*
 * Builds program G's singletons by hand, calling the same module provider methods and constructors
 * the Hilt graph uses, so tests can create view models and services without injection. The eager
 * fields are local objects; everything that needs the Retrofit instance is lazy, so it is built on
 * first access, and the chain configuration, configRepository, basket, session, sessionInterceptor
 * and analytics pulls in its own dependencies in whatever order a test touches them. Each lazy
 * instance is created once per ProgramGScreens, and close releases the in-memory database.
 */
package com.garbelio.screens

import android.content.Context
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
import com.garbelio.domain.repository.module.RepositoryModule
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.storage.ConfigurationFile
import com.garbelio.platform.injection.PlatformModule
import com.garbelio.platform.utils.network.NetworkUtils
import com.garbelio.services.config.remoteConfig.UpdateRemoteConfigurationUseCase
import com.garbelio.services.cybersecurity.AkamiSecurityProvider
import com.garbelio.services.interceptor.RequestDefaultsInterceptor
import com.garbelio.services.module.ServicesModule
import dagger.Lazy

/**
 * Program G's singletons wired as its Hilt graph wires them (module provider methods and
 * constructors), against the backend stand-in, for the tests that build its view models and
 * services by hand.
 */
class ProgramGScreens {
    val context: Context = ApplicationProvider.getApplicationContext()
    val preferences = PlatformModule.provideAppPreferences(context)
    val status = ApplicationStatusModel(context, preferences, DeviceStatusModel(context))
    val local = LocalConfiguration(context, DataModule().provideDebugMode(), preferences, status)
    /**
     * Shared by the Retrofit client and its RequestDefaultsInterceptor.
     */
    private val dispatcher = ServicesModule.provideWebDispatcher()
    val retrofit by lazy {
        ServicesModule.provideAPIInterface(
            ServicesModule.provideJsonParser(), local, dispatcher, DataModule().provideDebugMode(),
            RequestDefaultsInterceptor(status, dispatcher, local, context), status
        )
    }
    /**
     * In memory, so nothing outlives the test, and main-thread queries are allowed so queries may
     * run on the test thread.
     */
    val database = Room.inMemoryDatabaseBuilder(context, SystemDatabase::class.java).allowMainThreadQueries().build()
    val network = NetworkUtils(context)
    val errors = ErrorStateCoordinator(network)
    val userData = PlatformModule.provideUserLocalDataSource(context)
    val repositories = RepositoryModule()
    val constructorSdk = ConstructorSdk(context)
    val configuration by lazy { DomainModule.provideConfigurationStatusModel(local, ConfigurationFile(context), ServicesModule.provideJsonParser()) }
    val configRepository by lazy { repositories.provideConfigRepository(ServicesModule.provideServiceConfigService(retrofit), local, configuration) }
    val basket by lazy { BasketRepository(ServicesModule.provideBasketService(retrofit), userData) }
    val session by lazy {
        // The crypto utilities are wrapped in a dagger Lazy, so they are created only when the
        // session repository first asks for them.
        repositories.provideSessionRepository(
            ServicesModule.provideAccountService(retrofit), userData, preferences, basket,
            Lazy { repositories.provideCryptoUtils() }, AkamiSecurityProvider(), status, local
        )
    }
    /**
     * First access builds configRepository, basket and session as well, through their own lazy
     * fields.
     */
    val sessionInterceptor by lazy {
        SessionInterceptor(
            errors, basket, UpdateRemoteConfigurationUseCase(configRepository, local), local,
            session, context, status, DeviceStatusModel(context), constructorSdk
        )
    }
    val consent by lazy { OneTrustConsentManager(context, context.getString(com.garbelio.domain.R.string.consent_id), preferences, DataModule().provideDebugMode()) }
    /**
     * Touching analytics builds the Retrofit client, session, configuration and consent manager if
     * they are not built yet; the same consent manager goes to one of the SDK wrappers and to the
     * service itself.
     */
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
     * Only the database is closed; the lazy instances are simply dropped with this object.
     */
    fun close() = database.close()
}
