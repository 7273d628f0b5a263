/*
 * Creates ConfigurationRepository instances from six providers: remote data source, configuration
 * service, remote configuration data file, local configuration, application status and Moshi. Each
 * get resolves five providers immediately but wraps the configuration service provider in a Lazy,
 * so the service is obtained only when the repository first asks for it. The create method builds
 * the factory from providers, and newConfigurationRepository builds the repository from resolved
 * values, taking the service as a Lazy.
 */
package com.melrevia.configuration;

import com.melrevia.application.domain.IApplicationStatusModel;
import com.melrevia.configuration.data.IRemoteConfigurationDataSource;
import com.melrevia.configuration.model.ILocalConfiguration;
import com.melrevia.configuration.model.RemoteConfiguration;
import com.melrevia.configuration.service.ConfigurationService;
import com.melrevia.model.DataFile;
import com.squareup.moshi.Moshi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationRepository_Factory implements Factory<ConfigurationRepository> {
  private final Provider<IRemoteConfigurationDataSource> remoteConfigDataSourceProvider;

  /**
   * This provider is used only through DoubleCheck.lazy in provideInstance and is never called
   * with a direct get in this class.
   */
  private final Provider<ConfigurationService> configServiceLazyProvider;

  private final Provider<DataFile<RemoteConfiguration>> configFileProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  private final Provider<IApplicationStatusModel> applicationStatusModelProvider;

  private final Provider<Moshi> moshiProvider;

  public ConfigurationRepository_Factory(
      Provider<IRemoteConfigurationDataSource> remoteConfigDataSourceProvider,
      Provider<ConfigurationService> configServiceLazyProvider,
      Provider<DataFile<RemoteConfiguration>> configFileProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<Moshi> moshiProvider) {
    this.remoteConfigDataSourceProvider = remoteConfigDataSourceProvider;
    this.configServiceLazyProvider = configServiceLazyProvider;
    this.configFileProvider = configFileProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ConfigurationRepository get() {
    // Every call builds a new repository and resolves the five eager providers again.
    return provideInstance(remoteConfigDataSourceProvider, configServiceLazyProvider, configFileProvider, localConfigurationProvider, applicationStatusModelProvider, moshiProvider);
  }

  public static ConfigurationRepository provideInstance(
      Provider<IRemoteConfigurationDataSource> remoteConfigDataSourceProvider,
      Provider<ConfigurationService> configServiceLazyProvider,
      Provider<DataFile<RemoteConfiguration>> configFileProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<Moshi> moshiProvider) {
    // DoubleCheck.lazy makes the first get on the Lazy call the provider and makes later gets
    // return that same instance, with the check done under synchronization. Each repository
    // receives its own Lazy, so two repositories from two get calls can still end up with
    // different services.
    return new ConfigurationRepository(remoteConfigDataSourceProvider.get(), DoubleCheck.lazy(configServiceLazyProvider), configFileProvider.get(), localConfigurationProvider.get(), applicationStatusModelProvider.get(), moshiProvider.get());
  }

  public static ConfigurationRepository_Factory create(
      Provider<IRemoteConfigurationDataSource> remoteConfigDataSourceProvider,
      Provider<ConfigurationService> configServiceLazyProvider,
      Provider<DataFile<RemoteConfiguration>> configFileProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<Moshi> moshiProvider) {
    return new ConfigurationRepository_Factory(remoteConfigDataSourceProvider, configServiceLazyProvider, configFileProvider, localConfigurationProvider, applicationStatusModelProvider, moshiProvider);
  }

  /**
   * The caller must supply the service as a Lazy. Passing one shared Lazy to several repositories
   * makes them share the same memoized service.
   */
  public static ConfigurationRepository newConfigurationRepository(
      IRemoteConfigurationDataSource remoteConfigDataSource,
      Lazy<ConfigurationService> configServiceLazy,
      DataFile<RemoteConfiguration> configFile, ILocalConfiguration localConfiguration,
      IApplicationStatusModel applicationStatusModel, Moshi moshi) {
    return new ConfigurationRepository(remoteConfigDataSource, configServiceLazy, configFile, localConfiguration, applicationStatusModel, moshi);
  }
}
