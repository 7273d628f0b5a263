/*
 * Builds HomeScreenViewModel instances from eight providers. They cover navigation coordination,
 * the home screen repository, tracking, error reporting, experimentation, remote configuration,
 * the session and the configuration repository. get() forwards the stored providers to the static
 * provideInstance, which resolves each provider once and calls the constructor. create builds a
 * factory from providers, and newHomeScreenViewModel constructs from values already resolved.
 * Nothing is cached, so every get() builds a new view model and resolves all eight dependencies
 * again.
 */
package com.melrevia.homescreen.viewmodel;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.configuration.data.IRemoteConfigurationDataSource;
import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.experimentation.IExperimentationModel;
import com.melrevia.homescreen.repository.IHomeScreenRepository;
import com.melrevia.navigation.coordinator.IErrorStateReporter;
import com.melrevia.tracking.ITrackingController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeScreenViewModel_Factory implements Factory<HomeScreenViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  /**
   * The repository is requested through its IHomeScreenRepository interface rather than a concrete
   * class, so whichever binding supplies that interface decides what the view model receives.
   */
  private final Provider<IHomeScreenRepository> repositoryProvider;

  private final Provider<ITrackingController> trackingControllerProvider;

  private final Provider<IErrorStateReporter> errorReporterProvider;

  private final Provider<IExperimentationModel> experimentationModelProvider;

  private final Provider<IRemoteConfigurationDataSource> remoteConfigurationDataSourceProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  /**
   * Only stores the providers; none of them is called until get() runs, so building this factory
   * creates no dependency.
   */
  public HomeScreenViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<IHomeScreenRepository> repositoryProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IErrorStateReporter> errorReporterProvider,
      Provider<IExperimentationModel> experimentationModelProvider,
      Provider<IRemoteConfigurationDataSource> remoteConfigurationDataSourceProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackingControllerProvider = trackingControllerProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.experimentationModelProvider = experimentationModelProvider;
    this.remoteConfigurationDataSourceProvider = remoteConfigurationDataSourceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public HomeScreenViewModel get() {
    return provideInstance(coordinatorProvider, repositoryProvider, trackingControllerProvider, errorReporterProvider, experimentationModelProvider, remoteConfigurationDataSourceProvider, sessionRepositoryProvider, configurationRepositoryProvider);
  }

  public static HomeScreenViewModel provideInstance(
      Provider<ICoordinator> coordinatorProvider, Provider<IHomeScreenRepository> repositoryProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IErrorStateReporter> errorReporterProvider,
      Provider<IExperimentationModel> experimentationModelProvider,
      Provider<IRemoteConfigurationDataSource> remoteConfigurationDataSourceProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider) {
    // Providers are resolved left to right in constructor order. If one throws, the ones before it
    // have already been called and no view model is built. The argument order must stay in step
    // with the HomeScreenViewModel constructor signature.
    return new HomeScreenViewModel(coordinatorProvider.get(), repositoryProvider.get(), trackingControllerProvider.get(), errorReporterProvider.get(), experimentationModelProvider.get(), remoteConfigurationDataSourceProvider.get(), sessionRepositoryProvider.get(), configurationRepositoryProvider.get());
  }

  /**
   * Static entry point that builds the factory; it does the same as calling the constructor with
   * these providers.
   */
  public static HomeScreenViewModel_Factory create(
      Provider<ICoordinator> coordinatorProvider, Provider<IHomeScreenRepository> repositoryProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IErrorStateReporter> errorReporterProvider,
      Provider<IExperimentationModel> experimentationModelProvider,
      Provider<IRemoteConfigurationDataSource> remoteConfigurationDataSourceProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider) {
    return new HomeScreenViewModel_Factory(coordinatorProvider, repositoryProvider, trackingControllerProvider, errorReporterProvider, experimentationModelProvider, remoteConfigurationDataSourceProvider, sessionRepositoryProvider, configurationRepositoryProvider);
  }

  /**
   * Bypasses providers entirely, for callers that already hold all eight values; no null checks
   * are made on any of them.
   */
  public static HomeScreenViewModel newHomeScreenViewModel(ICoordinator coordinator,
      IHomeScreenRepository repository, ITrackingController trackingController,
      IErrorStateReporter errorReporter, IExperimentationModel experimentationModel,
      IRemoteConfigurationDataSource remoteConfigurationDataSource,
      SessionRepository sessionRepository, IConfigurationRepository configurationRepository) {
    return new HomeScreenViewModel(coordinator, repository, trackingController, errorReporter, experimentationModel, remoteConfigurationDataSource, sessionRepository, configurationRepository);
  }
}
