/*
 * Supplies SharedPreferences by resolving a Context from its provider and passing it to
 * AppModule.provideUserPreferences. get() goes through provideInstance to
 * proxyProvideUserPreferences, and the static methods can also be called without an instance.
 */
package com.melrevia.injection.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideUserPreferencesFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider);
  }

  public static SharedPreferences provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    // Nothing is cached here, so every get() fetches a Context and runs the module method again.
    return proxyProvideUserPreferences(module, contextProvider.get());
  }

  public static AppModule_ProvideUserPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideUserPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences proxyProvideUserPreferences(AppModule instance, Context context) {
    // A null result throws NullPointerException with this message rather than reaching the caller.
    return Preconditions.checkNotNull(instance.provideUserPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
