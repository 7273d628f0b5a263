/*
 * Builds the engine repository by calling the module's provide method with a navigation repository
 * taken from its provider. The constructor and create only store the module and the provider. The
 * static provide method is the single place where the module is called and its result checked, and
 * get reaches the module only through it.
 */
package com.garbelio.modiface.module;

import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.modiface.repository.IModifaceEngineRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the provide method's Singleton scope; this class itself stores no result, so every get
 * calls the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingModule_ProvideModifaceEngineRepositoryFactory implements Factory<IModifaceEngineRepository> {
  private final OnBoardingModule module;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  public OnBoardingModule_ProvideModifaceEngineRepositoryFactory(OnBoardingModule module, Provider<INavigationRepository> navigationRepositoryProvider) {
    this.module = module;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  @Override
  public IModifaceEngineRepository get() {
    // The provider is read at each get, not at construction, so the navigation repository is
    // resolved only when an engine repository is asked for.
    return provideModifaceEngineRepository(module, navigationRepositoryProvider.get());
  }

  public static OnBoardingModule_ProvideModifaceEngineRepositoryFactory create(OnBoardingModule module, Provider<INavigationRepository> navigationRepositoryProvider) {
    return new OnBoardingModule_ProvideModifaceEngineRepositoryFactory(module, navigationRepositoryProvider);
  }

  public static IModifaceEngineRepository provideModifaceEngineRepository(OnBoardingModule instance, INavigationRepository navigationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideModifaceEngineRepository(navigationRepository));
  }
}
