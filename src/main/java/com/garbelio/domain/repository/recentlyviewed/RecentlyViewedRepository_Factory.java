/*
 * Builds RecentlyViewedRepository objects for Dagger. The graph passes in a provider for the
 * remote data source. Each get() takes one data source from it and hands it to newInstance, which
 * calls the constructor. create only wraps the provider and resolves nothing.
 */
package com.garbelio.domain.repository.recentlyviewed;

import com.garbelio.services.recentlyviewed.IRecentlyViewedRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentlyViewedRepository_Factory implements Factory<RecentlyViewedRepository> {
  private final Provider<IRecentlyViewedRemoteDataSource> dataSourceProvider;

  public RecentlyViewedRepository_Factory(
      Provider<IRecentlyViewedRemoteDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RecentlyViewedRepository get() {
    // The factory caches nothing, so every call builds a new repository, even when the provider
    // returns the same data source each time.
    return newInstance(dataSourceProvider.get());
  }

  public static RecentlyViewedRepository_Factory create(
      Provider<IRecentlyViewedRemoteDataSource> dataSourceProvider) {
    return new RecentlyViewedRepository_Factory(dataSourceProvider);
  }

  public static RecentlyViewedRepository newInstance(
      IRecentlyViewedRemoteDataSource dataSource) {
    return new RecentlyViewedRepository(dataSource);
  }
}
