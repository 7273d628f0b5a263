/*
 * Supplies OnBoardingModeUseCase objects to Dagger from a single onboarding repository provider.
 * get() goes through provideInstance, which resolves the provider and builds a new use case on
 * each call. create() only wraps the provider, and newOnBoardingModeUseCase takes an already
 * resolved repository.
 */
package com.melrevia.application.usecase;

import com.melrevia.onboarding.repository.IOnBoardingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingModeUseCase_Factory implements Factory<OnBoardingModeUseCase> {
  private final Provider<IOnBoardingRepository> onBoardingRepositoryProvider;

  public OnBoardingModeUseCase_Factory(
      Provider<IOnBoardingRepository> onBoardingRepositoryProvider) {
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
  }

  @Override
  public OnBoardingModeUseCase get() {
    return provideInstance(onBoardingRepositoryProvider);
  }

  public static OnBoardingModeUseCase provideInstance(
      Provider<IOnBoardingRepository> onBoardingRepositoryProvider) {
    // The repository is fetched at call time rather than when the factory is made, so each use
    // case gets whatever the provider returns then.
    return new OnBoardingModeUseCase(onBoardingRepositoryProvider.get());
  }

  public static OnBoardingModeUseCase_Factory create(
      Provider<IOnBoardingRepository> onBoardingRepositoryProvider) {
    return new OnBoardingModeUseCase_Factory(onBoardingRepositoryProvider);
  }

  public static OnBoardingModeUseCase newOnBoardingModeUseCase(
      IOnBoardingRepository onBoardingRepository) {
    return new OnBoardingModeUseCase(onBoardingRepository);
  }
}
