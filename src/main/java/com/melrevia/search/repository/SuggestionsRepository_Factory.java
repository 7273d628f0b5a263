/*
 * Builds SuggestionsRepository objects by pairing a suggestions service with a SearchListFile. The
 * instance method get hands its two stored providers to the static provideInstance, which resolves
 * the service first and the file second, then calls the constructor. create wraps the providers in
 * a new factory, and newSuggestionsRepository builds a repository directly from instances the
 * caller already holds.
 */
package com.melrevia.search.repository;

import com.melrevia.search.service.SearchListFile;
import com.melrevia.search.service.SuggestionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SuggestionsRepository_Factory implements Factory<SuggestionsRepository> {
  private final Provider<SuggestionsService> serviceProvider;

  private final Provider<SearchListFile> fileInterfaceProvider;

  public SuggestionsRepository_Factory(Provider<SuggestionsService> serviceProvider,
      Provider<SearchListFile> fileInterfaceProvider) {
    this.serviceProvider = serviceProvider;
    this.fileInterfaceProvider = fileInterfaceProvider;
  }

  @Override
  public SuggestionsRepository get() {
    // Every call asks both providers again, so whether repositories share collaborators depends on
    // how those providers are scoped, not on this factory.
    return provideInstance(serviceProvider, fileInterfaceProvider);
  }

  public static SuggestionsRepository provideInstance(
      Provider<SuggestionsService> serviceProvider,
      Provider<SearchListFile> fileInterfaceProvider) {
    return new SuggestionsRepository(serviceProvider.get(), fileInterfaceProvider.get());
  }

  public static SuggestionsRepository_Factory create(Provider<SuggestionsService> serviceProvider,
      Provider<SearchListFile> fileInterfaceProvider) {
    return new SuggestionsRepository_Factory(serviceProvider, fileInterfaceProvider);
  }

  public static SuggestionsRepository newSuggestionsRepository(SuggestionsService service,
      SearchListFile fileInterface) {
    return new SuggestionsRepository(service, fileInterface);
  }
}
