/*
 * Supplies the SharedPreferences bound as app preferences by resolving a Context and passing it to
 * AppModule.provideAppPreferences. get goes through provideInstance to the static proxy, which
 * throws if the module returns null.
 */
package com.melrevia.injection.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppPreferencesFactory(AppModule module,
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
    // The Context is resolved again on every call, and the preferences object is whatever the
    // module returns for that Context.
    return proxyProvideAppPreferences(module, contextProvider.get());
  }

  public static AppModule_ProvideAppPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAppPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences proxyProvideAppPreferences(AppModule instance, Context context) {
    // checkNotNull turns a null return from the module into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideAppPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
