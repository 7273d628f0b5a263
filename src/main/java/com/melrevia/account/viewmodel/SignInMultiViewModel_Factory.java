/*
 * Creates SignInMultiViewModel objects for Dagger from four providers: coordinator, notification
 * coordinator, session repository and the multi-account sign-in use case. The constructor and
 * create() only store the providers. get() routes through the static provideInstance, which
 * resolves each provider once per call and passes the values positionally to the constructor.
 * newSignInMultiViewModel does the same construction from values supplied directly.
 */
package com.melrevia.account.viewmodel;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.account.usecase.SignInWithMultiAccountUseCase;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.coordinator.notification.INotificationCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInMultiViewModel_Factory implements Factory<SignInMultiViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<INotificationCoordinator> notificationProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SignInWithMultiAccountUseCase> multiAccountSignInUseCaseProvider;

  /**
   * The providers are stored unresolved, so no dependency is created until get() is called.
   */
  public SignInMultiViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SignInWithMultiAccountUseCase> multiAccountSignInUseCaseProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.notificationProvider = notificationProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.multiAccountSignInUseCaseProvider = multiAccountSignInUseCaseProvider;
  }

  /**
   * Each call resolves all four providers again and returns a separate SignInMultiViewModel.
   */
  @Override
  public SignInMultiViewModel get() {
    return provideInstance(coordinatorProvider, notificationProvider, sessionRepositoryProvider, multiAccountSignInUseCaseProvider);
  }

  /**
   * The constructor receives coordinator, notification coordinator, session repository and use
   * case in that order. The providers are resolved in the same order, so a provider that fails
   * stops construction before the later ones are queried.
   */
  public static SignInMultiViewModel provideInstance(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SignInWithMultiAccountUseCase> multiAccountSignInUseCaseProvider) {
    return new SignInMultiViewModel(coordinatorProvider.get(), notificationProvider.get(), sessionRepositoryProvider.get(), multiAccountSignInUseCaseProvider.get());
  }

  public static SignInMultiViewModel_Factory create(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SignInWithMultiAccountUseCase> multiAccountSignInUseCaseProvider) {
    return new SignInMultiViewModel_Factory(coordinatorProvider, notificationProvider, sessionRepositoryProvider, multiAccountSignInUseCaseProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the four dependencies.
   */
  public static SignInMultiViewModel newSignInMultiViewModel(ICoordinator coordinator,
      INotificationCoordinator notification, SessionRepository sessionRepository,
      SignInWithMultiAccountUseCase multiAccountSignInUseCase) {
    return new SignInMultiViewModel(coordinator, notification, sessionRepository, multiAccountSignInUseCase);
  }
}
