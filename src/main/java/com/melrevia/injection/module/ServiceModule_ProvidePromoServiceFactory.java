/*
 * Supplies the IPromoService interface type by passing a Retrofit from its provider to
 * ServiceModule.providePromoService; get() runs through provideInstance to
 * proxyProvidePromoService.
 */
package com.melrevia.injection.module;

import com.melrevia.promo.service.IPromoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvidePromoServiceFactory implements Factory<IPromoService> {
  private final ServiceModule module;

  private final Provider<Retrofit> apiInterfaceProvider;

  public ServiceModule_ProvidePromoServiceFactory(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    this.module = module;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public IPromoService get() {
    return provideInstance(module, apiInterfaceProvider);
  }

  public static IPromoService provideInstance(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    // Retrofit is fetched before the module call on every get(), and no result is kept between
    // calls.
    return proxyProvidePromoService(module, apiInterfaceProvider.get());
  }

  public static ServiceModule_ProvidePromoServiceFactory create(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    return new ServiceModule_ProvidePromoServiceFactory(module, apiInterfaceProvider);
  }

  public static IPromoService proxyProvidePromoService(ServiceModule instance,
      Retrofit apiInterface) {
    // The module's return value is checked, so a null IPromoService throws NullPointerException
    // with this message rather than being injected.
    return Preconditions.checkNotNull(instance.providePromoService(apiInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}
