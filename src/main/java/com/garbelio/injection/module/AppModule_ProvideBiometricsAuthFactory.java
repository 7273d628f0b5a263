/*
 * Defers building the biometrics authenticator: it holds a Provider for each of the eight
 * dependencies and resolves them only when get() runs, then passes the values positionally to
 * AppModule's provideBiometricsAuth. The static provideBiometricsAuth serves callers that already
 * hold the values, and create() is the static way to obtain a factory. Both paths end in the same
 * null check around the module call.
 */
package com.garbelio.injection.module;

import android.app.Activity;
import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.biometrics.IBiometricsAuthenticator;
import com.garbelio.domain.model.application.IDeviceStatusModel;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.login.usecase.SignInWithTokenUseCase;
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel;
import com.melrevia.authentication.domain.util.ICryptoUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata record that this binding is unscoped and none of its
 * parameters is qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideBiometricsAuthFactory implements Factory<IBiometricsAuthenticator> {
  // Providers, not instances, so no dependency is built when the factory is constructed; each
  // get() asks every provider again.
  private final Provider<Activity> activityProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SignInWithTokenUseCase> signInWithTokenUseCaseProvider;

  private final Provider<IDeviceStatusModel> deviceStatusModelProvider;

  private final Provider<ICryptoUtils> cryptoUtilsProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<IConfigurationStatusModel> configurationStatusModelProvider;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  // Only stores the providers; calling none of them here keeps construction cheap and free of side
  // effects.
  public AppModule_ProvideBiometricsAuthFactory(Provider<Activity> activityProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<SignInWithTokenUseCase> signInWithTokenUseCaseProvider, Provider<IDeviceStatusModel> deviceStatusModelProvider, Provider<ICryptoUtils> cryptoUtilsProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IConfigurationStatusModel> configurationStatusModelProvider, Provider<INavigationRepository> navigationRepositoryProvider) {
    this.activityProvider = activityProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.signInWithTokenUseCaseProvider = signInWithTokenUseCaseProvider;
    this.deviceStatusModelProvider = deviceStatusModelProvider;
    this.cryptoUtilsProvider = cryptoUtilsProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.configurationStatusModelProvider = configurationStatusModelProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  @Override
  public IBiometricsAuthenticator get() {
    // Resolves the eight providers in field order on every call, so each get() yields a new
    // authenticator built from whatever the providers return at that moment.
    return provideBiometricsAuth(activityProvider.get(), sessionRepositoryProvider.get(), signInWithTokenUseCaseProvider.get(), deviceStatusModelProvider.get(), cryptoUtilsProvider.get(), analyticsServiceProvider.get(), configurationStatusModelProvider.get(), navigationRepositoryProvider.get());
  }

  // Adds nothing over the constructor: there is no caching, so two calls give two independent
  // factories.
  public static AppModule_ProvideBiometricsAuthFactory create(Provider<Activity> activityProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<SignInWithTokenUseCase> signInWithTokenUseCaseProvider, Provider<IDeviceStatusModel> deviceStatusModelProvider, Provider<ICryptoUtils> cryptoUtilsProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<IConfigurationStatusModel> configurationStatusModelProvider, Provider<INavigationRepository> navigationRepositoryProvider) {
    return new AppModule_ProvideBiometricsAuthFactory(activityProvider, sessionRepositoryProvider, signInWithTokenUseCaseProvider, deviceStatusModelProvider, cryptoUtilsProvider, analyticsServiceProvider, configurationStatusModelProvider, navigationRepositoryProvider);
  }

  // Argument order mirrors AppModule.provideBiometricsAuth; all eight values are forwarded
  // unchanged.
  public static IBiometricsAuthenticator provideBiometricsAuth(Activity activity, SessionRepository sessionRepository, SignInWithTokenUseCase signInWithTokenUseCase, IDeviceStatusModel deviceStatusModel, ICryptoUtils cryptoUtils, AnalyticsService analyticsService, IConfigurationStatusModel configurationStatusModel, INavigationRepository navigationRepository) {
    // AppModule is a Kotlin object, so the call goes through its single INSTANCE;
    // checkNotNullFromProvides throws NullPointerException if the result is null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBiometricsAuth(activity, sessionRepository, signInWithTokenUseCase, deviceStatusModel, cryptoUtils, analyticsService, configurationStatusModel, navigationRepository));
  }
}
