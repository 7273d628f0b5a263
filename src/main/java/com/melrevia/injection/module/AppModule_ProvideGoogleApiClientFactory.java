/*
 * Supplies a GoogleApiClient by resolving a Context and passing it to
 * AppModule.provideGoogleApiClient. get flows through provideInstance to the static proxy, which
 * throws if the module returns null. The factory caches no client.
 */
package com.melrevia.injection.module;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGoogleApiClientFactory implements Factory<GoogleApiClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideGoogleApiClientFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleApiClient get() {
    return provideInstance(module, contextProvider);
  }

  public static GoogleApiClient provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    // The Context is resolved again on each call, so each get runs the module method once more.
    return proxyProvideGoogleApiClient(module, contextProvider.get());
  }

  public static AppModule_ProvideGoogleApiClientFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideGoogleApiClientFactory(module, contextProvider);
  }

  public static GoogleApiClient proxyProvideGoogleApiClient(AppModule instance, Context context) {
    // A null client from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideGoogleApiClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
