/*
 * A Dagger factory for IBasketCountRemoteDataSource. get resolves the Retrofit provider and passes
 * the result to ServicesModule's provideBasketService. The factory stores no service, so each call
 * reaches the module.
 */
package com.garbelio.services.module;

import com.garbelio.services.basket.IBasketCountRemoteDataSource;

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
public final class ServicesModule_ProvideBasketServiceFactory implements Factory<IBasketCountRemoteDataSource> {
  // Held as a provider, so no Retrofit is fetched until get is called.
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServicesModule_ProvideBasketServiceFactory(Provider<Retrofit> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public IBasketCountRemoteDataSource get() {
    return provideBasketService(apiInterfaceProvider.get());
  }

  public static ServicesModule_ProvideBasketServiceFactory create(Provider<Retrofit> apiInterfaceProvider) {
    return new ServicesModule_ProvideBasketServiceFactory(apiInterfaceProvider);
  }

  public static IBasketCountRemoteDataSource provideBasketService(Retrofit apiInterface) {
    // Fails with a NullPointerException rather than returning null when the module gives nothing.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideBasketService(apiInterface));
  }
}
