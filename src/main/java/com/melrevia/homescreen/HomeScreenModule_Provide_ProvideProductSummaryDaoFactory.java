/*
 * Supplies ProductGroupDao to the Dagger graph through the module's provideProductSummaryDao
 * method, feeding it a SystemDatabase from the stored provider. get delegates to provideInstance,
 * which resolves the database on every call. proxyProvideProductSummaryDao performs the module
 * call and rejects a null result.
 */
package com.melrevia.homescreen;

import com.melrevia.homescreen.model.products.ProductGroupDao;
import com.melrevia.model.SystemDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeScreenModule_Provide_ProvideProductSummaryDaoFactory implements Factory<ProductGroupDao> {
  private final HomeScreenModule.Provide module;

  /**
   * The database stays behind a provider, so it is resolved only when a ProductGroupDao is
   * requested, not when the factory is created.
   */
  private final Provider<SystemDatabase> systemDatabaseProvider;

  public HomeScreenModule_Provide_ProvideProductSummaryDaoFactory(HomeScreenModule.Provide module,
      Provider<SystemDatabase> systemDatabaseProvider) {
    this.module = module;
    this.systemDatabaseProvider = systemDatabaseProvider;
  }

  @Override
  public ProductGroupDao get() {
    return provideInstance(module, systemDatabaseProvider);
  }

  public static ProductGroupDao provideInstance(HomeScreenModule.Provide module,
      Provider<SystemDatabase> systemDatabaseProvider) {
    return proxyProvideProductSummaryDao(module, systemDatabaseProvider.get());
  }

  public static HomeScreenModule_Provide_ProvideProductSummaryDaoFactory create(
      HomeScreenModule.Provide module, Provider<SystemDatabase> systemDatabaseProvider) {
    return new HomeScreenModule_Provide_ProvideProductSummaryDaoFactory(module, systemDatabaseProvider);
  }

  public static ProductGroupDao proxyProvideProductSummaryDao(HomeScreenModule.Provide instance,
      SystemDatabase systemDatabase) {
    return Preconditions.checkNotNull(instance.provideProductSummaryDao(systemDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
