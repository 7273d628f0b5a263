/*
 * Supplies UpdatesViewModel instances for Dagger, each built around an ICoordinator pulled from
 * the stored provider when get runs rather than when the factory is created.
 */
package com.melrevia.updates.viewmodel;

import com.melrevia.coordinator.navigation.ICoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatesViewModel_Factory implements Factory<UpdatesViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  public UpdatesViewModel_Factory(Provider<ICoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public UpdatesViewModel get() {
    return provideInstance(coordinatorProvider);
  }

  public static UpdatesViewModel provideInstance(Provider<ICoordinator> coordinatorProvider) {
    return new UpdatesViewModel(coordinatorProvider.get());
  }

  public static UpdatesViewModel_Factory create(Provider<ICoordinator> coordinatorProvider) {
    return new UpdatesViewModel_Factory(coordinatorProvider);
  }

  /**
   * Constructs the view model from a coordinator the caller already holds, with no provider
   * lookup.
   */
  public static UpdatesViewModel newUpdatesViewModel(ICoordinator coordinator) {
    return new UpdatesViewModel(coordinator);
  }
}
