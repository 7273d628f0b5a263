/*
 * Supplies CUIRepository instances from three providers: a CUIService, an IAPIModel and a
 * SessionRepository. get() delegates to provideInstance, which reads each provider once and passes
 * the values to the constructor in that order. create builds a provider-based factory, and
 * newCUIRepository constructs directly.
 */
package com.melrevia.cui.repository;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.cui.service.CUIService;
import com.melrevia.webservice.IAPIModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CUIRepository_Factory implements Factory<CUIRepository> {
  private final Provider<CUIService> serviceProvider;

  private final Provider<IAPIModel> apiModelProvider;

  private final Provider<SessionRepository> sessionProvider;

  public CUIRepository_Factory(Provider<CUIService> serviceProvider,
      Provider<IAPIModel> apiModelProvider, Provider<SessionRepository> sessionProvider) {
    this.serviceProvider = serviceProvider;
    this.apiModelProvider = apiModelProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CUIRepository get() {
    return provideInstance(serviceProvider, apiModelProvider, sessionProvider);
  }

  /**
   * Java evaluates arguments left to right, so the service is obtained before the API model and
   * the session are requested.
   */
  public static CUIRepository provideInstance(Provider<CUIService> serviceProvider,
      Provider<IAPIModel> apiModelProvider, Provider<SessionRepository> sessionProvider) {
    return new CUIRepository(serviceProvider.get(), apiModelProvider.get(), sessionProvider.get());
  }

  public static CUIRepository_Factory create(Provider<CUIService> serviceProvider,
      Provider<IAPIModel> apiModelProvider, Provider<SessionRepository> sessionProvider) {
    return new CUIRepository_Factory(serviceProvider, apiModelProvider, sessionProvider);
  }

  /**
   * Takes dependencies that are already built, so no provider is consulted.
   */
  public static CUIRepository newCUIRepository(CUIService service, IAPIModel apiModel,
      SessionRepository session) {
    return new CUIRepository(service, apiModel, session);
  }
}
