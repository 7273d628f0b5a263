/*
 * Supplies CUIService by passing a Retrofit from its provider to ServiceModule.provideCUIService.
 * get() forwards to provideInstance, which resolves Retrofit and calls proxyProvideCUIService.
 */
package com.melrevia.injection.module;

import com.melrevia.cui.service.CUIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideCUIServiceFactory implements Factory<CUIService> {
  private final ServiceModule module;

  /**
   * Retrofit source, consulted once per get().
   */
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServiceModule_ProvideCUIServiceFactory(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    this.module = module;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public CUIService get() {
    return provideInstance(module, apiInterfaceProvider);
  }

  public static CUIService provideInstance(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    // A failure inside the Retrofit provider propagates before the module method is reached.
    return proxyProvideCUIService(module, apiInterfaceProvider.get());
  }

  public static ServiceModule_ProvideCUIServiceFactory create(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    return new ServiceModule_ProvideCUIServiceFactory(module, apiInterfaceProvider);
  }

  public static CUIService proxyProvideCUIService(ServiceModule instance, Retrofit apiInterface) {
    // A null CUIService throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCUIService(apiInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}
