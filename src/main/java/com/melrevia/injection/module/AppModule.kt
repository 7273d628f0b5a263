/*
 * Wires application-wide dependencies for Dagger: the application context, two SharedPreferences
 * files, the local broadcast manager, a Google API client, configuration and session repositories,
 * crypto utilities, the ViewModel factory and a DAO. The nested ProvideBind interface, pulled in
 * through includes, maps interfaces to implementations, so consumers ask for an interface and
 * Dagger builds the concrete class. Most providers take the @AppContext context from
 * provideContext. ConfigurationRepository is created once and reached through four interfaces, so
 * tracking, onboarding, API and configuration settings share one instance.
 */
package com.melrevia.injection.module

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.appindexing.AppIndex
import com.google.android.gms.common.api.GoogleApiClient
import com.melrevia.OpenClassOnDebug
import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.service.AccountService
import com.melrevia.application.domain.ApplicationStatusModel
import com.melrevia.application.domain.IApplicationStatusModel
import com.melrevia.authentication.domain.AuthenticationStatusModel
import com.melrevia.authentication.domain.IAuthenticationStatusModel
import com.melrevia.authentication.domain.util.CipherUtils
import com.melrevia.authentication.domain.util.ICryptoUtils
import com.melrevia.base.view.ErrorFragment
import com.melrevia.basket.repository.BasketRepository
import com.melrevia.basket.repository.IBasketRepository
import com.melrevia.configuration.ConfigurationRepository
import com.melrevia.configuration.data.FirebaseRemoteConfigurationDataSource
import com.melrevia.configuration.data.IRemoteConfigurationDataSource
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.configuration.model.LocalConfiguration
import com.melrevia.configuration.service.ConfigurationFile
import com.melrevia.configuration.service.ConfigurationService
import com.melrevia.events.services.AirshipSDK
import com.melrevia.events.services.IPushNotificationsProvider
import com.melrevia.experimentation.ExperimentationModel
import com.melrevia.experimentation.IExperimentationModel
import com.melrevia.injection.qualifier.AppContext
import com.melrevia.injection.qualifier.AppPreferences
import com.melrevia.injection.qualifier.UserPreferences
import com.melrevia.model.SystemDatabase
import com.melrevia.onboarding.model.IOnBoardingModel
import com.melrevia.onboarding.repository.IOnBoardingRepository
import com.melrevia.onboarding.repository.OnBoardingRepository
import com.melrevia.search.repository.ISuggestionsRepository
import com.melrevia.search.repository.SuggestionsRepository
import com.melrevia.shop.model.DepartmentsDao
import com.melrevia.shop.repository.DepartmentRepository
import com.melrevia.shop.repository.IDepartmentsRepository
import com.melrevia.tracking.ITrackingController
import com.melrevia.tracking.ITrackingModel
import com.melrevia.tracking.TrackingController
import com.melrevia.webservice.IAPIModel
import com.melrevia.webview.CustomWebTabHandler
import com.melrevia.webview.IExternalWebContentHandler
import com.squareup.moshi.Moshi
import dagger.Binds
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import javax.inject.Provider
import javax.inject.Singleton

@OpenClassOnDebug
@Module(includes = [AppModule.ProvideBind::class])
class AppModule {

    @Provides
    @Singleton
    @AppContext
    fun provideContext(app: Application): Context {
        return app.applicationContext
    }

