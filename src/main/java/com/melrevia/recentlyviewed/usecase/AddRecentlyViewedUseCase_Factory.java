/*
 * Supplies AddRecentlyViewedUseCase instances by resolving a repository and a SessionRepository
 * from two stored providers and passing both to the constructor. create() only wraps the
 * providers, get() delegates to provideInstance, and newAddRecentlyViewedUseCase takes already
 * resolved instances.
 */
package com.melrevia.recentlyviewed.usecase;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.recentlyviewed.repository.IRecentlyViewedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRecentlyViewedUseCase_Factory implements Factory<AddRecentlyViewedUseCase> {
  /**
   * Typed as the IRecentlyViewedRepository interface, so the concrete repository is whatever the
   * dependency graph binds to that interface.
   */
  private final Provider<IRecentlyViewedRepository> recentlyViewedRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public AddRecentlyViewedUseCase_Factory(
      Provider<IRecentlyViewedRepository> recentlyViewedRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.recentlyViewedRepositoryProvider = recentlyViewedRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public AddRecentlyViewedUseCase get() {
    return provideInstance(recentlyViewedRepositoryProvider, sessionRepositoryProvider);
  }

  public static AddRecentlyViewedUseCase provideInstance(
      Provider<IRecentlyViewedRepository> recentlyViewedRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Argument order must match the constructor, repository first and then session, and Java
    // resolves the repository provider before the session provider; if either get() throws, no use
    // case is built.
    return new AddRecentlyViewedUseCase(
        recentlyViewedRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static AddRecentlyViewedUseCase_Factory create(
      Provider<IRecentlyViewedRepository> recentlyViewedRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new AddRecentlyViewedUseCase_Factory(
        recentlyViewedRepositoryProvider, sessionRepositoryProvider);
  }

  public static AddRecentlyViewedUseCase newAddRecentlyViewedUseCase(
      IRecentlyViewedRepository recentlyViewedRepository, SessionRepository sessionRepository) {
    return new AddRecentlyViewedUseCase(recentlyViewedRepository, sessionRepository);
  }
}
