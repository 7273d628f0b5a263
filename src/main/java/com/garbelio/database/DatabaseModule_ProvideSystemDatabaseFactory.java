/*
 * Builds the SystemDatabase binding from a Context supplied by contextProvider, through
 * DatabaseModule.provideSystemDatabase. Each get() asks for the context and calls the module
 * again, so whether one database is shared depends on how the component holds this factory. The
 * DAO factories in this package take their SystemDatabase from such a provider.
 */
package com.garbelio.database;

import android.content.Context;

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
public final class DatabaseModule_ProvideSystemDatabaseFactory implements Factory<SystemDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideSystemDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemDatabase get() {
    return provideSystemDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideSystemDatabaseFactory create(DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideSystemDatabaseFactory(module, contextProvider);
  }

  public static SystemDatabase provideSystemDatabase(DatabaseModule instance, Context context) {
    // Throws NullPointerException if the module returns no database.
    return Preconditions.checkNotNullFromProvides(instance.provideSystemDatabase(context));
  }
}
