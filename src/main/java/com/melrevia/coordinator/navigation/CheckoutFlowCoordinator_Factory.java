/*
 * Assembles CheckoutFlowCoordinator objects for Dagger from five providers: navigator host,
 * configuration repository, session repository, authentication status model and experimentation
 * model. The providers are captured once by create() or the constructor and stay fixed. Each get()
 * passes them to provideInstance(), which resolves every one and calls the constructor.
 * newCheckoutFlowCoordinator() takes already-resolved values instead, in the same argument order.
 */
package com.melrevia.coordinator.navigation;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.authentication.domain.IAuthenticationStatusModel;
import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.experimentation.IExperimentationModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutFlowCoordinator_Factory implements Factory<CheckoutFlowCoordinator> {
  private final Provider<INavigator> hostProvider;

  private final Provider<IConfigurationRepository> configRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<IAuthenticationStatusModel> authenticationStatusModelProvider;

  private final Provider<IExperimentationModel> experimentationModelProvider;

  /**
   * Keeps the providers unresolved, so no dependency is created until get() runs. None of them is
   * checked for null here, so a null provider only fails, with a NullPointerException, once get()
   * is called.
   */
  public CheckoutFlowCoordinator_Factory(Provider<INavigator> hostProvider,
      Provider<IConfigurationRepository> configRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IAuthenticationStatusModel> authenticationStatusModelProvider,
      Provider<IExperimentationModel> experimentationModelProvider) {
    this.hostProvider = hostProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.authenticationStatusModelProvider = authenticationStatusModelProvider;
    this.experimentationModelProvider = experimentationModelProvider;
  }

  @Override
  public CheckoutFlowCoordinator get() {
    return provideInstance(hostProvider, configRepositoryProvider, sessionRepositoryProvider, authenticationStatusModelProvider, experimentationModelProvider);
  }

  public static CheckoutFlowCoordinator provideInstance(Provider<INavigator> hostProvider,
      Provider<IConfigurationRepository> configRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IAuthenticationStatusModel> authenticationStatusModelProvider,
      Provider<IExperimentationModel> experimentationModelProvider) {
    // Arguments are fetched in the order the constructor declares them. A provider that hands out
    // a fresh object per call gives each coordinator its own instance, while a scoped provider
    // lets coordinators share one.
    return new CheckoutFlowCoordinator(hostProvider.get(), configRepositoryProvider.get(), sessionRepositoryProvider.get(), authenticationStatusModelProvider.get(), experimentationModelProvider.get());
  }

  public static CheckoutFlowCoordinator_Factory create(Provider<INavigator> hostProvider,
      Provider<IConfigurationRepository> configRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IAuthenticationStatusModel> authenticationStatusModelProvider,
      Provider<IExperimentationModel> experimentationModelProvider) {
    return new CheckoutFlowCoordinator_Factory(hostProvider, configRepositoryProvider, sessionRepositoryProvider, authenticationStatusModelProvider, experimentationModelProvider);
  }

  /**
   * Same construction as provideInstance() but with plain values, so the caller must pass them in
   * host, configuration, session, authentication, experimentation order.
   */
  public static CheckoutFlowCoordinator newCheckoutFlowCoordinator(INavigator host,
      IConfigurationRepository configRepository, SessionRepository sessionRepository,
      IAuthenticationStatusModel authenticationStatusModel,
      IExperimentationModel experimentationModel) {
    return new CheckoutFlowCoordinator(host, configRepository, sessionRepository, authenticationStatusModel, experimentationModel);
  }
}
