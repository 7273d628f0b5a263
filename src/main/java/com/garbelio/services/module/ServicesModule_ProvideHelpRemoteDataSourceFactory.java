/*
 * A Dagger factory for IHelpRemoteDataSource. get takes a Retrofit from the provider and hands it
 * to ServicesModule's provideHelpRemoteDataSource. No service is held, so the module runs on every
 * call.
 */
package com.garbelio.services.module;

import com.garbelio.services.help.IHelpRemoteDataSource;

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
public final class ServicesModule_ProvideHelpRemoteDataSourceFactory implements Factory<IHelpRemoteDataSource> {
  // A provider, so the Retrofit is looked up only when get runs.
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServicesModule_ProvideHelpRemoteDataSourceFactory(Provider<Retrofit> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public IHelpRemoteDataSource get() {
    return provideHelpRemoteDataSource(apiInterfaceProvider.get());
  }

  public static ServicesModule_ProvideHelpRemoteDataSourceFactory create(Provider<Retrofit> apiInterfaceProvider) {
    return new ServicesModule_ProvideHelpRemoteDataSourceFactory(apiInterfaceProvider);
  }

  // Static, so the module call can be made without a factory instance.
  public static IHelpRemoteDataSource provideHelpRemoteDataSource(Retrofit apiInterface) {
    // A null from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideHelpRemoteDataSource(apiInterface));
  }
}
