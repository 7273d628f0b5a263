/*
 * Builds an ErrorStateCoordinator around an INetworkUtils. get() goes through provideInstance,
 * which reads the Provider and calls the constructor, so each get() produces a new coordinator.
 * newErrorStateCoordinator skips the Provider for callers that already hold an INetworkUtils.
 */
package com.melrevia.navigation.coordinator;

import com.melrevia.utils.INetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorStateCoordinator_Factory implements Factory<ErrorStateCoordinator> {
  private final Provider<INetworkUtils> networkUtilsProvider;

  public ErrorStateCoordinator_Factory(Provider<INetworkUtils> networkUtilsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public ErrorStateCoordinator get() {
    return provideInstance(networkUtilsProvider);
  }

  /**
   * The Provider is read again on every call, so a scoped or unscoped INetworkUtils passes through
   * unchanged.
   */
  public static ErrorStateCoordinator provideInstance(Provider<INetworkUtils> networkUtilsProvider) {
    return new ErrorStateCoordinator(networkUtilsProvider.get());
  }

  public static ErrorStateCoordinator_Factory create(Provider<INetworkUtils> networkUtilsProvider) {
    return new ErrorStateCoordinator_Factory(networkUtilsProvider);
  }

  public static ErrorStateCoordinator newErrorStateCoordinator(INetworkUtils networkUtils) {
    return new ErrorStateCoordinator(networkUtils);
  }
}
