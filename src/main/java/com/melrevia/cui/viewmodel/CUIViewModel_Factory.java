/*
 * Builds CUIViewModel instances from seven providers covering navigation coordination,
 * notifications, the CUI repository, network utilities, the session and configuration
 * repositories, and tracking. get() passes all stored providers to provideInstance. That method
 * resolves six of them immediately but wraps the network utilities provider in a Lazy, so that
 * dependency is created only when the view model first asks for it. newCUIViewModel accepts
 * resolved values, including a ready-made Lazy, and skips providers altogether.
 */
package com.melrevia.cui.viewmodel;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.coordinator.notification.INotificationCoordinator;
import com.melrevia.cui.repository.ICUIRepository;
import com.melrevia.tracking.ITrackingController;
import com.melrevia.utils.INetworkUtils;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CUIViewModel_Factory implements Factory<CUIViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<INotificationCoordinator> notificationProvider;

  private final Provider<ICUIRepository> repositoryProvider;

  /**
   * The only provider not resolved at construction; see provideInstance.
   */
  private final Provider<INetworkUtils> networkUtilsProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ITrackingController> trackingControllerProvider;

  /**
   * Stores the providers without resolving any, so building this factory does no dependency work.
   */
  public CUIViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<ICUIRepository> repositoryProvider, Provider<INetworkUtils> networkUtilsProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<ITrackingController> trackingControllerProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.notificationProvider = notificationProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.trackingControllerProvider = trackingControllerProvider;
  }

  /**
   * Each call constructs a distinct CUIViewModel; nothing is cached here.
   */
  @Override
  public CUIViewModel get() {
    return provideInstance(
        coordinatorProvider,
        notificationProvider,
        repositoryProvider,
        networkUtilsProvider,
        sessionRepositoryProvider,
        configurationRepositoryProvider,
        trackingControllerProvider);
  }

  public static CUIViewModel provideInstance(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<ICUIRepository> repositoryProvider, Provider<INetworkUtils> networkUtilsProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<ITrackingController> trackingControllerProvider) {
    // Arguments are evaluated left to right, so the coordinator is resolved first and tracking
    // last. DoubleCheck.lazy defers networkUtilsProvider.get() until the Lazy's get() is first
    // called, then returns that same instance on later calls. As a result, one view model sees a
    // single INetworkUtils even if the provider is unscoped.
    return new CUIViewModel(
        coordinatorProvider.get(),
        notificationProvider.get(),
        repositoryProvider.get(),
        DoubleCheck.lazy(networkUtilsProvider),
        sessionRepositoryProvider.get(),
        configurationRepositoryProvider.get(),
        trackingControllerProvider.get());
  }

  /**
   * Only wraps the providers; none is read here.
   */
  public static CUIViewModel_Factory create(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<ICUIRepository> repositoryProvider, Provider<INetworkUtils> networkUtilsProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<ITrackingController> trackingControllerProvider) {
    return new CUIViewModel_Factory(
        coordinatorProvider,
        notificationProvider,
        repositoryProvider,
        networkUtilsProvider,
        sessionRepositoryProvider,
        configurationRepositoryProvider,
        trackingControllerProvider);
  }

  /**
   * The caller owns the Lazy passed in, so whether networkUtils is memoized depends on how that
   * Lazy was made.
   */
  public static CUIViewModel newCUIViewModel(ICoordinator coordinator,
      INotificationCoordinator notification, ICUIRepository repository,
      Lazy<INetworkUtils> networkUtils, SessionRepository sessionRepository,
      IConfigurationRepository configurationRepository,
      ITrackingController trackingController) {
    return new CUIViewModel(
        coordinator,
        notification,
        repository,
        networkUtils,
        sessionRepository,
        configurationRepository,
        trackingController);
  }
}
