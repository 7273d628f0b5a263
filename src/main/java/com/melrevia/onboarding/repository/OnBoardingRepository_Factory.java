/*
 * Builds OnBoardingRepository instances for Dagger from three providers: an application status
 * model, shared preferences and a configuration repository. Each get() call goes through
 * provideInstance(), which pulls one value from each provider and passes them to the repository
 * constructor in that fixed order. create() wraps a set of providers in a new factory, while
 * newOnBoardingRepository() skips providers and takes already resolved values. Nothing is cached
 * here, so each get() builds a new repository.
 */
package com.melrevia.onboarding.repository;

import android.content.SharedPreferences;

import com.melrevia.application.domain.IApplicationStatusModel;
import com.melrevia.configuration.model.IConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingRepository_Factory implements Factory<OnBoardingRepository> {
  private final Provider<IApplicationStatusModel> applicationStatusModelProvider;

  private final Provider<SharedPreferences> appPreferencesProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  public OnBoardingRepository_Factory(
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider) {
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public OnBoardingRepository get() {
    return provideInstance(applicationStatusModelProvider, appPreferencesProvider, configurationRepositoryProvider);
  }

  public static OnBoardingRepository provideInstance(
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider) {
    // Providers are resolved left to right (status model, then preferences, then configuration
    // repository), so a provider that throws stops creation before the later ones are queried.
    return new OnBoardingRepository(applicationStatusModelProvider.get(), appPreferencesProvider.get(), configurationRepositoryProvider.get());
  }

  public static OnBoardingRepository_Factory create(
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider) {
    return new OnBoardingRepository_Factory(applicationStatusModelProvider, appPreferencesProvider, configurationRepositoryProvider);
  }

  /**
   * Direct path for callers that already hold all three dependencies; no provider is consulted and
   * the arguments go straight to the constructor.
   */
  public static OnBoardingRepository newOnBoardingRepository(
      IApplicationStatusModel applicationStatusModel, SharedPreferences appPreferences,
      IConfigurationRepository configurationRepository) {
    return new OnBoardingRepository(applicationStatusModel, appPreferences, configurationRepository);
  }
}
