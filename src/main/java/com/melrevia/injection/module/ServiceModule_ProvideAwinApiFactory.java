/*
 * Supplies AwinApi by resolving a Retrofit and handing it to ServiceModule.provideAwinApi, with
 * get() going through provideInstance to proxyProvideAwinApi.
 */
package com.melrevia.injection.module;

import com.melrevia.events.services.AwinApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideAwinApiFactory implements Factory<AwinApi> {
  private final ServiceModule module;

  /**
   * Retrofit source, read once per get().
   */
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServiceModule_ProvideAwinApiFactory(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    this.module = module;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public AwinApi get() {
    return provideInstance(module, apiInterfaceProvider);
  }

  public static AwinApi provideInstance(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    // Retrofit is fetched on each call and the module is invoked each time, because this class
    // caches nothing.
    return proxyProvideAwinApi(module, apiInterfaceProvider.get());
  }

  public static ServiceModule_ProvideAwinApiFactory create(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    return new ServiceModule_ProvideAwinApiFactory(module, apiInterfaceProvider);
  }

  public static AwinApi proxyProvideAwinApi(ServiceModule instance, Retrofit apiInterface) {
    // A null AwinApi throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideAwinApi(apiInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}
