/*
 * Builds SubDepartmentsViewModel instances for Dagger from six providers: coordinator, departments
 * repository, event sender, error-state reporter, tracking controller and configuration
 * repository. get() forwards the stored providers to the static provideInstance, which resolves
 * each one and passes the results to the constructor. create() only wraps providers, and
 * newSubDepartmentsViewModel builds from dependencies the caller already holds. It needs the same
 * six dependencies as the departments view model factory, but takes them in a different order.
 */
package com.melrevia.shop.viewmodel;

import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.navigation.coordinator.IErrorStateReporter;
import com.melrevia.shop.repository.IDepartmentsRepository;
import com.melrevia.tracking.ITrackingController;
import com.garbelio.events.IEventSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubDepartmentsViewModel_Factory implements Factory<SubDepartmentsViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  /**
   * The repository is the second dependency here, while the departments view model factory takes
   * it fourth. Code that builds either view model must follow its own constructor's order.
   */
  private final Provider<IDepartmentsRepository> repositoryProvider;

  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<IErrorStateReporter> errorReporterProvider;

  private final Provider<ITrackingController> trackingControllerProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  public SubDepartmentsViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<IDepartmentsRepository> repositoryProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<IErrorStateReporter> errorReporterProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.trackingControllerProvider = trackingControllerProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public SubDepartmentsViewModel get() {
    // There is no caching: every get() resolves all six providers again and returns a new view
    // model.
    return provideInstance(coordinatorProvider, repositoryProvider, eventSenderProvider, errorReporterProvider, trackingControllerProvider, configurationRepositoryProvider);
  }

  /**
   * The arguments match the SubDepartmentsViewModel constructor order: coordinator, repository,
   * event sender, error reporter, tracking controller, configuration repository. Changing that
   * constructor means updating this method, create(), the fields and newSubDepartmentsViewModel
   * together.
   */
  public static SubDepartmentsViewModel provideInstance(Provider<ICoordinator> coordinatorProvider,
      Provider<IDepartmentsRepository> repositoryProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<IErrorStateReporter> errorReporterProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider) {
    // Providers are resolved left to right as the arguments are evaluated. A provider that throws
    // stops construction before the later providers are asked.
    return new SubDepartmentsViewModel(coordinatorProvider.get(), repositoryProvider.get(), eventSenderProvider.get(), errorReporterProvider.get(), trackingControllerProvider.get(), configurationRepositoryProvider.get());
  }

  public static SubDepartmentsViewModel_Factory create(Provider<ICoordinator> coordinatorProvider,
      Provider<IDepartmentsRepository> repositoryProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<IErrorStateReporter> errorReporterProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider) {
    return new SubDepartmentsViewModel_Factory(coordinatorProvider, repositoryProvider, eventSenderProvider, errorReporterProvider, trackingControllerProvider, configurationRepositoryProvider);
  }

  /**
   * Takes concrete dependencies and touches no provider, so no scoping applies to what the caller
   * passes in.
   */
  public static SubDepartmentsViewModel newSubDepartmentsViewModel(ICoordinator coordinator,
      IDepartmentsRepository repository, IEventSender eventSender,
      IErrorStateReporter errorReporter, ITrackingController trackingController,
      IConfigurationRepository configurationRepository) {
    return new SubDepartmentsViewModel(coordinator, repository, eventSender, errorReporter, trackingController, configurationRepository);
  }
}
