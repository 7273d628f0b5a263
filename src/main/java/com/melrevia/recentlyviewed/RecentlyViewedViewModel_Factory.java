/*
 * Creates RecentlyViewedViewModel objects from a coordinator and a recently-viewed repository.
 * get() delegates to provideInstance, which resolves both providers and calls the constructor, so
 * each call produces a fresh view model. create wraps the providers in a factory.
 * newRecentlyViewedViewModel skips providers and uses instances the caller already has.
 */
package com.melrevia.recentlyviewed;

import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.recentlyviewed.repository.IRecentlyViewedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentlyViewedViewModel_Factory implements Factory<RecentlyViewedViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<IRecentlyViewedRepository> 
          recentlyViewedRepositoryProvider;

  public RecentlyViewedViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
               Provider<IRecentlyViewedRepository> recentlyViewedRepositoryProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.recentlyViewedRepositoryProvider = recentlyViewedRepositoryProvider;
  }

  @Override
  public RecentlyViewedViewModel get() {
    // The factory holds no instance of its own, so any reuse of a view model has to happen outside
    // it.
    return provideInstance(coordinatorProvider, recentlyViewedRepositoryProvider);
  }

  public static RecentlyViewedViewModel provideInstance(
          Provider<ICoordinator> coordinatorProvider,
          Provider<IRecentlyViewedRepository> recentlyViewedRepositoryProvider) {
    // Arguments are evaluated left to right, so the coordinator is resolved first. If either
    // provider throws, no view model is built.
    return new RecentlyViewedViewModel(coordinatorProvider.get(), 
            recentlyViewedRepositoryProvider.get());
  }

  public static RecentlyViewedViewModel_Factory create(
          Provider<ICoordinator> coordinatorProvider,
          Provider<IRecentlyViewedRepository> recentlyViewedRepositoryProvider) {
    return new RecentlyViewedViewModel_Factory(coordinatorProvider, 
            recentlyViewedRepositoryProvider);
  }

  /**
   * No provider is involved here, so both arguments are passed unchanged to the constructor.
   */
  public static RecentlyViewedViewModel newRecentlyViewedViewModel(
          ICoordinator coordinator, IRecentlyViewedRepository recentlyViewedRepository) {
    return new RecentlyViewedViewModel(coordinator, recentlyViewedRepository);
  }
}
