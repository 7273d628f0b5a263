/*
 * Supplies IRecentlyViewedRemoteDataSource to Dagger by taking a Retrofit object and handing it to
 * ServicesModule.provideRecentlyViewedRemoteDataSource. The single provider is stored at
 * construction and read on each get(). Every call therefore asks for a Retrofit and builds a new
 * data source from it.
 */
package com.garbelio.services.module;

import com.garbelio.services.recentlyviewed.IRecentlyViewedRemoteDataSource;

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
public final class ServicesModule_ProvideRecentlyViewedRemoteDataSourceFactory implements Factory<IRecentlyViewedRemoteDataSource> {
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServicesModule_ProvideRecentlyViewedRemoteDataSourceFactory(
      Provider<Retrofit> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public IRecentlyViewedRemoteDataSource get() {
    return provideRecentlyViewedRemoteDataSource(apiInterfaceProvider.get());
  }

  public static ServicesModule_ProvideRecentlyViewedRemoteDataSourceFactory create(
      Provider<Retrofit> apiInterfaceProvider) {
    return new ServicesModule_ProvideRecentlyViewedRemoteDataSourceFactory(apiInterfaceProvider);
  }

  public static IRecentlyViewedRemoteDataSource provideRecentlyViewedRemoteDataSource(
      Retrofit apiInterface) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException when the module returns
    // null, so a missing data source fails immediately at this point.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideRecentlyViewedRemoteDataSource(apiInterface));
  }
}
