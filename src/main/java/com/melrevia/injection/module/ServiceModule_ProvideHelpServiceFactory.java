/*
 * Supplies HelpService by resolving a Retrofit and handing it to ServiceModule.provideHelpService,
 * passing through get(), provideInstance and proxyProvideHelpService in that order.
 */
package com.melrevia.injection.module;

import com.melrevia.help.service.HelpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideHelpServiceFactory implements Factory<HelpService> {
  private final ServiceModule module;

  /**
   * Retrofit source, set once in the constructor and read on every get().
   */
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServiceModule_ProvideHelpServiceFactory(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    this.module = module;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public HelpService get() {
    return provideInstance(module, apiInterfaceProvider);
  }

  public static HelpService provideInstance(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    // Each call repeats the Retrofit lookup and the module call, because this class keeps no
    // HelpService.
    return proxyProvideHelpService(module, apiInterfaceProvider.get());
  }

  public static ServiceModule_ProvideHelpServiceFactory create(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    return new ServiceModule_ProvideHelpServiceFactory(module, apiInterfaceProvider);
  }

  public static HelpService proxyProvideHelpService(ServiceModule instance, Retrofit apiInterface) {
    // A null HelpService throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHelpService(apiInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}
