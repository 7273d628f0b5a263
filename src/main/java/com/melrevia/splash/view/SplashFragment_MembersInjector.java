/*
 * Fills the coordinator field of a SplashFragment from an ICoordinator provider: injectMembers
 * asks the provider once per call and hands the result to the static injectCoordinator, which
 * callers can also use with a coordinator they already hold.
 */
package com.melrevia.splash.view;

import com.melrevia.coordinator.navigation.ICoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<ICoordinator> coordinatorProvider;

  public SplashFragment_MembersInjector(Provider<ICoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<ICoordinator> coordinatorProvider) {
    return new SplashFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectCoordinator(SplashFragment instance, ICoordinator coordinator) {
    // Plain field write, so the coordinator field cannot be private and must stay visible to this
    // package.
    instance.coordinator = coordinator;
  }
}
