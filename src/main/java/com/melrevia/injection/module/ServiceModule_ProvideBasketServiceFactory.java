/*
 * Supplies BasketService from ServiceModule.provideBasketService, given a Retrofit resolved from
 * the stored provider. get(), provideInstance and proxyProvideBasketService form one chain that
 * ends in the module call.
 */
package com.melrevia.injection.module;

import com.melrevia.basket.service.BasketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideBasketServiceFactory implements Factory<BasketService> {
  private final ServiceModule module;

  private final Provider<Retrofit> apiInterfaceProvider;

  public ServiceModule_ProvideBasketServiceFactory(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    this.module = module;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public BasketService get() {
    return provideInstance(module, apiInterfaceProvider);
  }

  public static BasketService provideInstance(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    // The Retrofit lookup happens before the module call and repeats on every get(), as no result
    // is stored.
    return proxyProvideBasketService(module, apiInterfaceProvider.get());
  }

  public static ServiceModule_ProvideBasketServiceFactory create(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    return new ServiceModule_ProvideBasketServiceFactory(module, apiInterfaceProvider);
  }

  public static BasketService proxyProvideBasketService(ServiceModule instance,
      Retrofit apiInterface) {
    // Null from the module throws NullPointerException with this message, so callers never receive
    // a null BasketService.
    return Preconditions.checkNotNull(instance.provideBasketService(apiInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}
