/*
 * Produces IDepartmentsLocalDataSource from the SystemDatabase its provider returns, by way of
 * DatabaseModule.provideDepartmentsDao. create() and the constructor only store the module and the
 * provider, and all work happens in get(). Each get() repeats the lookup and the module call, so
 * the factory itself keeps no instance between calls.
 */
package com.garbelio.database;

import com.garbelio.database.dao.IDepartmentsLocalDataSource;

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
public final class DatabaseModule_ProvideDepartmentsDaoFactory implements Factory<IDepartmentsLocalDataSource> {
  private final DatabaseModule module;

  private final Provider<SystemDatabase> systemDatabaseProvider;

  public DatabaseModule_ProvideDepartmentsDaoFactory(DatabaseModule module, Provider<SystemDatabase> systemDatabaseProvider) {
    this.module = module;
    this.systemDatabaseProvider = systemDatabaseProvider;
  }

  @Override
  public IDepartmentsLocalDataSource get() {
    return provideDepartmentsDao(module, systemDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideDepartmentsDaoFactory create(DatabaseModule module, Provider<SystemDatabase> systemDatabaseProvider) {
    return new DatabaseModule_ProvideDepartmentsDaoFactory(module, systemDatabaseProvider);
  }

  public static IDepartmentsLocalDataSource provideDepartmentsDao(DatabaseModule instance, SystemDatabase systemDatabase) {
    // The module result is checked for null before it is returned, and a null ends in
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDepartmentsDao(systemDatabase));
  }
}
