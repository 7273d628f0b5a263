/*
 * Creates ProductViewModel instances for Dagger from eleven providers. They cover the navigation
 * and notification coordinators, basket count, sharing, recommendations, recently viewed items,
 * file download, permission requests, configuration, departments and page-request navigation. The
 * constructor only stores the providers. get passes them all to provideInstance, which calls get
 * on each and feeds the results to the ProductViewModel constructor. create builds a factory
 * around a given set of providers, and newProductViewModel builds a view model directly from
 * resolved objects. All three paths share one argument order, which any change must keep in step.
 */
package com.melrevia.products.viewmodel;

import com.melrevia.basket.usecase.BasketCountUseCase;
import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.coordinator.notification.INotificationCoordinator;
import com.melrevia.platform.download.DownloadFileUseCase;
import com.melrevia.platform.permissions.PermissionRequestUseCase;
import com.melrevia.products.repository.IRecommendationsModel;
import com.melrevia.products.usecase.ShareProductUseCase;
import com.melrevia.recentlyviewed.usecase.AddRecentlyViewedUseCase;
import com.melrevia.shop.repository.IDepartmentsRepository;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  /**
   * Holds the INotificationCoordinator provider and feeds the second constructor argument.
   */
  private final Provider<INotificationCoordinator> notificationProvider;

  private final Provider<BasketCountUseCase> basketCountUseCaseProvider;

  private final Provider<ShareProductUseCase> shareProductUseCaseProvider;

  /**
   * Typed as the IRecommendationsModel interface, so the concrete object delivered depends on the
   * Dagger binding.
   */
  private final Provider<IRecommendationsModel> recommendationsModelProvider;

  private final Provider<AddRecentlyViewedUseCase> addRecentlyViewedUseCaseProvider;

  private final Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<IDepartmentsRepository> departmentsRepositoryProvider;

  /**
   * Shares its type with the use case injected into ProductFragment.
   */
  private final Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider;

  /**
   * Nothing is resolved here, so building the factory creates none of the dependencies. Resolution
   * waits until get is called.
   */
  public ProductViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<BasketCountUseCase> basketCountUseCaseProvider,
      Provider<ShareProductUseCase> shareProductUseCaseProvider,
      Provider<IRecommendationsModel> recommendationsModelProvider,
      Provider<AddRecentlyViewedUseCase> addRecentlyViewedUseCaseProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    // Every field is final, so the set of providers cannot change after construction.
    this.coordinatorProvider = coordinatorProvider;
    this.notificationProvider = notificationProvider;
    this.basketCountUseCaseProvider = basketCountUseCaseProvider;
    this.shareProductUseCaseProvider = shareProductUseCaseProvider;
    this.recommendationsModelProvider = recommendationsModelProvider;
    this.addRecentlyViewedUseCaseProvider = addRecentlyViewedUseCaseProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.permissionRequestUseCaseProvider = permissionRequestUseCaseProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.departmentsRepositoryProvider = departmentsRepositoryProvider;
    this.pageRequestNavigationEventUseCaseProvider = pageRequestNavigationEventUseCaseProvider;
  }

  @Override
  public ProductViewModel get() {
    // Each call yields a fresh ProductViewModel, and the factory does not retain it.
    return provideInstance(coordinatorProvider, notificationProvider, basketCountUseCaseProvider, shareProductUseCaseProvider, recommendationsModelProvider, addRecentlyViewedUseCaseProvider, downloadFileUseCaseProvider, permissionRequestUseCaseProvider, configurationRepositoryProvider, departmentsRepositoryProvider, pageRequestNavigationEventUseCaseProvider);
  }

  public static ProductViewModel provideInstance(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<BasketCountUseCase> basketCountUseCaseProvider,
      Provider<ShareProductUseCase> shareProductUseCaseProvider,
      Provider<IRecommendationsModel> recommendationsModelProvider,
      Provider<AddRecentlyViewedUseCase> addRecentlyViewedUseCaseProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    // All eleven providers are resolved left to right before the constructor runs. If any get
    // throws, the remaining providers are not asked and no view model is created.
    return new ProductViewModel(coordinatorProvider.get(), notificationProvider.get(), basketCountUseCaseProvider.get(), shareProductUseCaseProvider.get(), recommendationsModelProvider.get(), addRecentlyViewedUseCaseProvider.get(), downloadFileUseCaseProvider.get(), permissionRequestUseCaseProvider.get(), configurationRepositoryProvider.get(), departmentsRepositoryProvider.get(), pageRequestNavigationEventUseCaseProvider.get());
  }

  public static ProductViewModel_Factory create(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<BasketCountUseCase> basketCountUseCaseProvider,
      Provider<ShareProductUseCase> shareProductUseCaseProvider,
      Provider<IRecommendationsModel> recommendationsModelProvider,
      Provider<AddRecentlyViewedUseCase> addRecentlyViewedUseCaseProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    // The provider types are all distinct, so handing them over in the wrong positions fails to
    // compile rather than silently mixing dependencies.
    return new ProductViewModel_Factory(coordinatorProvider, notificationProvider, basketCountUseCaseProvider, shareProductUseCaseProvider, recommendationsModelProvider, addRecentlyViewedUseCaseProvider, downloadFileUseCaseProvider, permissionRequestUseCaseProvider, configurationRepositoryProvider, departmentsRepositoryProvider, pageRequestNavigationEventUseCaseProvider);
  }

  public static ProductViewModel newProductViewModel(ICoordinator coordinator,
      INotificationCoordinator notificationCoordinator, BasketCountUseCase basketCountUseCase,
      ShareProductUseCase shareProductUseCase, IRecommendationsModel recommendationsModel,
      AddRecentlyViewedUseCase addRecentlyViewedUseCase,
      DownloadFileUseCase downloadFileUseCase,
      PermissionRequestUseCase permissionRequestUseCase,
      IConfigurationRepository configurationRepository,
      IDepartmentsRepository departmentsRepository,
      PageRequestNavigationEventUseCase pageRequestNavigationEventUseCase) {
    // Goes through no provider, so the graph's scoping does not apply. The caller decides whether
    // objects are shared with other view models.
    return new ProductViewModel(coordinator, notificationCoordinator, basketCountUseCase, shareProductUseCase, recommendationsModel, addRecentlyViewedUseCase, downloadFileUseCase, permissionRequestUseCase, configurationRepository, departmentsRepository, pageRequestNavigationEventUseCase);
  }
}
