/*
 * Dagger factory that assembles a WebViewModel from six collaborators: a navigation coordinator, a
 * notification coordinator, a download use case, a permission-request use case, a configuration
 * repository and a departments repository. get() passes the stored providers to the static
 * provideInstance, which resolves every provider and calls the WebViewModel constructor.
 * newWebViewModel takes objects the caller already holds and needs no providers. All three paths
 * pass the arguments in the same order, which must match the WebViewModel constructor.
 */
package com.melrevia.webview.viewmodel;

import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.coordinator.notification.INotificationCoordinator;
import com.melrevia.platform.download.DownloadFileUseCase;
import com.melrevia.platform.permissions.PermissionRequestUseCase;
import com.melrevia.shop.repository.IDepartmentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewModel_Factory implements Factory<WebViewModel> {
  /**
   * Providers are stored unresolved. Nothing is fetched until get() runs, so each request can
   * receive fresh objects from any provider that creates new ones.
   */
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<INotificationCoordinator> notificationProvider;

  private final Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<IDepartmentsRepository> departmentsRepositoryProvider;

  public WebViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.notificationProvider = notificationProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.permissionRequestUseCaseProvider = permissionRequestUseCaseProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.departmentsRepositoryProvider = departmentsRepositoryProvider;
  }

  @Override
  public WebViewModel get() {
    // The factory holds no state besides the providers, so each get() constructs a separate
    // WebViewModel.
    return provideInstance(coordinatorProvider, notificationProvider, downloadFileUseCaseProvider, permissionRequestUseCaseProvider, configurationRepositoryProvider, departmentsRepositoryProvider);
  }

  public static WebViewModel provideInstance(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider) {
    // Java evaluates these calls left to right, in constructor-argument order. An exception from
    // any provider aborts the call before WebViewModel is constructed.
    return new WebViewModel(coordinatorProvider.get(), notificationProvider.get(), downloadFileUseCaseProvider.get(), permissionRequestUseCaseProvider.get(), configurationRepositoryProvider.get(), departmentsRepositoryProvider.get());
  }

  public static WebViewModel_Factory create(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider) {
    // Same as calling the constructor; no instance is kept or shared.
    return new WebViewModel_Factory(coordinatorProvider, notificationProvider, downloadFileUseCaseProvider, permissionRequestUseCaseProvider, configurationRepositoryProvider, departmentsRepositoryProvider);
  }

  public static WebViewModel newWebViewModel(ICoordinator coordinator,
      INotificationCoordinator notificationCoordinator,
      DownloadFileUseCase downloadFileUseCase,
      PermissionRequestUseCase permissionRequestUseCase,
      IConfigurationRepository configurationRepository,
      IDepartmentsRepository departmentsRepository) {
    // Same constructor call as provideInstance, but with objects already in hand, so no provider
    // is touched.
    return new WebViewModel(coordinator, notificationCoordinator, downloadFileUseCase, permissionRequestUseCase, configurationRepository, departmentsRepository);
  }
}
