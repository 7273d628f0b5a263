/*
 * A Dagger Factory that builds an IConfigurationRepository by resolving three providers and
 * passing them to RepositoryModule.provideConfigRepository, refusing a null result.
 */
package com.garbelio.domain.repository.module;

import com.garbelio.services.config.IConfigurationRemoteDataSource;
import com.garbelio.services.config.remoteConfig.IConfigurationRepository;
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata record that the binding has no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideConfigRepositoryFactory implements Factory<IConfigurationRepository> {
  // The module instance whose provide method is called on every get.
  private final RepositoryModule module;

  private final Provider<IConfigurationRemoteDataSource> remoteConfigSourceProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  private final Provider<IConfigurationStatusModel> configProvider;

  // Stores the providers without calling them, so nothing is resolved until get.
  public RepositoryModule_ProvideConfigRepositoryFactory(RepositoryModule module, Provider<IConfigurationRemoteDataSource> remoteConfigSourceProvider, Provider<ILocalConfiguration> localConfigurationProvider, Provider<IConfigurationStatusModel> configProvider) {
    this.module = module;
    this.remoteConfigSourceProvider = remoteConfigSourceProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.configProvider = configProvider;
  }

  @Override
  public IConfigurationRepository get() {
    // Each call resolves all three providers anew and calls the module again; this class caches
    // nothing between calls.
    return provideConfigRepository(module, remoteConfigSourceProvider.get(), localConfigurationProvider.get(), configProvider.get());
  }

  // A static entry point equivalent to the constructor.
  public static RepositoryModule_ProvideConfigRepositoryFactory create(RepositoryModule module, Provider<IConfigurationRemoteDataSource> remoteConfigSourceProvider, Provider<ILocalConfiguration> localConfigurationProvider, Provider<IConfigurationStatusModel> configProvider) {
    return new RepositoryModule_ProvideConfigRepositoryFactory(module, remoteConfigSourceProvider, localConfigurationProvider, configProvider);
  }

  // Callable without a factory instance; a null from the module method throws a
  // NullPointerException instead of being returned.
  public static IConfigurationRepository provideConfigRepository(RepositoryModule instance, IConfigurationRemoteDataSource remoteConfigSource, ILocalConfiguration localConfiguration, IConfigurationStatusModel config) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigRepository(remoteConfigSource, localConfiguration, config));
  }
}
