/*
 * Supplies BasketRepository instances built from a BasketService and a SharedPreferences. get()
 * delegates to provideInstance, which resolves both providers on every call, so each call returns
 * a new repository.
 */
package com.melrevia.basket.repository;

import android.content.SharedPreferences;

import com.melrevia.basket.service.BasketService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketRepository_Factory implements Factory<BasketRepository> {
  private final Provider<BasketService> serviceProvider;

  private final Provider<SharedPreferences> userPrefsProvider;

  public BasketRepository_Factory(Provider<BasketService> serviceProvider,
      Provider<SharedPreferences> userPrefsProvider) {
    this.serviceProvider = serviceProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public BasketRepository get() {
    return provideInstance(serviceProvider, userPrefsProvider);
  }

  public static BasketRepository provideInstance(Provider<BasketService> serviceProvider,
      Provider<SharedPreferences> userPrefsProvider) {
    // The service comes first and the preferences second, matching the constructor's parameter
    // order.
    return new BasketRepository(serviceProvider.get(), userPrefsProvider.get());
  }

  public static BasketRepository_Factory create(Provider<BasketService> serviceProvider,
      Provider<SharedPreferences> userPrefsProvider) {
    return new BasketRepository_Factory(serviceProvider, userPrefsProvider);
  }

  /**
   * Serves callers that already hold both dependencies, so no provider is touched.
   */
  public static BasketRepository newBasketRepository(BasketService service,
      SharedPreferences userPrefs) {
    return new BasketRepository(service, userPrefs);
  }
}
