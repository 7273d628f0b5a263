/*
 * Creates SearchViewModel objects from five collaborators: a navigation coordinator, an event
 * sender, a notification coordinator, a suggestions repository and a tracking controller. The
 * instance method get passes its stored providers to the static provideInstance, which resolves
 * each one and calls the constructor. create builds the factory from providers, while
 * newSearchViewModel takes resolved instances and bypasses providers entirely. All three paths
 * pass arguments in the same fixed order, and that order must match SearchViewModel's constructor.
 */
package com.melrevia.search.viewmodel;

import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.coordinator.notification.INotificationCoordinator;
import com.melrevia.search.repository.ISuggestionsRepository;
import com.melrevia.tracking.ITrackingController;
import com.garbelio.events.IEventSender;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<INotificationCoordinator> notificationProvider;

  private final Provider<ISuggestionsRepository> repositoryProvider;

  private final Provider<ITrackingController> trackingControllerProvider;

  // The constructor only stores the providers and resolves nothing. No dependency is looked up
  // until get or provideInstance runs.
  public SearchViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<ISuggestionsRepository> repositoryProvider,
      Provider<ITrackingController> trackingControllerProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.notificationProvider = notificationProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackingControllerProvider = trackingControllerProvider;
  }

  @Override
  public SearchViewModel get() {
    return provideInstance(coordinatorProvider, eventSenderProvider, notificationProvider, repositoryProvider, trackingControllerProvider);
  }

  public static SearchViewModel provideInstance(Provider<ICoordinator> coordinatorProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<ISuggestionsRepository> repositoryProvider,
      Provider<ITrackingController> trackingControllerProvider) {
    // Java evaluates arguments left to right, so the coordinator provider is queried first and the
    // tracking controller provider last. If any provider throws, no view model is created and the
    // later providers are not queried.
    return new SearchViewModel(coordinatorProvider.get(), eventSenderProvider.get(), notificationProvider.get(), repositoryProvider.get(), trackingControllerProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<ICoordinator> coordinatorProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<ISuggestionsRepository> repositoryProvider,
      Provider<ITrackingController> trackingControllerProvider) {
    return new SearchViewModel_Factory(coordinatorProvider, eventSenderProvider, notificationProvider, repositoryProvider, trackingControllerProvider);
  }

  // Takes already-resolved dependencies in the same order as provideInstance, with no provider
  // lookup.
  public static SearchViewModel newSearchViewModel(ICoordinator coordinator,
      IEventSender eventSender, INotificationCoordinator notificationCoordinator,
      ISuggestionsRepository repository, ITrackingController trackingController) {
    return new SearchViewModel(coordinator, eventSender, notificationCoordinator, repository, trackingController);
  }
}
