/*
 * Lets Dagger build CUIFlowCoordinator objects from two providers, one for the navigator host and
 * one for the external web content handler. create() stores both providers, and get() delegates to
 * provideInstance(), which resolves each provider and calls the constructor.
 * newCUIFlowCoordinator() skips the providers for callers that already hold both values.
 */
package com.melrevia.coordinator.navigation;

import com.melrevia.webview.IExternalWebContentHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CUIFlowCoordinator_Factory implements Factory<CUIFlowCoordinator> {
  private final Provider<INavigator> hostProvider;

  private final Provider<IExternalWebContentHandler> externalWebContentHandlerProvider;

  public CUIFlowCoordinator_Factory(Provider<INavigator> hostProvider,
      Provider<IExternalWebContentHandler> externalWebContentHandlerProvider) {
    this.hostProvider = hostProvider;
    this.externalWebContentHandlerProvider = externalWebContentHandlerProvider;
  }

  @Override
  public CUIFlowCoordinator get() {
    return provideInstance(hostProvider, externalWebContentHandlerProvider);
  }

  public static CUIFlowCoordinator provideInstance(Provider<INavigator> hostProvider,
      Provider<IExternalWebContentHandler> externalWebContentHandlerProvider) {
    // Providers are resolved left to right, host first, which matches the constructor's parameter
    // order; each get() therefore yields a new coordinator.
    return new CUIFlowCoordinator(hostProvider.get(), externalWebContentHandlerProvider.get());
  }

  public static CUIFlowCoordinator_Factory create(Provider<INavigator> hostProvider,
      Provider<IExternalWebContentHandler> externalWebContentHandlerProvider) {
    return new CUIFlowCoordinator_Factory(hostProvider, externalWebContentHandlerProvider);
  }

  public static CUIFlowCoordinator newCUIFlowCoordinator(INavigator host,
      IExternalWebContentHandler externalWebContentHandler) {
    return new CUIFlowCoordinator(host, externalWebContentHandler);
  }
}