    @Provides
    @Singleton
    @AppPreferences
    fun provideAppPreferences(@AppContext context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    @Module
    interface ProvideBind {

        // Generates a subcomponent so ErrorFragment can receive field injection through
        // dagger.android.
        @ContributesAndroidInjector
        fun bindErrorFragment(): ErrorFragment

        @Binds
        fun provideBasketRepository(basketRepository: BasketRepository): IBasketRepository

        @Binds
        fun provideDepartmentRepository(departmentRepository: DepartmentRepository): IDepartmentsRepository

        @Binds
        fun provideOnBoardingRepository(repository: OnBoardingRepository): IOnBoardingRepository

        @Binds
        fun provideSearchSuggestionsRepository(suggestionsRepository: SuggestionsRepository): ISuggestionsRepository

        // This and the next three bindings all resolve to the single ConfigurationRepository from
        // provideConfigRepository, so they share its state.
        @Binds
        fun provideOnBoardingModel(configurationRepository: ConfigurationRepository): IOnBoardingModel

        @Binds
        fun provideTrackingModel(configurationRepository: ConfigurationRepository): ITrackingModel

        @Binds
        fun provideConfigModel(configurationRepository: ConfigurationRepository): IConfigurationRepository

        @Binds
        fun provideAPIModel(configurationRepository: ConfigurationRepository): IAPIModel

        @Binds
        fun provideExternalWebContentHandler(handler: CustomWebTabHandler): IExternalWebContentHandler

        @Binds @Singleton
        fun providePushNotificationsProvider(provider: AirshipSDK): IPushNotificationsProvider

        @Binds
        fun provideAuthenticationStatusModel(model: AuthenticationStatusModel): IAuthenticationStatusModel

        @Binds
        fun provideApplicationStatusModel(model: ApplicationStatusModel): IApplicationStatusModel

        @Binds @Singleton
        fun provideTracker(trackingController: TrackingController): ITrackingController

        @Binds @Singleton
        fun provideExperimentationModel(experimentationModel: ExperimentationModel): IExperimentationModel

        @Binds @Singleton
        fun provideRemoteConfigurationDataSource(dataSource: FirebaseRemoteConfigurationDataSource): IRemoteConfigurationDataSource
    }

    /**
     * Private file named USER_PREFERENCES, kept apart from the default file above.
     */
    @Provides @Singleton @UserPreferences
    fun provideUserPreferences(@AppContext context: Context): SharedPreferences =
        context.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideBroadcastManager(@AppContext context: Context): LocalBroadcastManager =
        LocalBroadcastManager.getInstance(context)

    /**
     * build() only creates the client with the App Indexing API registered; it is not connected
     * here, so users must connect it first.
     */
    @Provides
    @Singleton
    fun provideGoogleApiClient(@AppContext context: Context): GoogleApiClient {
        return GoogleApiClient.Builder(context)
            .addApi(AppIndex.API)
            .build()
    }

    /**
     * The Lazy defers creating ConfigurationService until the repository first calls get(), after
     * which that Lazy returns the same instance; the constructor takes dataSource before
     * configServiceLazy, unlike this parameter list.
     */
    @Provides
    @Singleton
    fun provideConfigRepository(
        configServiceLazy: Lazy<ConfigurationService>,
        dataSource: IRemoteConfigurationDataSource,
        localConfiguration: LocalConfiguration,
        configFile: ConfigurationFile,
        applicationStatusModel: ApplicationStatusModel,
        moshi: Moshi) = ConfigurationRepository(dataSource, configServiceLazy, configFile, localConfiguration,
            applicationStatusModel, moshi)

    /**
     * ConfigurationRepository receives this same LocalConfiguration instance.
     */
    @Provides
    @Singleton
    fun provideSettings(@AppContext context: Context, @AppPreferences appPreferences: SharedPreferences, applicationStatusModel: IApplicationStatusModel) =
        LocalConfiguration(context, appPreferences, applicationStatusModel)

    @Provides
    @Singleton
    fun provideCryptoUtils(): ICryptoUtils = CipherUtils(true)


    /**
     * Passes user preferences before app preferences, and the crypto utilities as Lazy so this
     * injection does not build CipherUtils until the repository calls get().
     */
    @Provides
    @Singleton
    fun provideSessionRepository(
        service: AccountService,
        configurationRepository: IConfigurationRepository,
        @UserPreferences userPreferences: SharedPreferences,
        @AppPreferences appPreferences : SharedPreferences,
        basketRepo: IBasketRepository,
        cryptoUtilsLazy: Lazy<ICryptoUtils>,
        suggestionsRepository: Lazy<ISuggestionsRepository>): SessionRepository {
        return SessionRepository(service, configurationRepository, userPreferences, appPreferences, basketRepo, cryptoUtilsLazy)
    }

    /**
     * Unscoped, so each injection gets a new factory over the same map, which Dagger fills from
     * every ViewModel class bound into it.
     */
    @Provides
    fun provideViewModelFactory(providers: Map<Class<out ViewModel>,
        @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * Looks up the provider by the exact requested class; an unregistered class makes
             * requireNotNull throw IllegalArgumentException, and the unchecked cast relies on each
             * key mapping to a provider of that same class.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T = requireNotNull(providers[modelClass]).get() as T
        }
    }

    /**
     * Unscoped: each injection asks the singleton SystemDatabase for its departments DAO.
     */
    @Provides
    fun provideDepartmentsDao(systemDatabase: SystemDatabase): DepartmentsDao = systemDatabase.getDepartmentsDao()
}
