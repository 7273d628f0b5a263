/*
 * Provides LoginFlowCoordinator objects to Dagger from providers for the navigator host, the
 * session repository and the configuration repository. The providers are held as given. Each get()
 * resolves all three through provideInstance() to build a new coordinator, and
 * newLoginFlowCoordinator() builds one from values already at hand.
 */
package com.melrevia.coordinator.navigation;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.configuration.model.IConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginFlowCoordinator_Factory implements Factory<LoginFlowCoordinator> {
  private final Provider<INavigator> hostProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<IConfigurationRepository> configRepositoryProvider;

  public LoginFlowCoordinator_Factory(Provider<INavigator> hostProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configRepositoryProvider) {
    this.hostProvider = hostProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public LoginFlowCoordinator get() {
    return provideInstance(hostProvider, sessionRepositoryProvider, configRepositoryProvider);
  }

  public static LoginFlowCoordinator provideInstance(Provider<INavigator> hostProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configRepositoryProvider) {
    // The session repository comes before the configuration repository here, the reverse of the
    // checkout coordinator's order, so argument lists must not be copied between factories without
    // checking.
    return new LoginFlowCoordinator(hostProvider.get(), sessionRepositoryProvider.get(), configRepositoryProvider.get());
  }

  public static LoginFlowCoordinator_Factory create(Provider<INavigator> hostProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IConfigurationRepository> configRepositoryProvider) {
    return new LoginFlowCoordinator_Factory(hostProvider, sessionRepositoryProvider, configRepositoryProvider);
  }

  public static LoginFlowCoordinator newLoginFlowCoordinator(INavigator host,
      SessionRepository sessionRepository, IConfigurationRepository configRepository) {
    return new LoginFlowCoordinator(host, sessionRepository, configRepository);
  }
}
