/*
 * Supplies RecentlyViewedViewModel objects to Dagger from two providers, one for the use case and
 * one for navigation. create and the constructor only store the providers. get() resolves both and
 * passes them to newInstance, which calls the view model constructor.
 */
package com.garbelio.recentlyviewed.viewmodel;

import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.recentlyviewed.usecase.GetRecentlyViewedUseCase;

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
public final class RecentlyViewedViewModel_Factory implements Factory<RecentlyViewedViewModel> {
  private Provider<GetRecentlyViewedUseCase> useCaseProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  public RecentlyViewedViewModel_Factory(Provider<GetRecentlyViewedUseCase> useCaseProvider,
      Provider<INavigationRepository> navigationRepositoryProvider) {
    this.useCaseProvider = useCaseProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  @Override
  public RecentlyViewedViewModel get() {
    // Java evaluates arguments left to right, so the use case provider is queried before the
    // navigation provider; if the first one throws, the second is never called and no view model
    // is built.
    return newInstance(useCaseProvider.get(), navigationRepositoryProvider.get());
  }

  public static RecentlyViewedViewModel_Factory create(
      Provider<GetRecentlyViewedUseCase> useCaseProvider,
      Provider<INavigationRepository> navigationRepositoryProvider) {
    return new RecentlyViewedViewModel_Factory(useCaseProvider, navigationRepositoryProvider);
  }

  public static RecentlyViewedViewModel newInstance(GetRecentlyViewedUseCase useCase,
      INavigationRepository navigationRepository) {
    return new RecentlyViewedViewModel(useCase, navigationRepository);
  }
}
