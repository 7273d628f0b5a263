/*
 * Builds five objects that need the current Activity, each from that Activity plus services held
 * by wider components. Hilt reaches every method through a matching factory class that resolves
 * the arguments and calls the method on the single module object. No method carries a scope
 * annotation, so every injection point gets a new instance.
 */
package com.garbelio.injection.module

import android.app.Activity
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.application.usecase.IInstallReferrerUseCase
import com.garbelio.application.usecase.InstallReferrerUseCase
import com.garbelio.application.usecase.LaunchReferrerUseCase
import com.garbelio.biometrics.BiometricsAuthenticator
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.IConsentManager
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.consent.usecase.RequestUserConsentUseCase
import com.garbelio.domain.error.ConnectionSettingsUseCase
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.domain.model.application.IDeviceStatusModel
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.login.usecase.SignInWithTokenUseCase
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.interceptor.IApplicationStatusModel
import com.melrevia.authentication.domain.util.ICryptoUtils
import com.melrevia.injection.qualifier.AppPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * The use cases that act through the activity the user sees.
 */
@Module
@InstallIn(ActivityComponent::class)
object AppModule {

    /**
     * The preferences parameter matches only a SharedPreferences binding qualified with
     * AppPreferences, not an unqualified one.
     */
    @Provides
    fun provideInstallReferrerUseCase(
        activity: Activity,
        analyticsService: AnalyticsService,
        @AppPreferences appPreferences: SharedPreferences
    ): IInstallReferrerUseCase = InstallReferrerUseCase(activity, analyticsService, appPreferences)

    /**
     * Requires the host to be a FragmentActivity; any other Activity makes this cast throw
     * ClassCastException when the use case is requested.
     */
    @Provides
    fun provideRequestConsentUseCase(activity: Activity, consentManager: IConsentManager): IRequestUserConsentUseCase =
        RequestUserConsentUseCase(activity as FragmentActivity, consentManager)

    @Provides
    fun provideConnectionSettingsUseCase(activity: Activity): IConnectionSettingsUseCase = ConnectionSettingsUseCase(activity)

    /**
     * Bound as the concrete LaunchReferrerUseCase rather than an interface, so consumers must
     * inject that class.
     */
    @Provides
    fun provideLaunchReferrerUseCase(
        activity: Activity,
        analyticsService: AnalyticsService,
        statusModel: IApplicationStatusModel
    ): LaunchReferrerUseCase = LaunchReferrerUseCase(activity, analyticsService, statusModel)

    /**
     * Combines session, token sign-in, crypto, configuration and navigation services with the
     * activity; being unscoped, two injection points in one activity get two separate
     * authenticators.
     */
    @Provides
    fun provideBiometricsAuth(
        activity: Activity,
        sessionRepository: SessionRepository,
        signInWithTokenUseCase: SignInWithTokenUseCase,
        deviceStatusModel: IDeviceStatusModel,
        cryptoUtils: ICryptoUtils,
        analyticsService: AnalyticsService,
        configurationStatusModel: IConfigurationStatusModel,
        navigationRepository: INavigationRepository
    ): IBiometricsAuthenticator = BiometricsAuthenticator(
        activity, sessionRepository, signInWithTokenUseCase, deviceStatusModel, cryptoUtils,
        analyticsService, configurationStatusModel, navigationRepository
    )
}
