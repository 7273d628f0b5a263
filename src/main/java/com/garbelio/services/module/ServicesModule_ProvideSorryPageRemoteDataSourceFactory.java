/*
 * Builds the sorry page remote data source for the dependency graph by passing a Retrofit instance
 * to ServicesModule. Nothing is cached here: each get() reads the provider again and asks the
 * module again. Any reuse of one instance therefore depends on the module or on the provider's own
 * scoping.
 */
package com.garbelio.services.module;

import com.garbelio.services.sorryPage.ISorryPageRemoteDataSource;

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
public final class ServicesModule_ProvideSorryPageRemoteDataSourceFactory implements Factory<ISorryPageRemoteDataSource> {
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServicesModule_ProvideSorryPageRemoteDataSourceFactory(Provider<Retrofit> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public ISorryPageRemoteDataSource get() {
    return provideSorryPageRemoteDataSource(apiInterfaceProvider.get());
  }

  public static ServicesModule_ProvideSorryPageRemoteDataSourceFactory create(Provider<Retrofit> apiInterfaceProvider) {
    return new ServicesModule_ProvideSorryPageRemoteDataSourceFactory(apiInterfaceProvider);
  }

  public static ISorryPageRemoteDataSource provideSorryPageRemoteDataSource(Retrofit apiInterface) {
    // Throws when the module yields null, so consumers of ISorryPageRemoteDataSource never see
    // null.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideSorryPageRemoteDataSource(apiInterface));
  }
}
