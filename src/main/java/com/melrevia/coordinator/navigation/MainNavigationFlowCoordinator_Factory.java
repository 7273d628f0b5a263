/*
 * Supplies MainNavigationFlowCoordinator objects to Dagger from seven providers: navigator host,
 * configuration repository, event sender, session repository, authentication status model,
 * experimentation model and external web content handler. The constructor or create() captures the
 * providers without resolving them. get() forwards them to provideInstance(), which resolves each
 * in turn and passes the results to the coordinator's constructor.
 * newMainNavigationFlowCoordinator() offers the same construction from plain values, and nothing
 * is cached, so each get() yields a separate coordinator.
 */
package com.melrevia.coordinator.navigation;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.authentication.domain.IAuthenticationStatusModel;
import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.experimentation.IExperimentationModel;
import com.melrevia.webview.IExternalWebContentHandler;
import com.garbelio.events.IEventSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainNavigationFlowCoordinator_Factory implements Factory<MainNavigationFlowCoordinator> {
  private final Provider<INavigator> hostProvider;

  private final Provider<IConfigurationRepository> configRepositoryProvider;

  /**
   * Unlike the checkout coordinator, this one also receives an event sender and an external web
   * content handler.
   */
  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<IAuthenticationStatusModel> authenticationStatusModelProvider;

  private final Provider<IExperimentationModel> experimentationModelProvider;

  private final Provider<IExternalWebContentHandler> externalWebContentHandlerProvider;

  /**
   * Storing providers rather than values defers creation of all seven dependencies until get().
   * The field order mirrors the coordinator's constructor parameters.
   */
  public MainNavigationFlowCoordinator_Factory(Provider<INavigator> hostProvider,
      Provider<IConfigurationRepository> configRepositoryProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IAuthenticationStatusModel> authenticationStatusModelProvider,
      Provider<IExperimentationModel> experimentationModelProvider,
      Provider<IExternalWebContentHandler> externalWebContentHandlerProvider) {
    this.hostProvider = hostProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.authenticationStatusModelProvider = authenticationStatusModelProvider;
    this.experimentationModelProvider = experimentationModelProvider;
    this.externalWebContentHandlerProvider = externalWebContentHandlerProvider;
  }

  @Override
  public MainNavigationFlowCoordinator get() {
    // Delegating gives get() and direct static callers one construction path. A change to the
    // coordinator's constructor means updating provideInstance() and
    // newMainNavigationFlowCoordinator() together.
    return provideInstance(hostProvider, configRepositoryProvider, eventSenderProvider, sessionRepositoryProvider, authenticationStatusModelProvider, experimentationModelProvider, externalWebContentHandlerProvider);
  }

  public static MainNavigationFlowCoordinator provideInstance(Provider<INavigator> hostProvider,
      Provider<IConfigurationRepository> configRepositoryProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IAuthenticationStatusModel> authenticationStatusModelProvider,
      Provider<IExperimentationModel> experimentationModelProvider,
      Provider<IExternalWebContentHandler> externalWebContentHandlerProvider) {
    // Java evaluates arguments left to right, so any work a provider does on first resolution,
    // such as creating a scoped instance, happens in this order: host, configuration, event
    // sender, session, authentication, experimentation, web handler.
    return new MainNavigationFlowCoordinator(hostProvider.get(), configRepositoryProvider.get(), eventSenderProvider.get(), sessionRepositoryProvider.get(), authenticationStatusModelProvider.get(), experimentationModelProvider.get(), externalWebContentHandlerProvider.get());
  }

  public static MainNavigationFlowCoordinator_Factory create(Provider<INavigator> hostProvider,
      Provider<IConfigurationRepository> configRepositoryProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IAuthenticationStatusModel> authenticationStatusModelProvider,
      Provider<IExperimentationModel> experimentationModelProvider,
      Provider<IExternalWebContentHandler> externalWebContentHandlerProvider) {
    return new MainNavigationFlowCoordinator_Factory(hostProvider, configRepositoryProvider, eventSenderProvider, sessionRepositoryProvider, authenticationStatusModelProvider, experimentationModelProvider, externalWebContentHandlerProvider);
  }

  /**
   * No providers are involved, so each argument is used exactly as passed, and the same instances
   * can be reused across several coordinators.
   */
  public static MainNavigationFlowCoordinator newMainNavigationFlowCoordinator(INavigator host,
      IConfigurationRepository configRepository, IEventSender eventSender,
      SessionRepository sessionRepository, IAuthenticationStatusModel authenticationStatusModel,
      IExperimentationModel experimentationModel,
      IExternalWebContentHandler externalWebContentHandler) {
    return new MainNavigationFlowCoordinator(host, configRepository, eventSender, sessionRepository, authenticationStatusModel, experimentationModel, externalWebContentHandler);
  }
}
