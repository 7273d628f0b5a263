/*
 * Builds HelpRepository objects from a HelpService provider and an IAPIModel provider, resolving
 * both only when get() or provideInstance() runs. create() wraps a pair of providers in a factory,
 * while newHelpRepository() constructs from ready values.
 */
package com.melrevia.help.repository;

import com.melrevia.help.service.HelpService;
import com.melrevia.webservice.IAPIModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpRepository_Factory implements Factory<HelpRepository> {
  private final Provider<HelpService> serviceProvider;

  private final Provider<IAPIModel> apiModelProvider;

  public HelpRepository_Factory(Provider<HelpService> serviceProvider,
      Provider<IAPIModel> apiModelProvider) {
    this.serviceProvider = serviceProvider;
    this.apiModelProvider = apiModelProvider;
  }

  @Override
  public HelpRepository get() {
    return provideInstance(serviceProvider, apiModelProvider);
  }

  public static HelpRepository provideInstance(Provider<HelpService> serviceProvider,
      Provider<IAPIModel> apiModelProvider) {
    // Resolves the service first, then the API model, and returns a new repository each time.
    // Whether the service or model is reused depends on how their providers are scoped.
    return new HelpRepository(serviceProvider.get(), apiModelProvider.get());
  }

  public static HelpRepository_Factory create(Provider<HelpService> serviceProvider,
      Provider<IAPIModel> apiModelProvider) {
    return new HelpRepository_Factory(serviceProvider, apiModelProvider);
  }

  public static HelpRepository newHelpRepository(HelpService service, IAPIModel apiModel) {
    return new HelpRepository(service, apiModel);
  }
}
