/*
 * Supplies HomeScreenService to the Dagger graph by passing a Retrofit instance to the module's
 * provideHomeScreenService method. get delegates to provideInstance, which resolves Retrofit from
 * the provider on each call. proxyProvideHomeScreenService makes the module call directly and
 * rejects a null result.
 */
package com.melrevia.homescreen;

import com.melrevia.homescreen.service.HomeScreenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeScreenModule_Provide_ProvideHomeScreenServiceFactory implements Factory<HomeScreenService> {
  private final HomeScreenModule.Provide module;

  /**
   * Held as a provider so Retrofit is only resolved when a HomeScreenService is requested.
   */
  private final Provider<Retrofit> apiInterfaceProvider;

  public HomeScreenModule_Provide_ProvideHomeScreenServiceFactory(HomeScreenModule.Provide module,
      Provider<Retrofit> apiInterfaceProvider) {
    this.module = module;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public HomeScreenService get() {
    return provideInstance(module, apiInterfaceProvider);
  }

  public static HomeScreenService provideInstance(HomeScreenModule.Provide module,
      Provider<Retrofit> apiInterfaceProvider) {
    return proxyProvideHomeScreenService(module, apiInterfaceProvider.get());
  }

  public static HomeScreenModule_Provide_ProvideHomeScreenServiceFactory create(
      HomeScreenModule.Provide module, Provider<Retrofit> apiInterfaceProvider) {
    return new HomeScreenModule_Provide_ProvideHomeScreenServiceFactory(module, apiInterfaceProvider);
  }

  public static HomeScreenService proxyProvideHomeScreenService(HomeScreenModule.Provide instance,
      Retrofit apiInterface) {
    return Preconditions.checkNotNull(instance.provideHomeScreenService(apiInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}
