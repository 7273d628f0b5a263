/*
 * Builds SignInWebViewModel instances for Dagger from ten dependency providers. The constructor
 * and create only store the providers, and nothing is resolved until get() runs. get() hands the
 * providers to provideInstance, which asks each one for its value once and passes the results
 * straight into the view model's constructor. newSignInWebViewModel skips providers entirely, for
 * callers that already hold all ten dependencies. The view model is never cached here, so every
 * get() call yields a new object.
 */
package com.melrevia.account.viewmodel;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.account.usecase.CompleteRegistrationUseCase;
import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.coordinator.notification.INotificationCoordinator;
import com.melrevia.platform.download.DownloadFileUseCase;
import com.melrevia.platform.permissions.PermissionRequestUseCase;
import com.melrevia.shop.repository.IDepartmentsRepository;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase;
import com.garbelio.events.IEventSender;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Because get() always constructs a new view model, any reuse of a single instance has to come
 * from whatever wraps this factory, not from the factory itself.
 */
public final class SignInWebViewModel_Factory implements Factory<SignInWebViewModel> {
  /**
   * Fields hold providers rather than resolved dependencies, so each get() asks them afresh.
   * Whether a provider returns a shared object or a new one depends on how it was bound.
   */
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<INotificationCoordinator> notificationProvider;

  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<CompleteRegistrationUseCase> completeRegistrationUseCaseProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<IDepartmentsRepository> departmentsRepositoryProvider;

  private final Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider;

  /**
   * Only stores the ten providers and never calls them, so building the factory cannot trigger
   * dependency creation or its failures. A null provider is accepted here and fails only later,
   * with a NullPointerException when provideInstance calls get() on it.
   */
  public SignInWebViewModel_Factory(
      Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<CompleteRegistrationUseCase> completeRegistrationUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.notificationProvider = notificationProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.completeRegistrationUseCaseProvider = completeRegistrationUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.permissionRequestUseCaseProvider = permissionRequestUseCaseProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.departmentsRepositoryProvider = departmentsRepositoryProvider;
    this.pageRequestNavigationEventUseCaseProvider = pageRequestNavigationEventUseCaseProvider;
  }

  @Override
  public SignInWebViewModel get() {
    // Delegates to the static provideInstance, so the construction logic exists in one place and
    // can also be used without a factory instance.
    return provideInstance(coordinatorProvider, notificationProvider, eventSenderProvider, completeRegistrationUseCaseProvider, sessionRepositoryProvider, downloadFileUseCaseProvider, permissionRequestUseCaseProvider, configurationRepositoryProvider, departmentsRepositoryProvider, pageRequestNavigationEventUseCaseProvider);
  }

  public static SignInWebViewModel provideInstance(
      Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<CompleteRegistrationUseCase> completeRegistrationUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    // Providers are resolved left to right, in constructor-argument order. If, say, the fifth
    // provider throws, the first four dependencies have already been resolved and no view model is
    // built. The argument order must match the SignInWebViewModel constructor parameters position
    // for position.
    return new SignInWebViewModel(coordinatorProvider.get(), notificationProvider.get(), eventSenderProvider.get(), completeRegistrationUseCaseProvider.get(), sessionRepositoryProvider.get(), downloadFileUseCaseProvider.get(), permissionRequestUseCaseProvider.get(), configurationRepositoryProvider.get(), departmentsRepositoryProvider.get(), pageRequestNavigationEventUseCaseProvider.get());
  }

  /**
   * Static entry point for wiring code to obtain a factory. It is equivalent to the public
   * constructor and likewise resolves nothing.
   */
  public static SignInWebViewModel_Factory create(
      Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<CompleteRegistrationUseCase> completeRegistrationUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    return new SignInWebViewModel_Factory(coordinatorProvider, notificationProvider, eventSenderProvider, completeRegistrationUseCaseProvider, sessionRepositoryProvider, downloadFileUseCaseProvider, permissionRequestUseCaseProvider, configurationRepositoryProvider, departmentsRepositoryProvider, pageRequestNavigationEventUseCaseProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies, with no provider lookups. Values,
   * including nulls, are passed to the constructor unchanged, so any checking is left to
   * SignInWebViewModel.
   */
  public static SignInWebViewModel newSignInWebViewModel(ICoordinator coordinator,
      INotificationCoordinator notificationCoordinator, IEventSender sender,
      CompleteRegistrationUseCase cruc, SessionRepository sessionRepository,
      DownloadFileUseCase dfuc, PermissionRequestUseCase pruc,
      IConfigurationRepository configurationRepository, IDepartmentsRepository departmentsRepository,
      PageRequestNavigationEventUseCase prneuc) {
    return new SignInWebViewModel(coordinator, notificationCoordinator, sender, cruc, sessionRepository, dfuc, pruc, configurationRepository, departmentsRepository, prneuc);
  }
}
