/*
 * Builds DepartmentsViewModel instances for Dagger from six providers: coordinator, event sender,
 * error-state reporter, departments repository, tracking controller and configuration repository.
 * get() hands the stored providers to the static provideInstance, which resolves each one and
 * calls the constructor with the six results. create() wraps the providers without resolving them.
 * newDepartmentsViewModel takes ready-made dependencies and calls the constructor directly, with
 * no providers involved.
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

public final class DepartmentsViewModel_Factory implements Factory<DepartmentsViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<IErrorStateReporter> errorReporterProvider;

  /**
   * The repository arrives through the IDepartmentsRepository interface, so which implementation
   * the view model gets depends on how that provider is bound.
   */
  private final Provider<IDepartmentsRepository> repositoryProvider;

  private final Provider<ITrackingController> trackingControllerProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  public DepartmentsViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<IErrorStateReporter> errorReporterProvider,
      Provider<IDepartmentsRepository> repositoryProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackingControllerProvider = trackingControllerProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public DepartmentsViewModel get() {
    // A new view model is built on every get() with no caching here. Any reuse across screens has
    // to come from the code that calls this factory.
    return provideInstance(coordinatorProvider, eventSenderProvider, errorReporterProvider, repositoryProvider, trackingControllerProvider, configurationRepositoryProvider);
  }

  /**
   * The provider arguments are listed in the same order as the DepartmentsViewModel constructor
   * parameters: coordinator, event sender, error reporter, repository, tracking controller,
   * configuration repository. If that constructor is reordered, this method, create() and the
   * field list must all follow.
   */
  public static DepartmentsViewModel provideInstance(Provider<ICoordinator> coordinatorProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<IErrorStateReporter> errorReporterProvider,
      Provider<IDepartmentsRepository> repositoryProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider) {
    // Each provider's get() runs once per call, in argument order, and its result is passed on
    // with no null check.
    return new DepartmentsViewModel(coordinatorProvider.get(), eventSenderProvider.get(), errorReporterProvider.get(), repositoryProvider.get(), trackingControllerProvider.get(), configurationRepositoryProvider.get());
  }

  public static DepartmentsViewModel_Factory create(Provider<ICoordinator> coordinatorProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<IErrorStateReporter> errorReporterProvider,
      Provider<IDepartmentsRepository> repositoryProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider) {
    return new DepartmentsViewModel_Factory(coordinatorProvider, eventSenderProvider, errorReporterProvider, repositoryProvider, trackingControllerProvider, configurationRepositoryProvider);
  }

  /**
   * No provider is touched here, so the caller decides exactly which instances the view model
   * receives.
   */
  public static DepartmentsViewModel newDepartmentsViewModel(ICoordinator coordinator,
      IEventSender eventSender, IErrorStateReporter errorReporter,
      IDepartmentsRepository repository, ITrackingController trackingController,
      IConfigurationRepository configurationRepository) {
    return new DepartmentsViewModel(coordinator, eventSender, errorReporter, repository, trackingController, configurationRepository);
  }
}
