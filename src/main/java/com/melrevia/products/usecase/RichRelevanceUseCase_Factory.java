/*
 * Builds RichRelevanceUseCase objects for Dagger. The factory keeps a provider of
 * RichRelevanceService, and on each get it asks that provider for a service and passes it into a
 * new use case.
 */
package com.melrevia.products.usecase;

import com.melrevia.products.service.RichRelevanceService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RichRelevanceUseCase_Factory implements Factory<RichRelevanceUseCase> {
  private final Provider<RichRelevanceService> richRelevanceServiceProvider;

  public RichRelevanceUseCase_Factory(
      Provider<RichRelevanceService> richRelevanceServiceProvider) {
    this.richRelevanceServiceProvider = richRelevanceServiceProvider;
  }

  @Override
  public RichRelevanceUseCase get() {
    return provideInstance(richRelevanceServiceProvider);
  }

  public static RichRelevanceUseCase provideInstance(
      Provider<RichRelevanceService> richRelevanceServiceProvider) {
    // The provider is queried once per built use case. Whether use cases share one service object
    // depends on how that provider is scoped.
    return new RichRelevanceUseCase(richRelevanceServiceProvider.get());
  }

  public static RichRelevanceUseCase_Factory create(
      Provider<RichRelevanceService> richRelevanceServiceProvider) {
    return new RichRelevanceUseCase_Factory(richRelevanceServiceProvider);
  }

  public static RichRelevanceUseCase newRichRelevanceUseCase(
      RichRelevanceService richRelevanceService) {
    // Takes an already resolved service and bypasses the provider entirely.
    return new RichRelevanceUseCase(richRelevanceService);
  }
}
