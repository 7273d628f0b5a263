/*
 * Creates OnBoardingViewModel instances from six providers: navigation coordinator, notification
 * coordinator, event sender, onboarding repository, push notifications provider and tracking
 * controller. get() delegates to provideInstance(), which resolves every provider once and hands
 * the results to the constructor in that fixed order. create() builds the factory from providers.
 * newOnBoardingViewModel() constructs directly from resolved values. No instance is kept, so each
 * get() returns a new view model.
 */
package com.melrevia.onboarding.viewmodel;

import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.coordinator.notification.INotificationCoordinator;
import com.melrevia.events.services.IPushNotificationsProvider;
import com.melrevia.onboarding.repository.IOnBoardingRepository;
import com.melrevia.tracking.ITrackingController;
import com.garbelio.events.IEventSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingViewModel_Factory implements Factory<OnBoardingViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  /**
   * Supplies the notification coordinator, passed as the second constructor argument; not to be
   * confused with pushProvider below.
   */
  private final Provider<INotificationCoordinator> notificationProvider;

  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<IOnBoardingRepository> onBoardingRepositoryProvider;

  /**
   * Supplies the push notifications provider, passed as the fifth constructor argument.
   */
  private final Provider<IPushNotificationsProvider> pushProvider;

  private final Provider<ITrackingController> trackingControllerProvider;

  public OnBoardingViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<IOnBoardingRepository> onBoardingRepositoryProvider,
      Provider<IPushNotificationsProvider> pushProvider,
      Provider<ITrackingController> trackingControllerProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.notificationProvider = notificationProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
    this.pushProvider = pushProvider;
    this.trackingControllerProvider = trackingControllerProvider;
  }

  @Override
  public OnBoardingViewModel get() {
    return provideInstance(coordinatorProvider, notificationProvider, eventSenderProvider, onBoardingRepositoryProvider, pushProvider, trackingControllerProvider);
  }

  public static OnBoardingViewModel provideInstance(
      Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<IOnBoardingRepository> onBoardingRepositoryProvider,
      Provider<IPushNotificationsProvider> pushProvider,
      Provider<ITrackingController> trackingControllerProvider) {
    // Arguments are evaluated left to right, so if one provider throws, the providers after it are
    // never queried and no view model is built.
    return new OnBoardingViewModel(coordinatorProvider.get(), notificationProvider.get(), eventSenderProvider.get(), onBoardingRepositoryProvider.get(), pushProvider.get(), trackingControllerProvider.get());
  }

  public static OnBoardingViewModel_Factory create(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<IOnBoardingRepository> onBoardingRepositoryProvider,
      Provider<IPushNotificationsProvider> pushProvider,
      Provider<ITrackingController> trackingControllerProvider) {
    return new OnBoardingViewModel_Factory(coordinatorProvider, notificationProvider, eventSenderProvider, onBoardingRepositoryProvider, pushProvider, trackingControllerProvider);
  }

  /**
   * Bypasses providers for callers that already hold all six dependencies; the values are passed
   * through unchanged in constructor order.
   */
  public static OnBoardingViewModel newOnBoardingViewModel(ICoordinator coordinator,
      INotificationCoordinator notificationCoordinator, IEventSender eventSender,
      IOnBoardingRepository onBoardingRepository,
      IPushNotificationsProvider pushNotificationsProvider,
      ITrackingController trackingController) {
    return new OnBoardingViewModel(coordinator, notificationCoordinator, eventSender, onBoardingRepository, pushNotificationsProvider, trackingController);
  }
}
