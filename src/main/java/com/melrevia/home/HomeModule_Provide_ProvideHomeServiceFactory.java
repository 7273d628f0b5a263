/*
 * Supplies HomeService to the Dagger graph by passing a Retrofit instance to the module's
 * provideHomeService method. get hands the stored module and provider to provideInstance, which
 * resolves a Retrofit from the provider on each call. proxyProvideHomeService makes the module
 * call directly and rejects a null result.
 */
package com.melrevia.home;

import com.melrevia.home.service.HomeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeModule_Provide_ProvideHomeServiceFactory implements Factory<HomeService> {
  private final HomeModule.Provide module;

  /**
   * Held as a provider so Retrofit is only resolved when a HomeService is requested.
   */
  private final Provider<Retrofit> apiInterfaceProvider;

  public HomeModule_Provide_ProvideHomeServiceFactory(HomeModule.Provide module,
      Provider<Retrofit> apiInterfaceProvider) {
    this.module = module;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public HomeService get() {
    return provideInstance(module, apiInterfaceProvider);
  }

  public static HomeService provideInstance(HomeModule.Provide module,
      Provider<Retrofit> apiInterfaceProvider) {
    return proxyProvideHomeService(module, apiInterfaceProvider.get());
  }

  public static HomeModule_Provide_ProvideHomeServiceFactory create(HomeModule.Provide module,
      Provider<Retrofit> apiInterfaceProvider) {
    return new HomeModule_Provide_ProvideHomeServiceFactory(module, apiInterfaceProvider);
  }

  public static HomeService proxyProvideHomeService(HomeModule.Provide instance,
      Retrofit apiInterface) {
    return Preconditions.checkNotNull(instance.provideHomeService(apiInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}
