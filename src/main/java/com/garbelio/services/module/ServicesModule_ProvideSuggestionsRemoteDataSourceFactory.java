/*
 * Supplies ISearchSuggestionsRemoteDataSource to Dagger from a Retrofit object. The factory holds
 * one Retrofit provider set at construction. get() resolves it and calls
 * provideSuggestionsRemoteDataSource, which delegates to ServicesModule and checks the result.
 */
package com.garbelio.services.module;

import com.garbelio.services.searchsuggestions.ISearchSuggestionsRemoteDataSource;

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
public final class ServicesModule_ProvideSuggestionsRemoteDataSourceFactory implements Factory<ISearchSuggestionsRemoteDataSource> {
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServicesModule_ProvideSuggestionsRemoteDataSourceFactory(
      Provider<Retrofit> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public ISearchSuggestionsRemoteDataSource get() {
    // The factory keeps no instance between calls, so each call returns whatever the module builds
    // from the Retrofit the provider yields at that moment.
    return provideSuggestionsRemoteDataSource(apiInterfaceProvider.get());
  }

  public static ServicesModule_ProvideSuggestionsRemoteDataSourceFactory create(
      Provider<Retrofit> apiInterfaceProvider) {
    return new ServicesModule_ProvideSuggestionsRemoteDataSourceFactory(apiInterfaceProvider);
  }

  public static ISearchSuggestionsRemoteDataSource provideSuggestionsRemoteDataSource(
      Retrofit apiInterface) {
    // checkNotNullFromProvides throws a NullPointerException on a null result, so a module that
    // fails to build the data source surfaces here.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideSuggestionsRemoteDataSource(apiInterface));
  }
}
