/*
 * Creates PromptMessageViewModel objects from a coordinator and a configuration repository. get()
 * delegates to provideInstance, which pulls both dependencies from their providers and calls the
 * constructor, so every get() returns a new view model. create wraps the two providers in a
 * factory. newPromptMessageViewModel builds the view model directly from instances the caller
 * already holds.
 */
package com.melrevia.promptmessage.viewmodel;

import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.coordinator.navigation.ICoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromptMessageViewModel_Factory implements 
        Factory<PromptMessageViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<IConfigurationRepository> configRepoProvider;

  public PromptMessageViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<IConfigurationRepository> configRepoProvider) {  
    this.coordinatorProvider = coordinatorProvider;
    this.configRepoProvider = configRepoProvider;
  }

  @Override
  public PromptMessageViewModel get() {
    // The factory keeps no cached instance, so caching, if any, must come from whoever consumes
    // this factory.
    return provideInstance(coordinatorProvider, configRepoProvider);
  }

  public static PromptMessageViewModel provideInstance(
      Provider<ICoordinator> coordinatorProvider,
      Provider<IConfigurationRepository> configRepoProvider) {
    // Java evaluates arguments left to right, so the coordinator provider is queried before the
    // configuration repository provider.
    return new PromptMessageViewModel(coordinatorProvider.get(), configRepoProvider.get());
  }

  public static PromptMessageViewModel_Factory create(
      Provider<ICoordinator> coordinatorProvider,
      Provider<IConfigurationRepository> configRepoProvider) {
    return new PromptMessageViewModel_Factory(coordinatorProvider, configRepoProvider);
  }

  /**
   * Takes resolved instances instead of providers, so no provider is queried and the arguments go
   * straight to the constructor.
   */
  public static PromptMessageViewModel newPromptMessageViewModel(
      ICoordinator coordinator, IConfigurationRepository configRepo) {
    return new PromptMessageViewModel(coordinator, configRepo);
  }
}
