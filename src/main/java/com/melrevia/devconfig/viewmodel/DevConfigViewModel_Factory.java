/*
 * Builds a DevConfigViewModel from six dependencies, each obtained through a javax.inject
 * Provider. The constructor only stores the providers and does not resolve them, so nothing is
 * resolved until get() runs. get() passes the stored providers to provideInstance. provideInstance
 * calls each provider's get() once, in parameter order, and hands the results to the view model
 * constructor. create() wraps a set of providers in a new factory, while newDevConfigViewModel
 * skips providers for callers that already hold the dependencies.
 */
package com.melrevia.devconfig.viewmodel;

import android.content.SharedPreferences;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.devconfig.repository.IDevConfigRepository;
import com.melrevia.experimentation.IExperimentationModel;
import com.melrevia.tracking.ITrackingController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevConfigViewModel_Factory implements Factory<DevConfigViewModel> {
  /**
   * The providers themselves are held, not their values, so each get() of this factory asks them
   * again. Whether that yields the same object each time depends on how each provider is bound.
   */
  private final Provider<IExperimentationModel> experimentationModelProvider;

  private final Provider<SharedPreferences> appPreferencesProvider;

  private final Provider<IDevConfigRepository> repositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ITrackingController> trackingControllerProvider;

  public DevConfigViewModel_Factory(
      Provider<IExperimentationModel> experimentationModelProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<IDevConfigRepository> repositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<ITrackingController> trackingControllerProvider) {
    this.experimentationModelProvider = experimentationModelProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.trackingControllerProvider = trackingControllerProvider;
  }

  @Override
  public DevConfigViewModel get() {
    // Nothing is cached here, so every call constructs a new DevConfigViewModel.
    return provideInstance(experimentationModelProvider, appPreferencesProvider, repositoryProvider, sessionRepositoryProvider, configurationRepositoryProvider, trackingControllerProvider);
  }

  public static DevConfigViewModel provideInstance(
      Provider<IExperimentationModel> experimentationModelProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<IDevConfigRepository> repositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<ITrackingController> trackingControllerProvider) {
    // Arguments are resolved left to right. If one provider throws, the later ones are not asked
    // and no view model is built.
    return new DevConfigViewModel(experimentationModelProvider.get(), appPreferencesProvider.get(), repositoryProvider.get(), sessionRepositoryProvider.get(), configurationRepositoryProvider.get(), trackingControllerProvider.get());
  }

  public static DevConfigViewModel_Factory create(
      Provider<IExperimentationModel> experimentationModelProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<IDevConfigRepository> repositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<ITrackingController> trackingControllerProvider) {
    return new DevConfigViewModel_Factory(experimentationModelProvider, appPreferencesProvider, repositoryProvider, sessionRepositoryProvider, configurationRepositoryProvider, trackingControllerProvider);
  }

  /**
   * Makes the same constructor call without any provider lookup, and the arguments pass straight
   * through in the same order.
   */
  public static DevConfigViewModel newDevConfigViewModel(
      IExperimentationModel experimentationModel, SharedPreferences appPreferences,
      IDevConfigRepository repository, SessionRepository sessionRepository,
      IConfigurationRepository configurationRepository, ITrackingController trackingController) {
    return new DevConfigViewModel(experimentationModel, appPreferences, repository, sessionRepository, configurationRepository, trackingController);
  }
}
