/*
 * Dagger factory for IToolbarRepository, built like its siblings: the module is fixed at
 * construction, and get() delegates to the static provideToolbarRepository, so each call reaches
 * the module's provideToolbarRepository.
 */
package com.garbelio.domain.repository.module;

import com.garbelio.domain.repository.toolbar.IToolbarRepository;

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
public final class RepositoryModule_ProvideToolbarRepositoryFactory implements Factory<IToolbarRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideToolbarRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public IToolbarRepository get() {
    return provideToolbarRepository(module);
  }

  public static RepositoryModule_ProvideToolbarRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideToolbarRepositoryFactory(module);
  }

  public static IToolbarRepository provideToolbarRepository(RepositoryModule instance) {
    // Null from the module is turned into a NullPointerException by checkNotNullFromProvides, so
    // this path never hands out a null IToolbarRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideToolbarRepository());
  }
}
