/*
 * Lets the component obtain IContinueBrowsingLocalDataSource. get() takes the SystemDatabase from
 * systemDatabaseProvider and hands it to DatabaseModule.provideContinueBrowsingDao through the
 * static helper below. The module instance is fixed at construction, while the database is fetched
 * anew on every get(), since this class caches nothing.
 */
package com.garbelio.database;

import com.garbelio.database.dao.IContinueBrowsingLocalDataSource;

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
public final class DatabaseModule_ProvideContinueBrowsingDaoFactory implements Factory<IContinueBrowsingLocalDataSource> {
  private final DatabaseModule module;

  private final Provider<SystemDatabase> systemDatabaseProvider;

  public DatabaseModule_ProvideContinueBrowsingDaoFactory(DatabaseModule module, Provider<SystemDatabase> systemDatabaseProvider) {
    this.module = module;
    this.systemDatabaseProvider = systemDatabaseProvider;
  }

  @Override
  public IContinueBrowsingLocalDataSource get() {
    return provideContinueBrowsingDao(module, systemDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideContinueBrowsingDaoFactory create(DatabaseModule module, Provider<SystemDatabase> systemDatabaseProvider) {
    return new DatabaseModule_ProvideContinueBrowsingDaoFactory(module, systemDatabaseProvider);
  }

  public static IContinueBrowsingLocalDataSource provideContinueBrowsingDao(DatabaseModule instance, SystemDatabase systemDatabase) {
    // A null from the module method raises NullPointerException here, so this binding never
    // delivers null.
    return Preconditions.checkNotNullFromProvides(instance.provideContinueBrowsingDao(systemDatabase));
  }
}
