/*
 * Builds RecentlyViewedRepository objects by pulling a RecentlyViewedDao from the held provider at
 * call time. get() and provideInstance share that path, while newRecentlyViewedRepository skips
 * providers for callers that already hold a DAO.
 */
package com.melrevia.recentlyviewed.repository;

import com.melrevia.recentlyviewed.model.RecentlyViewedDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentlyViewedRepository_Factory implements Factory<RecentlyViewedRepository> {
  private final Provider<RecentlyViewedDao> recentlyViewedDaoProvider;

  public RecentlyViewedRepository_Factory(Provider<RecentlyViewedDao> recentlyViewedDaoProvider) {
    this.recentlyViewedDaoProvider = recentlyViewedDaoProvider;
  }

  @Override
  public RecentlyViewedRepository get() {
    // Each call asks the provider again, so whether repositories share one DAO depends on that
    // provider's binding, not on this factory.
    return provideInstance(recentlyViewedDaoProvider);
  }

  public static RecentlyViewedRepository provideInstance(
      Provider<RecentlyViewedDao> recentlyViewedDaoProvider) {
    return new RecentlyViewedRepository(recentlyViewedDaoProvider.get());
  }

  public static RecentlyViewedRepository_Factory create(
      Provider<RecentlyViewedDao> recentlyViewedDaoProvider) {
    return new RecentlyViewedRepository_Factory(recentlyViewedDaoProvider);
  }

  public static RecentlyViewedRepository newRecentlyViewedRepository(
      RecentlyViewedDao recentlyViewedDao) {
    return new RecentlyViewedRepository(recentlyViewedDao);
  }
}
