/*
 * Supplies BiometricPromptFlowCoordinator instances through Dagger's Factory interface, each built
 * around an INavigator drawn from the stored provider.
 */
package com.melrevia.authentication.presentation;

import com.melrevia.coordinator.navigation.INavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricPromptFlowCoordinator_Factory implements Factory<BiometricPromptFlowCoordinator> {
  private final Provider<INavigator> hostProvider;

  public BiometricPromptFlowCoordinator_Factory(Provider<INavigator> hostProvider) {
    this.hostProvider = hostProvider;
  }

  @Override
  public BiometricPromptFlowCoordinator get() {
    // The INavigator is read from the provider on each call rather than when create runs, and each
    // call yields a new coordinator.
    return provideInstance(hostProvider);
  }

  public static BiometricPromptFlowCoordinator provideInstance(Provider<INavigator> hostProvider) {
    return new BiometricPromptFlowCoordinator(hostProvider.get());
  }

  public static BiometricPromptFlowCoordinator_Factory create(Provider<INavigator> hostProvider) {
    return new BiometricPromptFlowCoordinator_Factory(hostProvider);
  }

  /**
   * Skips the provider for callers that already hold an INavigator.
   */
  public static BiometricPromptFlowCoordinator newBiometricPromptFlowCoordinator(INavigator host) {
    return new BiometricPromptFlowCoordinator(host);
  }
}
