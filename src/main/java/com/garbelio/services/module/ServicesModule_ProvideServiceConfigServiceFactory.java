/*
 * Supplies IConfigurationRemoteDataSource to Dagger by resolving a Retrofit provider and passing
 * the result to ServicesModule.provideServiceConfigService. The static method can also be called
 * directly with a Retrofit already in hand, which skips the provider.
 */
package com.garbelio.services.module;

import com.garbelio.services.config.IConfigurationRemoteDataSource;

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
public final class ServicesModule_ProvideServiceConfigServiceFactory implements Factory<IConfigurationRemoteDataSource> {
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServicesModule_ProvideServiceConfigServiceFactory(
      Provider<Retrofit> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public IConfigurationRemoteDataSource get() {
    // The provider is resolved on every call, so no Retrofit is fetched until a data source is
    // actually requested.
    return provideServiceConfigService(apiInterfaceProvider.get());
  }

  public static ServicesModule_ProvideServiceConfigServiceFactory create(
      Provider<Retrofit> apiInterfaceProvider) {
    return new ServicesModule_ProvideServiceConfigServiceFactory(apiInterfaceProvider);
  }

  public static IConfigurationRemoteDataSource provideServiceConfigService(Retrofit apiInterface) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideServiceConfigService(apiInterface));
  }
}
