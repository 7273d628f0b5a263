/*
 * Builds the app preferences. Each get reads the context provider and passes the context to the
 * object module's provideAppPreferences through INSTANCE. The static helper throws if that call
 * returns null.
 */
package com.garbelio.platform.injection;

import android.content.Context;
import android.content.SharedPreferences;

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
public final class PlatformModule_ProvideAppPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public PlatformModule_ProvideAppPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context is fetched on each get, so the factory holds nothing but the provider.
    return provideAppPreferences(contextProvider.get());
  }

  public static PlatformModule_ProvideAppPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new PlatformModule_ProvideAppPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideAppPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(PlatformModule.INSTANCE.provideAppPreferences(context));
  }
}
