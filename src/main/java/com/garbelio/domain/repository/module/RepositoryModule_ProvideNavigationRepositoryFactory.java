/*
 * Dagger factory for INavigationRepository: create wraps a RepositoryModule, get() forwards to the
 * static provideNavigationRepository, and that calls the module's method on every request, since
 * nothing here caches the result.
 */
package com.garbelio.domain.repository.module;

import com.garbelio.domain.repository.navigation.INavigationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideNavigationRepositoryFactory implements Factory<INavigationRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideNavigationRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public INavigationRepository get() {
    return provideNavigationRepository(module);
  }

  public static RepositoryModule_ProvideNavigationRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideNavigationRepositoryFactory(module);
  }

  public static INavigationRepository provideNavigationRepository(RepositoryModule instance) {
    // A null from the module fails here with a NullPointerException from checkNotNullFromProvides
    // rather than reaching the object that injects it.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationRepository());
  }
}
