/*
 * Creates SFLWebViewModel instances from seven dependencies: an ICoordinator, an
 * INotificationCoordinator, DownloadFileUseCase, PermissionRequestUseCase,
 * IConfigurationRepository, IDepartmentsRepository and PageRequestNavigationEventUseCase. The
 * factory keeps one provider per dependency. get() forwards all of them to provideInstance, which
 * resolves each one and calls the constructor. create() builds the factory from providers, while
 * newSFLWebViewModel constructs directly from resolved objects.
 */
package com.melrevia.saveforlater.viewmodel;

import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.coordinator.notification.INotificationCoordinator;
import com.melrevia.platform.download.DownloadFileUseCase;
import com.melrevia.platform.permissions.PermissionRequestUseCase;
import com.melrevia.shop.repository.IDepartmentsRepository;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SFLWebViewModel_Factory implements Factory<SFLWebViewModel> {
  /**
   * The seven-parameter list is repeated in the constructor, create, provideInstance and
   * newSFLWebViewModel in the same order. Adding a dependency means changing all four plus the
   * SFLWebViewModel constructor together, keeping the order aligned.
   */
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<INotificationCoordinator> notificationProvider;

  private final Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<IDepartmentsRepository> departmentsRepositoryProvider;

  private final Provider<PageRequestNavigationEventUseCase>
      pageRequestNavigationEventUseCaseProvider;

  public SFLWebViewModel_Factory(
      Provider<ICoordinator> coordinatorProvider,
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

  /**
   * Each call yields a new SFLWebViewModel because provideInstance always calls the constructor;
   * only the dependencies may be reused, according to their providers' bindings.
   */
  @Override
  public SFLWebViewModel get() {
    return provideInstance(
        coordinatorProvider,
        notificationProvider,
        downloadFileUseCaseProvider,
        permissionRequestUseCaseProvider,
        configurationRepositoryProvider,
        departmentsRepositoryProvider,
        pageRequestNavigationEventUseCaseProvider);
  }

  public static SFLWebViewModel provideInstance(
      Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    // Java evaluates these arguments left to right, so the coordinator provider is resolved first
    // and the navigation use case last; if any get() throws, the later providers are not called
    // and no view model is built.
    return new SFLWebViewModel(
        coordinatorProvider.get(),
        notificationProvider.get(),
        downloadFileUseCaseProvider.get(),
        permissionRequestUseCaseProvider.get(),
        configurationRepositoryProvider.get(),
        departmentsRepositoryProvider.get(),
        pageRequestNavigationEventUseCaseProvider.get());
  }

  /**
   * Holds the providers unresolved, so no dependency is created until get() is called on the
   * returned factory.
   */
  public static SFLWebViewModel_Factory create(
      Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    return new SFLWebViewModel_Factory(
        coordinatorProvider,
        notificationProvider,
        downloadFileUseCaseProvider,
        permissionRequestUseCaseProvider,
        configurationRepositoryProvider,
        departmentsRepositoryProvider,
        pageRequestNavigationEventUseCaseProvider);
  }

  /**
   * Bypasses providers entirely: callers must pass already built objects in the constructor's
   * order, and every call still creates a separate view model.
   */
  public static SFLWebViewModel newSFLWebViewModel(
      ICoordinator coordinator,
      INotificationCoordinator notification,
      DownloadFileUseCase downloadFileUseCase,
      PermissionRequestUseCase permissionRequestUseCase,
      IConfigurationRepository configurationRepository,
      IDepartmentsRepository departmentsRepository,
      PageRequestNavigationEventUseCase pageRequestNavigationEventUseCase) {
    return new SFLWebViewModel(
        coordinator,
        notification,
        downloadFileUseCase,
        permissionRequestUseCase,
        configurationRepository,
        departmentsRepository,
        pageRequestNavigationEventUseCase);
  }
}
