/*
 * Builds ConfigurationStatusModel instances for the dependency graph by taking one value from each
 * of three providers and passing them to the model's constructor. The providers are only stored by
 * create() and the constructor. get() resolves them on every call and goes through newInstance, so
 * each call yields a new model. newInstance lets callers that already hold the three values build
 * the model directly, with the same argument order.
 */
package com.garbelio.domain.model.configuration;

import com.squareup.moshi.Moshi;
import com.garbelio.domain.repository.localfile.DataFile;
import com.garbelio.services.config.model.RemoteConfigurationDTO;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigurationStatusModel_Factory implements Factory<ConfigurationStatusModel> {
  // Supplies the local configuration. It is read again on every get() rather than held as a
  // resolved value.
  private final Provider<ILocalConfiguration> localConfigurationProvider;

  private final Provider<DataFile<RemoteConfigurationDTO>> configFileProvider;

  private final Provider<Moshi> jsonParserProvider;

  public ConfigurationStatusModel_Factory(
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<DataFile<RemoteConfigurationDTO>> configFileProvider,
      Provider<Moshi> jsonParserProvider) {
    this.localConfigurationProvider = localConfigurationProvider;
    this.configFileProvider = configFileProvider;
    this.jsonParserProvider = jsonParserProvider;
  }

  @Override
  public ConfigurationStatusModel get() {
    // Java evaluates the arguments left to right. The local configuration, the config file and
    // then the Moshi instance are fetched in that order before the constructor runs.
    return newInstance(localConfigurationProvider.get(), configFileProvider.get(), jsonParserProvider.get());
  }

  public static ConfigurationStatusModel_Factory create(
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<DataFile<RemoteConfigurationDTO>> configFileProvider,
      Provider<Moshi> jsonParserProvider) {
    return new ConfigurationStatusModel_Factory(localConfigurationProvider, configFileProvider, jsonParserProvider);
  }

  public static ConfigurationStatusModel newInstance(ILocalConfiguration localConfiguration,
      DataFile<RemoteConfigurationDTO> configFile, Moshi jsonParser) {
    return new ConfigurationStatusModel(localConfiguration, configFile, jsonParser);
  }
}
