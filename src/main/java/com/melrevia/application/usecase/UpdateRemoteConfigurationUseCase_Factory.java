/*
 * Supplies UpdateRemoteConfigurationUseCase objects to Dagger from one provider of the
 * configuration repository interface. create() stores the provider, and each get() resolves it
 * through provideInstance to build a new use case. newUpdateRemoteConfigurationUseCase accepts an
 * already resolved repository.
 */
package com.melrevia.application.usecase;

import com.melrevia.configuration.model.IConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateRemoteConfigurationUseCase_Factory implements Factory<UpdateRemoteConfigurationUseCase> {
  private final Provider<IConfigurationRepository> configRepositoryProvider;

  public UpdateRemoteConfigurationUseCase_Factory(
      Provider<IConfigurationRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public UpdateRemoteConfigurationUseCase get() {
    return provideInstance(configRepositoryProvider);
  }

  public static UpdateRemoteConfigurationUseCase provideInstance(
      Provider<IConfigurationRepository> configRepositoryProvider) {
    // The provider is consulted on every call, and each call returns a new use case wrapping the
    // repository it yields.
    return new UpdateRemoteConfigurationUseCase(configRepositoryProvider.get());
  }

  public static UpdateRemoteConfigurationUseCase_Factory create(
      Provider<IConfigurationRepository> configRepositoryProvider) {
    return new UpdateRemoteConfigurationUseCase_Factory(configRepositoryProvider);
  }

  public static UpdateRemoteConfigurationUseCase newUpdateRemoteConfigurationUseCase(
      IConfigurationRepository configRepository) {
    // Direct construction for callers holding a repository; no provider is involved.
    return new UpdateRemoteConfigurationUseCase(configRepository);
  }
}
