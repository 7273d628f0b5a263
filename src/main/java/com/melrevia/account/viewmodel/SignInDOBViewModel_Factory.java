/*
 * Produces SignInDOBViewModel objects for Dagger from three providers: coordinator, notification
 * coordinator and the date-of-birth sign-in use case. get() forwards the stored providers to the
 * static provideInstance, which resolves each one and calls the constructor. create() builds the
 * factory, and newSignInDOBViewModel takes ready values instead of providers.
 */
package com.melrevia.account.viewmodel;

import com.melrevia.account.usecase.SignInWithDOBUseCase;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.coordinator.notification.INotificationCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInDOBViewModel_Factory implements Factory<SignInDOBViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<INotificationCoordinator> notificationProvider;

  private final Provider<SignInWithDOBUseCase> dobSignInUseCaseProvider;

  public SignInDOBViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<SignInWithDOBUseCase> dobSignInUseCaseProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.notificationProvider = notificationProvider;
    this.dobSignInUseCaseProvider = dobSignInUseCaseProvider;
  }

  /**
   * A separate view model is built on each call, since nothing is cached in the factory.
   */
  @Override
  public SignInDOBViewModel get() {
    return provideInstance(coordinatorProvider, notificationProvider, dobSignInUseCaseProvider);
  }

  /**
   * Resolves the coordinator, then the notification coordinator, then the use case, and passes
   * them to the constructor in that order.
   */
  public static SignInDOBViewModel provideInstance(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<SignInWithDOBUseCase> dobSignInUseCaseProvider) {
    return new SignInDOBViewModel(coordinatorProvider.get(), notificationProvider.get(), dobSignInUseCaseProvider.get());
  }

  public static SignInDOBViewModel_Factory create(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<SignInWithDOBUseCase> dobSignInUseCaseProvider) {
    return new SignInDOBViewModel_Factory(coordinatorProvider, notificationProvider, dobSignInUseCaseProvider);
  }

  /**
   * For callers that already hold the three dependencies; it performs the same construction
   * without providers.
   */
  public static SignInDOBViewModel newSignInDOBViewModel(ICoordinator coordinator,
      INotificationCoordinator notification, SignInWithDOBUseCase dobSignInUseCase) {
    return new SignInDOBViewModel(coordinator, notification, dobSignInUseCase);
  }
}
