/*
 * Supplies AuthenticationStatusModel objects to Dagger from providers of an Android Context and of
 * the ConfigurationRepository class itself, not an interface. create() only wraps the two
 * providers, and get() resolves both through provideInstance to build a new model on each call.
 * newAuthenticationStatusModel accepts values already resolved.
 */
package com.melrevia.authentication.domain;

import android.content.Context;

import com.melrevia.configuration.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationStatusModel_Factory implements Factory<AuthenticationStatusModel> {
  private final Provider<Context> contextProvider;

  /**
   * Typed to the concrete ConfigurationRepository, so the graph needs a binding for that exact
   * class. A binding for IConfigurationRepository alone, as the use case factories request, would
   * not satisfy it.
   */
  private final Provider<ConfigurationRepository> configRepositoryProvider;

  public AuthenticationStatusModel_Factory(Provider<Context> contextProvider,
      Provider<ConfigurationRepository> configRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public AuthenticationStatusModel get() {
    return provideInstance(contextProvider, configRepositoryProvider);
  }

  public static AuthenticationStatusModel provideInstance(Provider<Context> contextProvider,
      Provider<ConfigurationRepository> configRepositoryProvider) {
    // The context is resolved before the repository, following the constructor's parameter order.
    // Each call yields a separate model instance.
    return new AuthenticationStatusModel(contextProvider.get(), configRepositoryProvider.get());
  }

  public static AuthenticationStatusModel_Factory create(Provider<Context> contextProvider,
      Provider<ConfigurationRepository> configRepositoryProvider) {
    return new AuthenticationStatusModel_Factory(contextProvider, configRepositoryProvider);
  }

  public static AuthenticationStatusModel newAuthenticationStatusModel(Context context,
      ConfigurationRepository configRepository) {
    return new AuthenticationStatusModel(context, configRepository);
  }
}
