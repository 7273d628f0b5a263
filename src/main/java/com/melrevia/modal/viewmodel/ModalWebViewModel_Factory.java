/*
 * Builds ModalWebViewModel instances from seven dependencies: coordinator, notification
 * coordinator, download and permission use cases, configuration and departments repositories, and
 * the page-request navigation use case. create stores the providers. get forwards them to
 * provideInstance, which resolves every provider and calls the constructor, so each get returns a
 * new ModalWebViewModel. newModalWebViewModel builds one from values already resolved, for callers
 * that hold instances rather than providers.
 */
package com.melrevia.modal.viewmodel;

import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.coordinator.notification.INotificationCoordinator;
import com.melrevia.platform.download.DownloadFileUseCase;
import com.melrevia.platform.permissions.PermissionRequestUseCase;
import com.melrevia.shop.repository.IDepartmentsRepository;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModalWebViewModel_Factory implements Factory<ModalWebViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<INotificationCoordinator> notificationProvider;

  private final Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<IDepartmentsRepository> departmentsRepositoryProvider;

  private final Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider;

  /**
   * There is one provider per ModalWebViewModel constructor argument. This parameter order is also
   * used by create, provideInstance and newModalWebViewModel.
   */
  public ModalWebViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.notificationProvider = notificationProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.permissionRequestUseCaseProvider = permissionRequestUseCaseProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.departmentsRepositoryProvider = departmentsRepositoryProvider;
    this.pageRequestNavigationEventUseCaseProvider = pageRequestNavigationEventUseCaseProvider;
  }

  @Override
  public ModalWebViewModel get() {
    // Nothing is cached here, and every call reaches the constructor. Any reuse of a single view
    // model has to come from whatever holds this factory.
    return provideInstance(coordinatorProvider, notificationProvider, downloadFileUseCaseProvider, permissionRequestUseCaseProvider, configurationRepositoryProvider, departmentsRepositoryProvider, pageRequestNavigationEventUseCaseProvider);
  }

  public static ModalWebViewModel provideInstance(
      Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in constructor order.
    // If one get() throws, the later providers are not called and no view model is built.
    return new ModalWebViewModel(coordinatorProvider.get(), notificationProvider.get(), downloadFileUseCaseProvider.get(), permissionRequestUseCaseProvider.get(), configurationRepositoryProvider.get(), departmentsRepositoryProvider.get(), pageRequestNavigationEventUseCaseProvider.get());
  }

  public static ModalWebViewModel_Factory create(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    // Providers stay unresolved, so creating the factory builds none of the seven dependencies.
    return new ModalWebViewModel_Factory(coordinatorProvider, notificationProvider, downloadFileUseCaseProvider, permissionRequestUseCaseProvider, configurationRepositoryProvider, departmentsRepositoryProvider, pageRequestNavigationEventUseCaseProvider);
  }

  public static ModalWebViewModel newModalWebViewModel(ICoordinator coordinator,
      INotificationCoordinator notification, DownloadFileUseCase downloadFileUseCase,
      PermissionRequestUseCase permissionRequestUseCase,
      IConfigurationRepository configurationRepository,
      IDepartmentsRepository departmentsRepository,
      PageRequestNavigationEventUseCase pageRequestNavigationEventUseCase) {
    // This is the same call that provideInstance makes, minus the provider lookups. Both must
    // match the constructor order: coordinator, notification, download, permission, configuration,
    // departments, then page-request use case. ICoordinator and INotificationCoordinator are
    // distinct types, so swapping them fails to compile.
    return new ModalWebViewModel(coordinator, notification, downloadFileUseCase, permissionRequestUseCase, configurationRepository, departmentsRepository, pageRequestNavigationEventUseCase);
  }
}
