/*
 * Supplies ModalWebFlowCoordinator objects to Dagger from four providers: navigator host, session
 * repository, configuration repository and external web content handler. The providers are stored
 * on construction. Each get() goes through provideInstance(), which resolves all four and calls
 * the constructor, and newModalWebFlowCoordinator() is the equivalent for already-resolved values.
 */
package com.melrevia.coordinator.navigation;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.webview.IExternalWebContentHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModalWebFlowCoordinator_Factory implements Factory<ModalWebFlowCoordinator> {
  private final Provider<INavigator> hostProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * Same IConfigurationRepository type that the other coordinator factories receive, under a
   * longer field name.
   */
  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<IExternalWebContentHandler> externalWebContentHandlerProvider;

  public ModalWebFlowCoordinator_Factory(Provider<INavigator> hostProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IExternalWebContentHandler> externalWebContentHandlerProvider) {
    this.hostProvider = hostProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.externalWebContentHandlerProvider = externalWebContentHandlerProvider;
  }

  @Override
  public ModalWebFlowCoordinator get() {
    return provideInstance(hostProvider, sessionRepositoryProvider, configurationRepositoryProvider, externalWebContentHandlerProvider);
  }

  public static ModalWebFlowCoordinator provideInstance(Provider<INavigator> hostProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IExternalWebContentHandler> externalWebContentHandlerProvider) {
    // The session repository precedes the configuration repository, as in the login coordinator,
    // and the web content handler comes last, as in the CUI coordinator.
    return new ModalWebFlowCoordinator(hostProvider.get(), sessionRepositoryProvider.get(), configurationRepositoryProvider.get(), externalWebContentHandlerProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the stateless data source factory that shares one
   * instance, because the captured providers can differ per caller.
   */
  public static ModalWebFlowCoordinator_Factory create(Provider<INavigator> hostProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IExternalWebContentHandler> externalWebContentHandlerProvider) {
    return new ModalWebFlowCoordinator_Factory(hostProvider, sessionRepositoryProvider, configurationRepositoryProvider, externalWebContentHandlerProvider);
  }

  /**
   * Lets callers outside the provider graph build a coordinator directly; the arguments go to the
   * constructor unchanged and in the same order.
   */
  public static ModalWebFlowCoordinator newModalWebFlowCoordinator(INavigator host,
      SessionRepository sessionRepository, IConfigurationRepository configurationRepository,
      IExternalWebContentHandler externalWebContentHandler) {
    return new ModalWebFlowCoordinator(host, sessionRepository, configurationRepository, externalWebContentHandler);
  }
}
