/*
 * Builds CompleteRegistrationUseCase objects for Dagger from three providers: the configuration
 * repository, the session repository and the tracking controller. get() hands the stored providers
 * to provideInstance, which reads each one and calls the constructor. create wraps providers into
 * a factory, and newCompleteRegistrationUseCase takes values that are already resolved. Nothing is
 * cached here, so each get() returns a new use case, and only what the providers return may be
 * shared.
 */
package com.melrevia.account.usecase;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.tracking.ITrackingController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompleteRegistrationUseCase_Factory implements Factory<CompleteRegistrationUseCase> {
  private final javax.inject.Provider<IConfigurationRepository> configRepositoryProvider;

  private final javax.inject.Provider<SessionRepository> sessionRepositoryProvider;

  private final javax.inject.Provider<ITrackingController> trackingControllerProvider;

  public CompleteRegistrationUseCase_Factory(
      javax.inject.Provider<IConfigurationRepository> configRepositoryProvider,
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<ITrackingController> trackingControllerProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.trackingControllerProvider = trackingControllerProvider;
  }

  @Override
  public CompleteRegistrationUseCase get() {
    // get() goes through provideInstance, so both paths build the object the same way.
    return provideInstance(configRepositoryProvider, sessionRepositoryProvider, trackingControllerProvider);
  }

  public static CompleteRegistrationUseCase provideInstance(
      javax.inject.Provider<IConfigurationRepository> configRepositoryProvider,
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<ITrackingController> trackingControllerProvider) {
    // Providers are read in argument order: configuration, session, tracking. That order decides
    // which lazily built dependency is created first, and a failure stops the later reads.
    return new CompleteRegistrationUseCase(configRepositoryProvider.get(), sessionRepositoryProvider.get(), trackingControllerProvider.get());
  }

  public static CompleteRegistrationUseCase_Factory create(
      javax.inject.Provider<IConfigurationRepository> configRepositoryProvider,
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<ITrackingController> trackingControllerProvider) {
    return new CompleteRegistrationUseCase_Factory(configRepositoryProvider, sessionRepositoryProvider, trackingControllerProvider);
  }

  public static CompleteRegistrationUseCase newCompleteRegistrationUseCase(
      IConfigurationRepository configRepository, SessionRepository sessionRepository,
      ITrackingController trackingController) {
    // Skips the providers entirely; each argument goes to the constructor exactly as given, null
    // included.
    return new CompleteRegistrationUseCase(configRepository, sessionRepository, trackingController);
  }
}
