/*
 * Supplies BasketCountUseCase instances that wrap an IBasketRepository. get() goes through
 * provideInstance, which asks the repository provider again on every call and builds a fresh use
 * case each time.
 */
package com.melrevia.basket.usecase;

import com.melrevia.basket.repository.IBasketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketCountUseCase_Factory implements Factory<BasketCountUseCase> {
  private final Provider<IBasketRepository> repositoryProvider;

  public BasketCountUseCase_Factory(Provider<IBasketRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BasketCountUseCase get() {
    return provideInstance(repositoryProvider);
  }

  public static BasketCountUseCase provideInstance(
      Provider<IBasketRepository> repositoryProvider) {
    return new BasketCountUseCase(repositoryProvider.get());
  }

  public static BasketCountUseCase_Factory create(
      Provider<IBasketRepository> repositoryProvider) {
    return new BasketCountUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller already holds, bypassing the provider.
   */
  public static BasketCountUseCase newBasketCountUseCase(IBasketRepository repository) {
    return new BasketCountUseCase(repository);
  }
}
