/*
 * Produces the IProductGroupLocalDataSource binding by calling
 * DatabaseModule.provideProductSummaryDao with the SystemDatabase from systemDatabaseProvider.
 * Nothing is stored besides the module and the provider, so every get() resolves the database and
 * calls the module once more. The static method gives other callers the same null-checked path
 * without a factory instance.
 */
package com.garbelio.database;

import com.garbelio.database.dao.IProductGroupLocalDataSource;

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
public final class DatabaseModule_ProvideProductSummaryDaoFactory implements Factory<IProductGroupLocalDataSource> {
  private final DatabaseModule module;

  private final Provider<SystemDatabase> systemDatabaseProvider;

  public DatabaseModule_ProvideProductSummaryDaoFactory(DatabaseModule module, Provider<SystemDatabase> systemDatabaseProvider) {
    this.module = module;
    this.systemDatabaseProvider = systemDatabaseProvider;
  }

  @Override
  public IProductGroupLocalDataSource get() {
    return provideProductSummaryDao(module, systemDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideProductSummaryDaoFactory create(DatabaseModule module, Provider<SystemDatabase> systemDatabaseProvider) {
    return new DatabaseModule_ProvideProductSummaryDaoFactory(module, systemDatabaseProvider);
  }

  public static IProductGroupLocalDataSource provideProductSummaryDao(DatabaseModule instance, SystemDatabase systemDatabase) {
    // A module method that returns null makes this throw NullPointerException instead of passing
    // null on.
    return Preconditions.checkNotNullFromProvides(instance.provideProductSummaryDao(systemDatabase));
  }
}
