/*
 * Creates PromoPromptViewModel objects from four providers: coordinator, system date and time,
 * promo repository and SessionRepository. create() only stores the providers, while get() passes
 * them to provideInstance, which resolves each one and calls the constructor.
 * newPromoPromptViewModel builds directly from ready instances. Every path calls the view model
 * constructor with the same four arguments in the same order.
 */
package com.melrevia.promo.viewmodel;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.promo.repository.IPromoRepository;
import com.melrevia.utils.datetime.ISystemDateTime;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoPromptViewModel_Factory implements Factory<PromoPromptViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<ISystemDateTime> systemDateTimeProvider;

  private final Provider<IPromoRepository> promoRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public PromoPromptViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<ISystemDateTime> systemDateTimeProvider,
      Provider<IPromoRepository> promoRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.systemDateTimeProvider = systemDateTimeProvider;
    this.promoRepositoryProvider = promoRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public PromoPromptViewModel get() {
    // Each call yields a new view model and queries all four providers again.
    return provideInstance(coordinatorProvider, systemDateTimeProvider, promoRepositoryProvider, sessionRepositoryProvider);
  }

  public static PromoPromptViewModel provideInstance(
      Provider<ICoordinator> coordinatorProvider, Provider<ISystemDateTime> systemDateTimeProvider,
      Provider<IPromoRepository> promoRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Providers are resolved left to right, so if one throws, the ones after it are not called and
    // no view model is built.
    return new PromoPromptViewModel(coordinatorProvider.get(), systemDateTimeProvider.get(), promoRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static PromoPromptViewModel_Factory create(
      Provider<ICoordinator> coordinatorProvider, Provider<ISystemDateTime> systemDateTimeProvider,
      Provider<IPromoRepository> promoRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new PromoPromptViewModel_Factory(coordinatorProvider, systemDateTimeProvider, promoRepositoryProvider, sessionRepositoryProvider);
  }

  public static PromoPromptViewModel newPromoPromptViewModel(ICoordinator coordinator,
      ISystemDateTime systemDateTime, IPromoRepository promoRepository,
      SessionRepository sessionRepository) {
    // Used when the dependencies are already at hand, so no provider is involved.
    return new PromoPromptViewModel(coordinator, systemDateTime, promoRepository, sessionRepository);
  }
}
