/*
 * Builds the offers remote data source for the dependency graph, passing a Retrofit instance to
 * ServicesModule. The Retrofit provider is stored at construction but is only asked for its value
 * when get() runs. create is the static way to get a factory for a given provider.
 */
package com.garbelio.services.module;

import com.garbelio.services.offers.IOffersRemoteDataSource;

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
public final class ServicesModule_ProvideOffersRemoteDataSourceFactory implements Factory<IOffersRemoteDataSource> {
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServicesModule_ProvideOffersRemoteDataSourceFactory(Provider<Retrofit> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public IOffersRemoteDataSource get() {
    return provideOffersRemoteDataSource(apiInterfaceProvider.get());
  }

  public static ServicesModule_ProvideOffersRemoteDataSourceFactory create(Provider<Retrofit> apiInterfaceProvider) {
    return new ServicesModule_ProvideOffersRemoteDataSourceFactory(apiInterfaceProvider);
  }

  public static IOffersRemoteDataSource provideOffersRemoteDataSource(Retrofit apiInterface) {
    // A null from the module becomes an exception here rather than reaching the code that injects
    // the data source.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideOffersRemoteDataSource(apiInterface));
  }
}
