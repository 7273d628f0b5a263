/*
 * Creates SearchViewModel instances for Dagger from five providers: suggestions, toolbar,
 * navigation, analytics and IConstructorSdk. create and the constructor only store the providers.
 * get() queries each provider once, in parameter order, and passes the results to newInstance,
 * which calls the SearchViewModel constructor directly. newInstance can also be used on its own by
 * callers that already hold the five dependencies.
 */
package com.garbelio.search.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.constructor.IConstructorSdk;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.search.ISuggestionsRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  // Stored as a provider, so the suggestions repository is looked up on every get() instead of
  // once when the factory is built.
  private Provider<ISuggestionsRepository> suggestionsRepositoryProvider;

  private Provider<IToolbarRepository> toolbarRepositoryProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<IConstructorSdk> constructorSdkProvider;

  public SearchViewModel_Factory(Provider<ISuggestionsRepository> suggestionsRepositoryProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IConstructorSdk> constructorSdkProvider) {
    this.suggestionsRepositoryProvider = suggestionsRepositoryProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.constructorSdkProvider = constructorSdkProvider;
  }

  // A static shortcut for the constructor. It adds no caching, so two calls give two independent
  // factories over the same providers.
  public static SearchViewModel_Factory create(
      Provider<ISuggestionsRepository> suggestionsRepositoryProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IConstructorSdk> constructorSdkProvider) {
    return new SearchViewModel_Factory(suggestionsRepositoryProvider, toolbarRepositoryProvider, navigationRepositoryProvider, analyticsServiceProvider, constructorSdkProvider);
  }

  @Override
  public SearchViewModel get() {
    // Left-to-right evaluation queries the suggestions provider first and the IConstructorSdk
    // provider last. An exception from any of them stops the remaining lookups, and no view model
    // is returned.
    return newInstance(suggestionsRepositoryProvider.get(), toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), analyticsServiceProvider.get(), constructorSdkProvider.get());
  }

  public static SearchViewModel newInstance(ISuggestionsRepository suggestionsRepository,
      IToolbarRepository toolbarRepository, INavigationRepository navigationRepository,
      AnalyticsService analyticsService, IConstructorSdk constructorSdk) {
    return new SearchViewModel(suggestionsRepository, toolbarRepository, navigationRepository, analyticsService, constructorSdk);
  }
}
