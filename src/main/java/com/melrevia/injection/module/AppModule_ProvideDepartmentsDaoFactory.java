/*
 * Supplies a DepartmentsDao by resolving the SystemDatabase and passing it to
 * AppModule.provideDepartmentsDao. get, provideInstance and the static proxy form one chain, and
 * the proxy rejects a null result. Nothing is cached here, so the DAO's lifetime is decided by the
 * module and the database provider.
 */
package com.melrevia.injection.module;

import com.melrevia.model.SystemDatabase;
import com.melrevia.shop.model.DepartmentsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDepartmentsDaoFactory implements Factory<DepartmentsDao> {
  private final AppModule module;

  private final Provider<SystemDatabase> systemDatabaseProvider;

  public AppModule_ProvideDepartmentsDaoFactory(AppModule module,
      Provider<SystemDatabase> systemDatabaseProvider) {
    this.module = module;
    this.systemDatabaseProvider = systemDatabaseProvider;
  }

  @Override
  public DepartmentsDao get() {
    return provideInstance(module, systemDatabaseProvider);
  }

  public static DepartmentsDao provideInstance(AppModule module,
      Provider<SystemDatabase> systemDatabaseProvider) {
    // The database provider is called on every get, before the module method runs.
    return proxyProvideDepartmentsDao(module, systemDatabaseProvider.get());
  }

  public static AppModule_ProvideDepartmentsDaoFactory create(AppModule module,
      Provider<SystemDatabase> systemDatabaseProvider) {
    return new AppModule_ProvideDepartmentsDaoFactory(module, systemDatabaseProvider);
  }

  public static DepartmentsDao proxyProvideDepartmentsDao(AppModule instance,
      SystemDatabase systemDatabase) {
    // checkNotNull throws a NullPointerException with this message if the module returns null for
    // the DAO.
    return Preconditions.checkNotNull(instance.provideDepartmentsDao(systemDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
