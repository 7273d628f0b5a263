/*
 * Builds NotificationCoordinator instances for Dagger: get() asks the stored INotifier provider
 * for a host on every call and passes it to the constructor, so each call yields a separate
 * coordinator.
 */
package com.melrevia.coordinator.notification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationCoordinator_Factory implements Factory<NotificationCoordinator> {
  private final Provider<INotifier> hostProvider;

  public NotificationCoordinator_Factory(Provider<INotifier> hostProvider) {
    this.hostProvider = hostProvider;
  }

  @Override
  public NotificationCoordinator get() {
    return provideInstance(hostProvider);
  }

  public static NotificationCoordinator provideInstance(Provider<INotifier> hostProvider) {
    return new NotificationCoordinator(hostProvider.get());
  }

  public static NotificationCoordinator_Factory create(Provider<INotifier> hostProvider) {
    return new NotificationCoordinator_Factory(hostProvider);
  }

  /**
   * Bypasses providers entirely; the caller supplies the host directly.
   */
  public static NotificationCoordinator newNotificationCoordinator(INotifier host) {
    return new NotificationCoordinator(host);
  }
}
