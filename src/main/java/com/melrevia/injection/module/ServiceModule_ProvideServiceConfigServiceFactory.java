/*
 * Supplies a ConfigurationService by taking a Retrofit from its provider and passing it to
 * ServiceModule.provideServiceConfigService. get() calls the static provideInstance, which
 * resolves Retrofit and then calls the static proxy method. Because each step is static, callers
 * can reuse either one without an instance.
 */
package com.melrevia.injection.module;

import com.melrevia.configuration.service.ConfigurationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideServiceConfigServiceFactory implements Factory<ConfigurationService> {
  private final ServiceModule module;

  private final Provider<Retrofit> apiInterfaceProvider;

  public ServiceModule_ProvideServiceConfigServiceFactory(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    this.module = module;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public ConfigurationService get() {
    return provideInstance(module, apiInterfaceProvider);
  }

  public static ConfigurationService provideInstance(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    // Retrofit is resolved only on each get(). The module and the provider stored by the
    // constructor are not touched until then.
    return proxyProvideServiceConfigService(module, apiInterfaceProvider.get());
  }

  public static ServiceModule_ProvideServiceConfigServiceFactory create(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    return new ServiceModule_ProvideServiceConfigServiceFactory(module, apiInterfaceProvider);
  }

  public static ConfigurationService proxyProvideServiceConfigService(ServiceModule instance,
      Retrofit apiInterface) {
    // If the module returns null, this throws a NullPointerException carrying the message rather
    // than handing back an unusable service.
    return Preconditions.checkNotNull(instance.provideServiceConfigService(apiInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}
