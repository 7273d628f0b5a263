/*
 * Builds the try-on data repository. get calls the module's no-argument provide method through a
 * static helper that rejects a null result, and create only wraps the module instance.
 */
package com.garbelio.modiface.module;

import com.garbelio.modiface.repository.IModifaceARRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingModule_ProvideModifaceRepositoryFactory implements Factory<IModifaceARRepository> {
  private final OnBoardingModule module;

  public OnBoardingModule_ProvideModifaceRepositoryFactory(OnBoardingModule module) {
    this.module = module;
  }

  @Override
  public IModifaceARRepository get() {
    return provideModifaceRepository(module);
  }

  public static OnBoardingModule_ProvideModifaceRepositoryFactory create(OnBoardingModule module) {
    return new OnBoardingModule_ProvideModifaceRepositoryFactory(module);
  }

  public static IModifaceARRepository provideModifaceRepository(OnBoardingModule instance) {
    // Each call yields a new ModifaceARRepository from the module; a null from the module would
    // throw here instead of reaching a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideModifaceRepository());
  }
}
