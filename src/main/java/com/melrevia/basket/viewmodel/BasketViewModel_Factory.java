/*
 * Builds BasketViewModel instances for Dagger from ten providers. They cover the navigation and
 * notification coordinators, the basket count use case, experimentation, configuration, file
 * download, permission requests, session, departments and page-request navigation. get() hands all
 * stored providers to provideInstance, which resolves each one and calls the constructor. create
 * builds the factory from providers, and newBasketViewModel builds the view model from ready
 * values. The constructor, provideInstance, create and newBasketViewModel all list the
 * dependencies in one order, and that order must match the BasketViewModel constructor.
 */
package com.melrevia.basket.viewmodel;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.basket.usecase.BasketCountUseCase;
import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.coordinator.notification.INotificationCoordinator;
import com.melrevia.experimentation.IExperimentationModel;
import com.melrevia.platform.download.DownloadFileUseCase;
import com.melrevia.platform.permissions.PermissionRequestUseCase;
import com.melrevia.shop.repository.IDepartmentsRepository;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketViewModel_Factory implements Factory<BasketViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  /**
   * Supplies the INotificationCoordinator that is passed second to the constructor;
   * newBasketViewModel names the same value notificationCoordinator.
   */
  private final Provider<INotificationCoordinator> notificationProvider;

  private final Provider<BasketCountUseCase> basketCountUseCaseProvider;

  private final Provider<IExperimentationModel> experimentationModelProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<IDepartmentsRepository> departmentsRepositoryProvider;

  /**
   * Supplies the PageRequestNavigationEventUseCase, the last constructor argument;
   * BasketFragment_MembersInjector injects a use case of the same type into the fragment.
   */
  private final Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider;

  /**
   * Stores the providers without resolving any, so building the factory creates no dependency;
   * resolution waits until get() is called.
   */
  public BasketViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<BasketCountUseCase> basketCountUseCaseProvider,
      Provider<IExperimentationModel> experimentationModelProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.notificationProvider = notificationProvider;
    this.basketCountUseCaseProvider = basketCountUseCaseProvider;
    this.experimentationModelProvider = experimentationModelProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.permissionRequestUseCaseProvider = permissionRequestUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.departmentsRepositoryProvider = departmentsRepositoryProvider;
    this.pageRequestNavigationEventUseCaseProvider = pageRequestNavigationEventUseCaseProvider;
  }

  @Override
  public BasketViewModel get() {
    // Every call passes the same ten providers and so yields a new BasketViewModel; whether its
    // dependencies are shared across calls depends on the providers' own scoping.
    return provideInstance(coordinatorProvider, notificationProvider, basketCountUseCaseProvider, experimentationModelProvider, configurationRepositoryProvider, downloadFileUseCaseProvider, permissionRequestUseCaseProvider, sessionRepositoryProvider, departmentsRepositoryProvider, pageRequestNavigationEventUseCaseProvider);
  }

  public static BasketViewModel provideInstance(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<BasketCountUseCase> basketCountUseCaseProvider,
      Provider<IExperimentationModel> experimentationModelProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    // Providers are resolved left to right in constructor order, coordinator first and
    // page-request navigation use case last. If one provider throws, the rest are never asked and
    // no view model is created.
    return new BasketViewModel(coordinatorProvider.get(), notificationProvider.get(), basketCountUseCaseProvider.get(), experimentationModelProvider.get(), configurationRepositoryProvider.get(), downloadFileUseCaseProvider.get(), permissionRequestUseCaseProvider.get(), sessionRepositoryProvider.get(), departmentsRepositoryProvider.get(), pageRequestNavigationEventUseCaseProvider.get());
  }

  /**
   * Does the same as calling the constructor; both expect the providers in exactly this order.
   */
  public static BasketViewModel_Factory create(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<BasketCountUseCase> basketCountUseCaseProvider,
      Provider<IExperimentationModel> experimentationModelProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    return new BasketViewModel_Factory(coordinatorProvider, notificationProvider, basketCountUseCaseProvider, experimentationModelProvider, configurationRepositoryProvider, downloadFileUseCaseProvider, permissionRequestUseCaseProvider, sessionRepositoryProvider, departmentsRepositoryProvider, pageRequestNavigationEventUseCaseProvider);
  }

  /**
   * Builds the view model directly from values the caller already holds, with no provider lookup.
   */
  public static BasketViewModel newBasketViewModel(ICoordinator coordinator,
      INotificationCoordinator notificationCoordinator,
      BasketCountUseCase basketCountUseCase, IExperimentationModel experimentationModel,
      IConfigurationRepository configurationRepository,
      DownloadFileUseCase downloadFileUseCase,
      PermissionRequestUseCase permissionRequestUseCase,
      SessionRepository sessionRepository, IDepartmentsRepository departmentsRepository,
      PageRequestNavigationEventUseCase pageRequestNavigationEventUseCase) {
    // Values pass through unchanged in the same positions provideInstance uses, so both paths
    // build equivalent view models from equal inputs.
    return new BasketViewModel(coordinator, notificationCoordinator, basketCountUseCase, experimentationModel, configurationRepository, downloadFileUseCase, permissionRequestUseCase, sessionRepository, departmentsRepository, pageRequestNavigationEventUseCase);
  }
}
