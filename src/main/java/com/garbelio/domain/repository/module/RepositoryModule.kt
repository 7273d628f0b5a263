/*
 * Hilt module in the singleton component that builds the app's repositories. Most provider methods
 * construct a concrete class and expose it through an interface, and @Singleton gives one instance
 * per application component. The nested ProvideBind interface maps two more interfaces to
 * implementations that Dagger builds through their injectable constructors. The session repository
 * is exposed only as its concrete type, so consumers must ask for SessionRepository itself.
 */
package com.garbelio.domain.repository.module

import android.content.SharedPreferences
import com.melrevia.injection.qualifier.AppPreferences
import com.garbelio.domain.repository.ISecureScreenRepository
import com.garbelio.domain.repository.SecureScreenRepository
import com.garbelio.domain.repository.basket.BasketRepository
import com.garbelio.domain.repository.config.ConfigRepository
import com.garbelio.domain.repository.modal.BottomSheetRepository
import com.garbelio.domain.repository.modal.IBottomSheetRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.navigation.NavigationRepository
import com.garbelio.domain.repository.session.IBasketRepository
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.repository.toolbar.ToolbarRepository
import com.garbelio.domain.utils.CipherUtils
import com.melrevia.authentication.domain.util.ICryptoUtils
import com.garbelio.platform.model.IUserLocalDataSource
import com.garbelio.services.authentication.IRemoteAuthentication
import com.garbelio.services.config.IConfigurationRemoteDataSource
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.services.cybersecurity.AkamiSecurityProvider
import com.garbelio.services.cybersecurity.ISecurityProvider
import com.garbelio.services.interceptor.IApplicationStatusModel
import dagger.Binds
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    @Provides
    @Singleton
    fun provideBottomSheetRepository(): IBottomSheetRepository =
        BottomSheetRepository()

    @Provides
    @Singleton
    fun provideConfigRepository(
        remoteConfigSource: IConfigurationRemoteDataSource,
        localConfiguration: ILocalConfiguration,
        config: IConfigurationStatusModel
    ): IConfigurationRepository =
        ConfigRepository(remoteConfigSource, localConfiguration, config)

    /**
     * The boolean argument is passed through as given; its meaning is defined inside CipherUtils.
     */
    @Provides
    @Singleton
    fun provideCryptoUtils(): ICryptoUtils =
        CipherUtils(true)

    @Provides
    @Singleton
    fun provideNavigationRepository(): INavigationRepository =
        NavigationRepository()

    @Provides
    @Singleton
    fun provideSecureScreenRepository(): ISecureScreenRepository =
        SecureScreenRepository()

    @Provides
    @Singleton
    fun provideSessionRepository(
        service: IRemoteAuthentication,
        userPreferences: IUserLocalDataSource,
        @AppPreferences appPreferences: SharedPreferences,
        basketRepo: IBasketRepository,
        cryptoUtilsLazy: Lazy<ICryptoUtils>,
        securityProvider: ISecurityProvider,
        applicationStatusModel: IApplicationStatusModel,
        localConfiguration: ILocalConfiguration,
    ): SessionRepository =
        SessionRepository(
            remoteAuthentication = service,
            userData = userPreferences,
            appPrefs = appPreferences,
            cryptoUtilsLazy = cryptoUtilsLazy,
            basketRepository = basketRepo,
            securityProvider = securityProvider,
            applicationStatusModel = applicationStatusModel,
            localConfiguration =localConfiguration
        )

    @Provides
    @Singleton
    fun provideToolbarRepository(): IToolbarRepository =
        ToolbarRepository()

    @InstallIn(SingletonComponent::class)
    @Module
    interface ProvideBind{
        @Binds
        fun provideBasketRepository(basketRepository: BasketRepository): IBasketRepository

        @Binds
        fun provideSecurityProvider(securityProvider: AkamiSecurityProvider): ISecurityProvider
    }
}
