/*
 * Builds GetRecentlyViewedUseCase instances for Dagger. The factory holds one provider for the
 * repository. Each get() asks that provider for a repository and hands it to newInstance, which
 * calls the use case constructor.
 */
package com.garbelio.recentlyviewed.usecase;

import com.garbelio.domain.model.recentlyViewed.IRecentlyViewedRepository;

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
public final class GetRecentlyViewedUseCase_Factory implements Factory<GetRecentlyViewedUseCase> {
  private Provider<IRecentlyViewedRepository> repositoryProvider;

  public GetRecentlyViewedUseCase_Factory(Provider<IRecentlyViewedRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetRecentlyViewedUseCase_Factory create(
      Provider<IRecentlyViewedRepository> repositoryProvider) {
    return new GetRecentlyViewedUseCase_Factory(repositoryProvider);
  }

  @Override
  public GetRecentlyViewedUseCase get() {
    // The repository is fetched at call time, not when the factory is built, so each get() uses
    // whatever the provider yields then.
    return newInstance(repositoryProvider.get());
  }

  public static GetRecentlyViewedUseCase newInstance(IRecentlyViewedRepository repository) {
    return new GetRecentlyViewedUseCase(repository);
  }
}
