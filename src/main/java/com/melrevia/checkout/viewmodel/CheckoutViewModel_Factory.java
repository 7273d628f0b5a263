/*
 * Builds CheckoutViewModel instances from eight dependency providers: navigation, notifications,
 * file download, permission requests, session, configuration, departments and page navigation
 * events. The providers are stored at construction. Each get call delegates to provideInstance,
 * which resolves every provider and passes the results to the view model constructor in a fixed
 * positional order. The create method wraps providers into this factory, while
 * newCheckoutViewModel takes the eight dependencies already resolved.
 */
package com.melrevia.checkout.viewmodel;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.coordinator.notification.INotificationCoordinator;
import com.melrevia.platform.download.DownloadFileUseCase;
import com.melrevia.platform.permissions.PermissionRequestUseCase;
import com.melrevia.shop.repository.IDepartmentsRepository;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<INotificationCoordinator> notificationProvider;

  private final Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<IDepartmentsRepository> departmentsRepositoryProvider;

  private final Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider;

  /**
   * Stores the providers without calling them, so constructing the factory creates no
   * dependencies.
   */
  public CheckoutViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.notificationProvider = notificationProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.permissionRequestUseCaseProvider = permissionRequestUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.departmentsRepositoryProvider = departmentsRepositoryProvider;
    this.pageRequestNavigationEventUseCaseProvider = pageRequestNavigationEventUseCaseProvider;
  }

  /**
   * Nothing is cached here: every call resolves all eight providers again and builds a new
   * CheckoutViewModel.
   */
  @Override
  public CheckoutViewModel get() {
    return provideInstance(coordinatorProvider, notificationProvider, downloadFileUseCaseProvider, permissionRequestUseCaseProvider, sessionRepositoryProvider, configurationRepositoryProvider, departmentsRepositoryProvider, pageRequestNavigationEventUseCaseProvider);
  }

  /**
   * Static so a view model can be built from providers without a factory instance. Java evaluates
   * the arguments left to right, so the providers are resolved in declaration order, matching the
   * constructor's parameter order.
   */
  public static CheckoutViewModel provideInstance(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    // If any provider's get throws, the providers before it have already been resolved, but no
    // view model is created.
    return new CheckoutViewModel(coordinatorProvider.get(), notificationProvider.get(), downloadFileUseCaseProvider.get(), permissionRequestUseCaseProvider.get(), sessionRepositoryProvider.get(), configurationRepositoryProvider.get(), departmentsRepositoryProvider.get(), pageRequestNavigationEventUseCaseProvider.get());
  }

  /**
   * Returns a factory bound to these providers. Because get re-resolves them on every call,
   * passing scoped or unscoped providers decides whether successive view models share dependency
   * instances.
   */
  public static CheckoutViewModel_Factory create(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    return new CheckoutViewModel_Factory(coordinatorProvider, notificationProvider, downloadFileUseCaseProvider, permissionRequestUseCaseProvider, sessionRepositoryProvider, configurationRepositoryProvider, departmentsRepositoryProvider, pageRequestNavigationEventUseCaseProvider);
  }

  /**
   * Skips providers entirely and builds the view model from values the caller already holds, in
   * the same order that provideInstance uses.
   */
  public static CheckoutViewModel newCheckoutViewModel(ICoordinator coordinator,
      INotificationCoordinator notification, DownloadFileUseCase downloadFileUseCase,
      PermissionRequestUseCase permissionRequestUseCase, SessionRepository sessionRepository,
      IConfigurationRepository configurationRepository,
      IDepartmentsRepository departmentsRepository,
      PageRequestNavigationEventUseCase pageRequestNavigationEventUseCase) {
    return new CheckoutViewModel(coordinator, notification, downloadFileUseCase, permissionRequestUseCase, sessionRepository, configurationRepository, departmentsRepository, pageRequestNavigationEventUseCase);
  }
}
