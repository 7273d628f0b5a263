/*
 * Builds LogInViewModel objects for Dagger. get() passes the three stored providers to the static
 * provideInstance. provideInstance calls get() on each provider and hands the results to the
 * constructor in coordinator, notification, configuration order. create() wraps providers into a
 * factory, and newLogInViewModel takes already resolved values and needs no providers at all.
 */
package com.melrevia.account.viewmodel;

import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.coordinator.notification.INotificationCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogInViewModel_Factory implements Factory<LogInViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<INotificationCoordinator> notificationProvider;

  private final Provider<IConfigurationRepository> configRepositoryProvider;

  public LogInViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<IConfigurationRepository> configRepositoryProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.notificationProvider = notificationProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  /**
   * Builds a new LogInViewModel on each call. The factory keeps no instance, so any reuse must
   * happen wherever the factory's result is held.
   */
  @Override
  public LogInViewModel get() {
    return provideInstance(coordinatorProvider, notificationProvider, configRepositoryProvider);
  }

  /**
   * The three get() calls happen in argument order, so the coordinator is resolved before the
   * notification coordinator and the configuration repository.
   */
  public static LogInViewModel provideInstance(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<IConfigurationRepository> configRepositoryProvider) {
    return new LogInViewModel(coordinatorProvider.get(), notificationProvider.get(), configRepositoryProvider.get());
  }

  public static LogInViewModel_Factory create(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<IConfigurationRepository> configRepositoryProvider) {
    return new LogInViewModel_Factory(coordinatorProvider, notificationProvider, configRepositoryProvider);
  }

  /**
   * Makes the same constructor call as provideInstance, but for callers that hold the dependencies
   * themselves rather than providers for them.
   */
  public static LogInViewModel newLogInViewModel(ICoordinator coordinator,
      INotificationCoordinator notification, IConfigurationRepository configRepository) {
    return new LogInViewModel(coordinator, notification, configRepository);
  }
}
