/*
 * Builds an IConfigurationStatusModel by handing a local configuration, a ConfigurationFile and a
 * Moshi parser to DomainModule.INSTANCE. The three Providers are stored at construction and
 * resolved only inside get. Each get call therefore pulls values from the providers again and
 * calls the module again, and nothing is cached here, as the empty @ScopeMetadata suggests. The
 * static provideConfigurationStatusModel lets callers that already hold the three values skip the
 * providers. Its Preconditions.checkNotNullFromProvides throws at provision time if the module
 * returns null.
 */
package com.garbelio.domain;

import com.squareup.moshi.Moshi;
import com.garbelio.domain.storage.ConfigurationFile;
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainModule_ProvideConfigurationStatusModelFactory implements Factory<IConfigurationStatusModel> {
  // These providers are not called until get; Java evaluates get's arguments left to right, so
  // they resolve in the order local configuration, config file, parser.
  private final Provider<ILocalConfiguration> localConfigurationProvider;

  private final Provider<ConfigurationFile> configFileProvider;

  private final Provider<Moshi> jsonParserProvider;

  public DomainModule_ProvideConfigurationStatusModelFactory(
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<ConfigurationFile> configFileProvider, Provider<Moshi> jsonParserProvider) {
    this.localConfigurationProvider = localConfigurationProvider;
    this.configFileProvider = configFileProvider;
    this.jsonParserProvider = jsonParserProvider;
  }

  @Override
  public IConfigurationStatusModel get() {
    return provideConfigurationStatusModel(localConfigurationProvider.get(), configFileProvider.get(), jsonParserProvider.get());
  }

  // Static entry point equivalent to the constructor; it adds no caching or checks.
  public static DomainModule_ProvideConfigurationStatusModelFactory create(
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<ConfigurationFile> configFileProvider, Provider<Moshi> jsonParserProvider) {
    return new DomainModule_ProvideConfigurationStatusModelFactory(localConfigurationProvider, configFileProvider, jsonParserProvider);
  }

  // Shared by get and by direct callers, so both paths apply the same null check on the module's
  // result.
  public static IConfigurationStatusModel provideConfigurationStatusModel(
      ILocalConfiguration localConfiguration, ConfigurationFile configFile, Moshi jsonParser) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideConfigurationStatusModel(localConfiguration, configFile, jsonParser));
  }
}
