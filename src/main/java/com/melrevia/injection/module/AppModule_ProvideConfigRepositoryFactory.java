/*
 * Produces a ConfigurationRepository from six dependencies via AppModule.provideConfigRepository.
 * Five of them are resolved when get runs. The ConfigurationService is wrapped in a Lazy, so it is
 * created only when the repository first asks the Lazy for it, and that Lazy returns the same
 * instance afterwards. get goes through provideInstance to the static proxy, which throws if the
 * module returns null.
 */
package com.melrevia.injection.module;

import com.melrevia.application.domain.ApplicationStatusModel;
import com.melrevia.configuration.ConfigurationRepository;
import com.melrevia.configuration.data.IRemoteConfigurationDataSource;
import com.melrevia.configuration.model.LocalConfiguration;
import com.melrevia.configuration.service.ConfigurationFile;
import com.melrevia.configuration.service.ConfigurationService;
import com.squareup.moshi.Moshi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConfigRepositoryFactory implements Factory<ConfigurationRepository> {
  private final AppModule module;

  /**
   * The name says lazy, but the field is a plain Provider; the Lazy wrapper is created in
   * provideInstance.
   */
  private final Provider<ConfigurationService> configServiceLazyProvider;

  private final Provider<IRemoteConfigurationDataSource> dataSourceProvider;

  private final Provider<LocalConfiguration> localConfigurationProvider;

  private final Provider<ConfigurationFile> configFileProvider;

  private final Provider<ApplicationStatusModel> applicationStatusModelProvider;

  /**
   * Moshi instance handed straight to the module method; this factory does not use it itself.
   */
  private final Provider<Moshi> moshiProvider;

  /**
   * The constructor only stores the providers. Their order must match create and provideInstance,
   * because each dependency is passed by position.
   */
  public AppModule_ProvideConfigRepositoryFactory(AppModule module,
      Provider<ConfigurationService> configServiceLazyProvider,
      Provider<IRemoteConfigurationDataSource> dataSourceProvider,
      Provider<LocalConfiguration> localConfigurationProvider,
      Provider<ConfigurationFile> configFileProvider,
      Provider<ApplicationStatusModel> applicationStatusModelProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.configServiceLazyProvider = configServiceLazyProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.configFileProvider = configFileProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ConfigurationRepository get() {
    return provideInstance(module, configServiceLazyProvider, dataSourceProvider, localConfigurationProvider, configFileProvider, applicationStatusModelProvider, moshiProvider);
  }

  public static ConfigurationRepository provideInstance(AppModule module,
      Provider<ConfigurationService> configServiceLazyProvider,
      Provider<IRemoteConfigurationDataSource> dataSourceProvider,
      Provider<LocalConfiguration> localConfigurationProvider,
      Provider<ConfigurationFile> configFileProvider,
      Provider<ApplicationStatusModel> applicationStatusModelProvider,
      Provider<Moshi> moshiProvider) {
    // DoubleCheck.lazy builds a new Lazy on every call, so each repository gets its own wrapper.
    // The wrapper calls configServiceLazyProvider at most once, on its first get, and returns that
    // value from then on. The other five providers are resolved right away, left to right. If one
    // of them throws, no repository is built, and the service has not been created at that point.
    return proxyProvideConfigRepository(module, DoubleCheck.lazy(configServiceLazyProvider), dataSourceProvider.get(), localConfigurationProvider.get(), configFileProvider.get(), applicationStatusModelProvider.get(), moshiProvider.get());
  }

  public static AppModule_ProvideConfigRepositoryFactory create(AppModule module,
      Provider<ConfigurationService> configServiceLazyProvider,
      Provider<IRemoteConfigurationDataSource> dataSourceProvider,
      Provider<LocalConfiguration> localConfigurationProvider,
      Provider<ConfigurationFile> configFileProvider,
      Provider<ApplicationStatusModel> applicationStatusModelProvider,
      Provider<Moshi> moshiProvider) {
    return new AppModule_ProvideConfigRepositoryFactory(module, configServiceLazyProvider, dataSourceProvider, localConfigurationProvider, configFileProvider, applicationStatusModelProvider, moshiProvider);
  }

  /**
   * The proxy takes the service as a Lazy and everything else as resolved values, matching the
   * module method's own signature.
   */
  public static ConfigurationRepository proxyProvideConfigRepository(AppModule instance,
      Lazy<ConfigurationService> configService, IRemoteConfigurationDataSource dataSource,
      LocalConfiguration localConfiguration, ConfigurationFile configFile,
      ApplicationStatusModel applicationStatusModel, Moshi moshi) {
    // checkNotNull throws a NullPointerException with this message when the module returns a null
    // repository.
    return Preconditions.checkNotNull(instance.provideConfigRepository(configService, dataSource, localConfiguration, configFile, applicationStatusModel, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
