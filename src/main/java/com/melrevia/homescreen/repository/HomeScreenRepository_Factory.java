/*
 * Builds HomeScreenRepository instances for Dagger from four providers: a service, two DAOs and a
 * network utility. get() hands the stored providers to the static provideInstance, which pulls one
 * value from each provider and passes them to the constructor in a fixed order. create wraps
 * providers in a new factory, while newHomeScreenRepository builds straight from values the caller
 * already holds. Nothing is cached here, so every get() call returns a new repository.
 */
package com.melrevia.homescreen.repository;

import com.melrevia.homescreen.model.banners.BannersDao;
import com.melrevia.homescreen.model.products.ProductGroupDao;
import com.melrevia.homescreen.service.HomeScreenService;
import com.melrevia.utils.INetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeScreenRepository_Factory implements Factory<HomeScreenRepository> {
  private final Provider<HomeScreenService> serviceProvider;

  private final Provider<BannersDao> bannersDaoProvider;

  private final Provider<ProductGroupDao> productGroupDaoProvider;

  private final Provider<INetworkUtils> networkUtilsProvider;

  public HomeScreenRepository_Factory(Provider<HomeScreenService> serviceProvider,
      Provider<BannersDao> bannersDaoProvider,
      Provider<ProductGroupDao> productGroupDaoProvider,
      Provider<INetworkUtils> networkUtilsProvider) {
    this.serviceProvider = serviceProvider;
    this.bannersDaoProvider = bannersDaoProvider;
    this.productGroupDaoProvider = productGroupDaoProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public HomeScreenRepository get() {
    // Each call pulls values from every provider again, so whether the service and DAOs are shared
    // between repositories depends on how those providers are scoped.
    return provideInstance(serviceProvider, bannersDaoProvider, productGroupDaoProvider, networkUtilsProvider);
  }

  public static HomeScreenRepository provideInstance(Provider<HomeScreenService> serviceProvider,
      Provider<BannersDao> bannersDaoProvider, Provider<ProductGroupDao> productGroupDaoProvider,
      Provider<INetworkUtils> networkUtilsProvider) {
    // Argument order must match the HomeScreenRepository constructor: service, banners DAO,
    // product group DAO, then network utils.
    return new HomeScreenRepository(serviceProvider.get(), bannersDaoProvider.get(), productGroupDaoProvider.get(), networkUtilsProvider.get());
  }

  public static HomeScreenRepository_Factory create(
      Provider<HomeScreenService> serviceProvider, Provider<BannersDao> bannersDaoProvider,
      Provider<ProductGroupDao> productGroupDaoProvider,
      Provider<INetworkUtils> networkUtilsProvider) {
    return new HomeScreenRepository_Factory(serviceProvider, bannersDaoProvider, productGroupDaoProvider, networkUtilsProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all four dependencies; no null
   * checks are made.
   */
  public static HomeScreenRepository newHomeScreenRepository(HomeScreenService service,
      BannersDao bannersDao, ProductGroupDao productGroupDao, INetworkUtils networkUtils) {
    return new HomeScreenRepository(service, bannersDao, productGroupDao, networkUtils);
  }
}
