/*
 * Sets DeviceInfoPopupSheet's notification field from a Provider of the concrete
 * NotificationCoordinator class, not the interface. The Dagger graph therefore needs a binding for
 * that exact class.
 */
package com.melrevia.navigation.view;

import com.melrevia.coordinator.notification.NotificationCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceInfoPopupSheet_MembersInjector implements MembersInjector<DeviceInfoPopupSheet> {
  private final Provider<NotificationCoordinator> notificationProvider;

  public DeviceInfoPopupSheet_MembersInjector(Provider<NotificationCoordinator> notificationProvider) {
    this.notificationProvider = notificationProvider;
  }

  public static MembersInjector<DeviceInfoPopupSheet> create(
      Provider<NotificationCoordinator> notificationProvider) {
    return new DeviceInfoPopupSheet_MembersInjector(notificationProvider);
  }

  @Override
  public void injectMembers(DeviceInfoPopupSheet instance) {
    injectNotification(instance, notificationProvider.get());
  }

  /**
   * Writes the field directly and overwrites any earlier value, including with null.
   */
  public static void injectNotification(DeviceInfoPopupSheet instance,
      NotificationCoordinator notification) {
    instance.notification = notification;
  }
}
