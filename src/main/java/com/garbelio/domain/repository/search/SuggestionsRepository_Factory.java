/*
 * Supplies SuggestionsRepository objects to Dagger from two providers, one for the suggestions
 * remote data source and one for SearchListFile. get() resolves both and forwards them to
 * newInstance, which runs the repository constructor. create only stores the providers and
 * resolves nothing.
 */
package com.garbelio.domain.repository.search;

import com.melrevia.search.service.SearchListFile;
import com.garbelio.services.searchsuggestions.ISearchSuggestionsRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuggestionsRepository_Factory implements Factory<SuggestionsRepository> {
  private final Provider<ISearchSuggestionsRemoteDataSource> serviceProvider;

  private final Provider<SearchListFile> fileInterfaceProvider;

  public SuggestionsRepository_Factory(
      Provider<ISearchSuggestionsRemoteDataSource> serviceProvider,
      Provider<SearchListFile> fileInterfaceProvider) {
    this.serviceProvider = serviceProvider;
    this.fileInterfaceProvider = fileInterfaceProvider;
  }

  @Override
  public SuggestionsRepository get() {
    // Java evaluates arguments left to right, so the service provider is queried before the file
    // provider. If the service provider throws, the file provider is never queried, and each
    // successful call returns a new repository.
    return newInstance(serviceProvider.get(), fileInterfaceProvider.get());
  }

  public static SuggestionsRepository_Factory create(
      Provider<ISearchSuggestionsRemoteDataSource> serviceProvider,
      Provider<SearchListFile> fileInterfaceProvider) {
    return new SuggestionsRepository_Factory(serviceProvider, fileInterfaceProvider);
  }

  public static SuggestionsRepository newInstance(ISearchSuggestionsRemoteDataSource service,
      SearchListFile fileInterface) {
    return new SuggestionsRepository(service, fileInterface);
  }
}
