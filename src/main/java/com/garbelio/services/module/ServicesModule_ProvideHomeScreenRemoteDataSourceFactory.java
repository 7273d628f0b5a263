/*
 * Supplies the home screen's remote data source to the dependency graph by having ServicesModule
 * build it from a Retrofit instance. get() reads the stored provider only when it is called, then
 * passes the result through the static provide method. Graph code can also call that method
 * directly with a Retrofit it already holds.
 */
package com.garbelio.services.module;

import com.garbelio.services.homescreen.IHomeScreenRemoteDataSource;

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
public final class ServicesModule_ProvideHomeScreenRemoteDataSourceFactory implements Factory<IHomeScreenRemoteDataSource> {
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServicesModule_ProvideHomeScreenRemoteDataSourceFactory(Provider<Retrofit> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public IHomeScreenRemoteDataSource get() {
    return provideHomeScreenRemoteDataSource(apiInterfaceProvider.get());
  }

  public static ServicesModule_ProvideHomeScreenRemoteDataSourceFactory create(Provider<Retrofit> apiInterfaceProvider) {
    return new ServicesModule_ProvideHomeScreenRemoteDataSourceFactory(apiInterfaceProvider);
  }

  public static IHomeScreenRemoteDataSource provideHomeScreenRemoteDataSource(Retrofit apiInterface) {
    // checkNotNullFromProvides throws if the module returns null, so code that injects the data
    // source never receives null.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideHomeScreenRemoteDataSource(apiInterface));
  }
}
