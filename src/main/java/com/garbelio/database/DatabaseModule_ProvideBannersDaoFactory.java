/*
 * Supplies IBannersLocalDataSource for injection by taking a SystemDatabase from its provider and
 * passing it to DatabaseModule.provideBannersDao. get() caches nothing: each call fetches the
 * database and calls the module again, so any reuse must come from how the component wraps this
 * factory. The static provideBannersDao lets callers reach the module method without building a
 * factory.
 */
package com.garbelio.database;

import com.garbelio.database.dao.IBannersLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideBannersDaoFactory implements Factory<IBannersLocalDataSource> {
  private final DatabaseModule module;

  private final Provider<SystemDatabase> systemDatabaseProvider;

  public DatabaseModule_ProvideBannersDaoFactory(DatabaseModule module, Provider<SystemDatabase> systemDatabaseProvider) {
    this.module = module;
    this.systemDatabaseProvider = systemDatabaseProvider;
  }

  @Override
  public IBannersLocalDataSource get() {
    return provideBannersDao(module, systemDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideBannersDaoFactory create(DatabaseModule module, Provider<SystemDatabase> systemDatabaseProvider) {
    return new DatabaseModule_ProvideBannersDaoFactory(module, systemDatabaseProvider);
  }

  public static IBannersLocalDataSource provideBannersDao(DatabaseModule instance, SystemDatabase systemDatabase) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so null
    // never reaches the injected class.
    return Preconditions.checkNotNullFromProvides(instance.provideBannersDao(systemDatabase));
  }
}
