/*
 * Builds FingerprintPromptViewModel instances for Dagger from three providers: a coordinator, a
 * session repository and a tracking controller. get() delegates to provideInstance, which resolves
 * each provider and passes the results to the constructor in the same order. create wraps the
 * providers into a factory, and newFingerprintPromptViewModel skips providers when the caller
 * already holds the dependencies.
 */
package com.melrevia.authentication.presentation.viewmodel;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.tracking.ITrackingController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintPromptViewModel_Factory implements Factory<FingerprintPromptViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<ITrackingController> trackingControllerProvider;

  public FingerprintPromptViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ITrackingController> trackingControllerProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.trackingControllerProvider = trackingControllerProvider;
  }

  @Override
  public FingerprintPromptViewModel get() {
    return provideInstance(coordinatorProvider, sessionRepositoryProvider, trackingControllerProvider);
  }

  public static FingerprintPromptViewModel provideInstance(
      Provider<ICoordinator> coordinatorProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ITrackingController> trackingControllerProvider) {
    // Providers are resolved left to right, so if the coordinator provider throws, the other two
    // are never asked.
    return new FingerprintPromptViewModel(coordinatorProvider.get(), sessionRepositoryProvider.get(), trackingControllerProvider.get());
  }

  public static FingerprintPromptViewModel_Factory create(
      Provider<ICoordinator> coordinatorProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ITrackingController> trackingControllerProvider) {
    return new FingerprintPromptViewModel_Factory(coordinatorProvider, sessionRepositoryProvider, trackingControllerProvider);
  }

  public static FingerprintPromptViewModel newFingerprintPromptViewModel(
      ICoordinator coordinator, SessionRepository sessionRepository,
      ITrackingController trackingController) {
    return new FingerprintPromptViewModel(coordinator, sessionRepository, trackingController);
  }
}
