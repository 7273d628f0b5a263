/*
 * Builds AccountSettingsViewModel instances from six dependency providers. The constructor or
 * create only stores the providers. Each get() forwards them to provideInstance, which reads every
 * provider once and calls the view model's constructor. newAccountSettingsViewModel skips the
 * providers and takes resolved values directly.
 */
package com.melrevia.myaccount.viewmodel;

import android.content.SharedPreferences;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.account.usecase.SignOutUseCase;
import com.melrevia.authentication.domain.IAuthenticationStatusModel;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.coordinator.notification.NotificationCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingsViewModel_Factory implements Factory<AccountSettingsViewModel> {
  /**
   * The providers are stored unread, so building the factory constructs no dependency; nothing is
   * resolved until get() runs.
   */
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<NotificationCoordinator> notificationProvider;

  private final Provider<SharedPreferences> appPreferencesProvider;

  private final Provider<IAuthenticationStatusModel> authenticationStatusModelProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  public AccountSettingsViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<NotificationCoordinator> notificationProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<IAuthenticationStatusModel> authenticationStatusModelProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.notificationProvider = notificationProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.authenticationStatusModelProvider = authenticationStatusModelProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
  }

  /**
   * Returns a new view model on every call, because this factory keeps no cached instance. Two
   * get() calls read each of the six providers twice and build two separate instances.
   */
  @Override
  public AccountSettingsViewModel get() {
    return provideInstance(coordinatorProvider, notificationProvider, appPreferencesProvider, authenticationStatusModelProvider, sessionRepositoryProvider, signOutUseCaseProvider);
  }

  /**
   * Being static, this construction can run without a factory instance. Java evaluates arguments
   * left to right, so the providers are read in constructor-argument order. An exception from any
   * get() aborts the call before the view model exists.
   */
  public static AccountSettingsViewModel provideInstance(
      Provider<ICoordinator> coordinatorProvider,
      Provider<NotificationCoordinator> notificationProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<IAuthenticationStatusModel> authenticationStatusModelProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    return new AccountSettingsViewModel(coordinatorProvider.get(), notificationProvider.get(), appPreferencesProvider.get(), authenticationStatusModelProvider.get(), sessionRepositoryProvider.get(), signOutUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor: it returns a new factory holding the given providers.
   */
  public static AccountSettingsViewModel_Factory create(
      Provider<ICoordinator> coordinatorProvider,
      Provider<NotificationCoordinator> notificationProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<IAuthenticationStatusModel> authenticationStatusModelProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    return new AccountSettingsViewModel_Factory(coordinatorProvider, notificationProvider, appPreferencesProvider, authenticationStatusModelProvider, sessionRepositoryProvider, signOutUseCaseProvider);
  }

  /**
   * Passes already-resolved values straight to the constructor in the same order, with no provider
   * lookups and no null checks.
   */
  public static AccountSettingsViewModel newAccountSettingsViewModel(ICoordinator coordinator,
      NotificationCoordinator notification, SharedPreferences appPreferences,
      IAuthenticationStatusModel authenticationStatusModel,
      SessionRepository sessionRepository, SignOutUseCase signOutUseCase) {
    return new AccountSettingsViewModel(coordinator, notification, appPreferences, authenticationStatusModel, sessionRepository, signOutUseCase);
  }
}
