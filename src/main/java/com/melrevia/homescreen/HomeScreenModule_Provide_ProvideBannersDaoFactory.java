/*
 * Supplies BannersDao to the Dagger graph by taking a SystemDatabase from its provider and passing
 * it to the module's provideBannersDao method. get delegates to provideInstance, which resolves
 * the database on each call. proxyProvideBannersDao makes the module call and turns a null result
 * into a NullPointerException.
 */
package com.melrevia.homescreen;

import com.melrevia.homescreen.model.banners.BannersDao;
import com.melrevia.model.SystemDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeScreenModule_Provide_ProvideBannersDaoFactory implements Factory<BannersDao> {
  private final HomeScreenModule.Provide module;

  /**
   * Looked up through a provider, so the database is only resolved when a BannersDao is requested.
   */
  private final Provider<SystemDatabase> systemDatabaseProvider;

  public HomeScreenModule_Provide_ProvideBannersDaoFactory(HomeScreenModule.Provide module,
      Provider<SystemDatabase> systemDatabaseProvider) {
    this.module = module;
    this.systemDatabaseProvider = systemDatabaseProvider;
  }

  @Override
  public BannersDao get() {
    return provideInstance(module, systemDatabaseProvider);
  }

  public static BannersDao provideInstance(HomeScreenModule.Provide module,
      Provider<SystemDatabase> systemDatabaseProvider) {
    return proxyProvideBannersDao(module, systemDatabaseProvider.get());
  }

  public static HomeScreenModule_Provide_ProvideBannersDaoFactory create(
      HomeScreenModule.Provide module, Provider<SystemDatabase> systemDatabaseProvider) {
    return new HomeScreenModule_Provide_ProvideBannersDaoFactory(module, systemDatabaseProvider);
  }

  public static BannersDao proxyProvideBannersDao(HomeScreenModule.Provide instance,
      SystemDatabase systemDatabase) {
    return Preconditions.checkNotNull(instance.provideBannersDao(systemDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
