/*
 * Builds AppUpdateModeUseCase objects for Dagger from three providers: the application status
 * model, the configuration repository and shared preferences. create() and the constructor only
 * store the providers. Each get() resolves all three through provideInstance and constructs a new
 * use case. newAppUpdateModeUseCase skips the providers and takes ready values.
 */
package com.melrevia.application.usecase;

import android.content.SharedPreferences;

import com.melrevia.application.domain.ApplicationStatusModel;
import com.melrevia.configuration.model.IConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateModeUseCase_Factory implements Factory<AppUpdateModeUseCase> {
  /**
   * The providers are kept unresolved, so no dependency is fetched until a use case is built. All
   * three fields are final and set once.
   */
  private final Provider<ApplicationStatusModel> applicationStatusModelProvider;

  private final Provider<IConfigurationRepository> configRepositoryProvider;

  private final Provider<SharedPreferences> appPreferencesProvider;

  public AppUpdateModeUseCase_Factory(
      Provider<ApplicationStatusModel> applicationStatusModelProvider,
      Provider<IConfigurationRepository> configRepositoryProvider,
      Provider<SharedPreferences> appPreferencesProvider) {
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public AppUpdateModeUseCase get() {
    // Delegates to the static path, so the injected route and callers holding their own providers
    // share one construction step.
    return provideInstance(applicationStatusModelProvider, configRepositoryProvider, appPreferencesProvider);
  }

  public static AppUpdateModeUseCase provideInstance(
      Provider<ApplicationStatusModel> applicationStatusModelProvider,
      Provider<IConfigurationRepository> configRepositoryProvider,
      Provider<SharedPreferences> appPreferencesProvider) {
    // Java evaluates arguments left to right, so the status model is fetched first, then the
    // repository, then the preferences. A fresh use case is built on every call, even when the
    // providers hand back the same objects.
    return new AppUpdateModeUseCase(applicationStatusModelProvider.get(), configRepositoryProvider.get(), appPreferencesProvider.get());
  }

  public static AppUpdateModeUseCase_Factory create(
      Provider<ApplicationStatusModel> applicationStatusModelProvider,
      Provider<IConfigurationRepository> configRepositoryProvider,
      Provider<SharedPreferences> appPreferencesProvider) {
    return new AppUpdateModeUseCase_Factory(applicationStatusModelProvider, configRepositoryProvider, appPreferencesProvider);
  }

  public static AppUpdateModeUseCase newAppUpdateModeUseCase(
      ApplicationStatusModel applicationStatusModel, IConfigurationRepository configRepository,
      SharedPreferences appPreferences) {
    // Direct construction for callers that already hold the three values; no provider is
    // consulted.
    return new AppUpdateModeUseCase(applicationStatusModel, configRepository, appPreferences);
  }
}
