/*
 * Builds PromoRepository objects from a provider of IPromoService, either on demand through get()
 * or directly through the static helpers.
 */
package com.melrevia.promo.repository;

import com.melrevia.promo.service.IPromoService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoRepository_Factory implements Factory<PromoRepository> {
  private final Provider<IPromoService> promoServiceProvider;

  public PromoRepository_Factory(Provider<IPromoService> promoServiceProvider) {
    this.promoServiceProvider = promoServiceProvider;
  }

  @Override
  public PromoRepository get() {
    // Each call builds a new PromoRepository, and no instance is cached here.
    return provideInstance(promoServiceProvider);
  }

  public static PromoRepository provideInstance(
      Provider<IPromoService> promoServiceProvider) {
    return new PromoRepository(promoServiceProvider.get());
  }

  public static PromoRepository_Factory create(Provider<IPromoService> promoServiceProvider) {
    // Only wraps the provider, so no service is resolved until get() runs.
    return new PromoRepository_Factory(promoServiceProvider);
  }

  /**
   * Takes a ready service instead of a provider.
   */
  public static PromoRepository newPromoRepository(IPromoService promoService) {
    return new PromoRepository(promoService);
  }
}
