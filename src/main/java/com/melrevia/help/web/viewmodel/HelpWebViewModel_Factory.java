/*
 * Assembles HelpWebViewModel from eight dependencies: an ICoordinator, an
 * INotificationCoordinator, use cases for file download, permission requests and page-request
 * navigation events, and repositories for session, configuration and departments. The providers
 * are held unresolved. get() forwards them to provideInstance(), which calls each provider's get()
 * and passes the results straight into the constructor. No instance is cached, so every get()
 * yields a new view model, and each dependency's lifetime is set by its provider.
 * newHelpWebViewModel() builds from ready values, and create() only wraps providers without
 * resolving anything.
 */
package com.melrevia.help.web.viewmodel;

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

public final class HelpWebViewModel_Factory implements Factory<HelpWebViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  /**
   * Named after its role rather than its type. It feeds the constructor's second parameter, the
   * INotificationCoordinator.
   */
  private final Provider<INotificationCoordinator> notificationProvider;

  private final Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<IDepartmentsRepository> departmentsRepositoryProvider;

  /**
   * The same use case type is also injected into HelpWebViewFragment by its members injector.
   * Whether the two receive one shared object depends on how that binding is scoped.
   */
  private final Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider;

  public HelpWebViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    // Each field is final and assigned once, so a factory's providers cannot be swapped after
    // construction. To change a dependency, build a new factory through create().
    this.coordinatorProvider = coordinatorProvider;
    this.notificationProvider = notificationProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.permissionRequestUseCaseProvider = permissionRequestUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.departmentsRepositoryProvider = departmentsRepositoryProvider;
    this.pageRequestNavigationEventUseCaseProvider = pageRequestNavigationEventUseCaseProvider;
  }

  @Override
  public HelpWebViewModel get() {
    return provideInstance(coordinatorProvider, notificationProvider, downloadFileUseCaseProvider, permissionRequestUseCaseProvider, sessionRepositoryProvider, configurationRepositoryProvider, departmentsRepositoryProvider, pageRequestNavigationEventUseCaseProvider);
  }

  public static HelpWebViewModel provideInstance(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    // Arguments resolve left to right: coordinator, notification, download, permission, session,
    // configuration, departments, then the navigation use case. If one provider throws, the
    // providers before it have already been read and their results are dropped.
    return new HelpWebViewModel(coordinatorProvider.get(), notificationProvider.get(), downloadFileUseCaseProvider.get(), permissionRequestUseCaseProvider.get(), sessionRepositoryProvider.get(), configurationRepositoryProvider.get(), departmentsRepositoryProvider.get(), pageRequestNavigationEventUseCaseProvider.get());
  }

  public static HelpWebViewModel_Factory create(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    return new HelpWebViewModel_Factory(coordinatorProvider, notificationProvider, downloadFileUseCaseProvider, permissionRequestUseCaseProvider, sessionRepositoryProvider, configurationRepositoryProvider, departmentsRepositoryProvider, pageRequestNavigationEventUseCaseProvider);
  }

  /**
   * Takes resolved objects in the constructor's order and checks none of them, so a null passes
   * straight through to HelpWebViewModel.
   */
  public static HelpWebViewModel newHelpWebViewModel(ICoordinator coordinator,
      INotificationCoordinator notification, DownloadFileUseCase downloadFileUseCase,
      PermissionRequestUseCase permissionRequestUseCase,
      SessionRepository sessionRepository, IConfigurationRepository configurationRepository,
      IDepartmentsRepository departmentsRepository,
      PageRequestNavigationEventUseCase pageRequestNavigationEventUseCase) {
    return new HelpWebViewModel(coordinator, notification, downloadFileUseCase, permissionRequestUseCase, sessionRepository, configurationRepository, departmentsRepository, pageRequestNavigationEventUseCase);
  }
}
