/*
 * Creates PromotionCheckUseCase objects from providers of an ICoordinator and an IPromoRepository.
 * create() stores the two providers, and get() delegates to provideInstance, which resolves both
 * and passes them to the constructor. newPromotionCheckUseCase takes ready instances instead.
 */
package com.melrevia.promo.usecase;

import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.promo.repository.IPromoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionCheckUseCase_Factory implements Factory<PromotionCheckUseCase> {
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<IPromoRepository> promoRepositoryProvider;

  public PromotionCheckUseCase_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<IPromoRepository> promoRepositoryProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.promoRepositoryProvider = promoRepositoryProvider;
  }

  @Override
  public PromotionCheckUseCase get() {
    // Builds a fresh use case per call, and the providers are queried again every time.
    return provideInstance(coordinatorProvider, promoRepositoryProvider);
  }

  public static PromotionCheckUseCase provideInstance(
      Provider<ICoordinator> coordinatorProvider,
      Provider<IPromoRepository> promoRepositoryProvider) {
    // Java evaluates arguments left to right, so the coordinator is resolved before the
    // repository; if the coordinator provider throws, the repository provider is never called.
    return new PromotionCheckUseCase(coordinatorProvider.get(), promoRepositoryProvider.get());
  }

  public static PromotionCheckUseCase_Factory create(
      Provider<ICoordinator> coordinatorProvider,
      Provider<IPromoRepository> promoRepositoryProvider) {
    return new PromotionCheckUseCase_Factory(coordinatorProvider, promoRepositoryProvider);
  }

  public static PromotionCheckUseCase newPromotionCheckUseCase(ICoordinator coordinator,
      IPromoRepository promoRepository) {
    return new PromotionCheckUseCase(coordinator, promoRepository);
  }
}
