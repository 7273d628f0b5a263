/*
 * Supplies the SystemDatabase by resolving a Context and calling
 * DatabaseModule.provideSystemDatabase with it, with get() routed through provideInstance and
 * proxyProvideSystemDatabase.
 */
package com.melrevia.injection.module;

import android.content.Context;

import com.melrevia.model.SystemDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSystemDatabaseFactory implements Factory<SystemDatabase> {
  private final DatabaseModule module;

  /**
   * Context source; its get() is called once per database request.
   */
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideSystemDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemDatabase get() {
    return provideInstance(module, contextProvider);
  }

  public static SystemDatabase provideInstance(DatabaseModule module,
      Provider<Context> contextProvider) {
    // Each call resolves the Context and asks the module for a database again, because this class
    // holds no instance of its own.
    return proxyProvideSystemDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideSystemDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideSystemDatabaseFactory(module, contextProvider);
  }

  public static SystemDatabase proxyProvideSystemDatabase(DatabaseModule instance,
      Context context) {
    // A null database from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSystemDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
