/*
 * Supplies RecentlyViewedDao to the Dagger graph through the module's provideRecentlyViewedDao
 * method, feeding it a SystemDatabase from the stored provider. get delegates to provideInstance,
 * which resolves the database on every call. proxyProvideRecentlyViewedDao performs the module
 * call and rejects a null result.
 */
package com.melrevia.homescreen;

import com.melrevia.model.SystemDatabase;
import com.melrevia.recentlyviewed.model.RecentlyViewedDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeScreenModule_Provide_ProvideRecentlyViewedDaoFactory implements Factory<RecentlyViewedDao> {
  private final HomeScreenModule.Provide module;

  /**
   * The database stays behind a provider, so it is resolved only when a RecentlyViewedDao is
   * requested, not when the factory is created.
   */
  private final Provider<SystemDatabase> systemDatabaseProvider;

  public HomeScreenModule_Provide_ProvideRecentlyViewedDaoFactory(HomeScreenModule.Provide module,
      Provider<SystemDatabase> systemDatabaseProvider) {
    this.module = module;
    this.systemDatabaseProvider = systemDatabaseProvider;
  }

  @Override
  public RecentlyViewedDao get() {
    return provideInstance(module, systemDatabaseProvider);
  }

  public static RecentlyViewedDao provideInstance(HomeScreenModule.Provide module,
      Provider<SystemDatabase> systemDatabaseProvider) {
    return proxyProvideRecentlyViewedDao(module, systemDatabaseProvider.get());
  }

  public static HomeScreenModule_Provide_ProvideRecentlyViewedDaoFactory create(
      HomeScreenModule.Provide module, Provider<SystemDatabase> systemDatabaseProvider) {
    return new HomeScreenModule_Provide_ProvideRecentlyViewedDaoFactory(module, systemDatabaseProvider);
  }

  public static RecentlyViewedDao proxyProvideRecentlyViewedDao(HomeScreenModule.Provide instance,
      SystemDatabase systemDatabase) {
    return Preconditions.checkNotNull(instance.provideRecentlyViewedDao(systemDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
