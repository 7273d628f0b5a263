/*
 * Dagger factory for ISecureScreenRepository: it holds the RepositoryModule given to create or the
 * constructor, and each get() goes through the static provideSecureScreenRepository to the
 * module's method, with no caching of its own.
 */
package com.garbelio.domain.repository.module;

import com.garbelio.domain.repository.ISecureScreenRepository;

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
public final class RepositoryModule_ProvideSecureScreenRepositoryFactory implements Factory<ISecureScreenRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideSecureScreenRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ISecureScreenRepository get() {
    return provideSecureScreenRepository(module);
  }

  public static RepositoryModule_ProvideSecureScreenRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideSecureScreenRepositoryFactory(module);
  }

  public static ISecureScreenRepository provideSecureScreenRepository(RepositoryModule instance) {
    // Being static, this can be called with any module instance without a factory; the result must
    // be non-null or checkNotNullFromProvides throws.
    return Preconditions.checkNotNullFromProvides(instance.provideSecureScreenRepository());
  }
}
