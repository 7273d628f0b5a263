/*
 * Supplies SignInCredentialsViewModel instances for Dagger. Five providers are stored:
 * coordinator, notification coordinator, event sender, session repository and the credentials
 * sign-in use case. They are resolved only when get() runs, through the static provideInstance.
 * That method calls each provider's get() in parameter order and passes the results to the view
 * model's constructor. create() is the static way to build the factory, and
 * newSignInCredentialsViewModel bypasses providers for callers holding concrete values.
 */
package com.melrevia.account.viewmodel;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.account.usecase.SignInWithCredentialsUseCase;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.coordinator.notification.INotificationCoordinator;
import com.garbelio.events.IEventSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInCredentialsViewModel_Factory implements Factory<SignInCredentialsViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<INotificationCoordinator> notificationProvider;

  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SignInWithCredentialsUseCase> signInUseCaseProvider;

  /**
   * Stores the five providers without calling them; their order here is the order in which get()
   * later resolves them.
   */
  public SignInCredentialsViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SignInWithCredentialsUseCase> signInUseCaseProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.notificationProvider = notificationProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.signInUseCaseProvider = signInUseCaseProvider;
  }

  /**
   * Returns a new view model on each call, with the five dependencies resolved again from their
   * providers.
   */
  @Override
  public SignInCredentialsViewModel get() {
    return provideInstance(coordinatorProvider, notificationProvider, eventSenderProvider, sessionRepositoryProvider, signInUseCaseProvider);
  }

  /**
   * The constructor receives the dependencies positionally, so the provider order must match it.
   * For example, passing the session repository provider in the event sender slot would not
   * compile, because their types differ.
   */
  public static SignInCredentialsViewModel provideInstance(
      Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SignInWithCredentialsUseCase> signInUseCaseProvider) {
    return new SignInCredentialsViewModel(coordinatorProvider.get(), notificationProvider.get(), eventSenderProvider.get(), sessionRepositoryProvider.get(), signInUseCaseProvider.get());
  }

  public static SignInCredentialsViewModel_Factory create(
      Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SignInWithCredentialsUseCase> signInUseCaseProvider) {
    return new SignInCredentialsViewModel_Factory(coordinatorProvider, notificationProvider, eventSenderProvider, sessionRepositoryProvider, signInUseCaseProvider);
  }

  /**
   * Builds the view model from values the caller already resolved; it makes the same constructor
   * call as provideInstance.
   */
  public static SignInCredentialsViewModel newSignInCredentialsViewModel(ICoordinator coordinator,
      INotificationCoordinator notification, IEventSender eventSender,
      SessionRepository sessionRepository, SignInWithCredentialsUseCase signInUseCase) {
    return new SignInCredentialsViewModel(coordinator, notification, eventSender, sessionRepository, signInUseCase);
  }
}
