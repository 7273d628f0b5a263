/*
 * A Dagger factory for IAwinRemoteTracker. Each get takes a Retrofit from the provider and hands
 * it to ServicesModule's provideAwinApi. Nothing is cached between calls.
 */
package com.garbelio.services.module;

import com.garbelio.services.analytics.awin.IAwinRemoteTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideAwinApiFactory implements Factory<IAwinRemoteTracker> {
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServicesModule_ProvideAwinApiFactory(Provider<Retrofit> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public IAwinRemoteTracker get() {
    return provideAwinApi(apiInterfaceProvider.get());
  }

  // Static entry that wraps a Retrofit provider in a new factory.
  public static ServicesModule_ProvideAwinApiFactory create(Provider<Retrofit> apiInterfaceProvider) {
    return new ServicesModule_ProvideAwinApiFactory(apiInterfaceProvider);
  }

  public static IAwinRemoteTracker provideAwinApi(Retrofit apiInterface) {
    // A null from the module throws here instead of being provided.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideAwinApi(apiInterface));
  }
}
