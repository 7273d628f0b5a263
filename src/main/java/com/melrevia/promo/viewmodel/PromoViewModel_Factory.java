/*
 * Creates PromoViewModel objects from providers of an ICoordinator and an IPromoRepository.
 * create() stores the providers, get() goes through provideInstance to resolve both and call the
 * constructor, and newPromoViewModel builds from ready instances.
 */
package com.melrevia.promo.viewmodel;

import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.promo.repository.IPromoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoViewModel_Factory implements Factory<PromoViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<IPromoRepository> promoRepositoryProvider;

  public PromoViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<IPromoRepository> promoRepositoryProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.promoRepositoryProvider = promoRepositoryProvider;
  }

  @Override
  public PromoViewModel get() {
    // Nothing is cached, so each call builds another PromoViewModel.
    return provideInstance(coordinatorProvider, promoRepositoryProvider);
  }

  public static PromoViewModel provideInstance(
      Provider<ICoordinator> coordinatorProvider,
      Provider<IPromoRepository> promoRepositoryProvider) {
    // The coordinator is resolved before the repository, and a failure in either provider means no
    // view model is created.
    return new PromoViewModel(coordinatorProvider.get(), promoRepositoryProvider.get());
  }

  public static PromoViewModel_Factory create(Provider<ICoordinator> coordinatorProvider,
      Provider<IPromoRepository> promoRepositoryProvider) {
    // Nothing is resolved here, since the providers are only kept for later get() calls.
    return new PromoViewModel_Factory(coordinatorProvider, promoRepositoryProvider);
  }

  public static PromoViewModel newPromoViewModel(ICoordinator coordinator,
      IPromoRepository promoRepository) {
    return new PromoViewModel(coordinator, promoRepository);
  }
}
