/*
 * Builds RequestDefaultsInterceptor objects for Dagger from three providers: an API model, the
 * application status model and an OkHttp Dispatcher. create stores the providers in a new factory;
 * get defers to provideInstance, which resolves each provider once and calls the constructor.
 * newRequestDefaultsInterceptor does the same with values already resolved.
 */
package com.melrevia.webservice.interceptor;

import com.melrevia.application.domain.IApplicationStatusModel;
import com.melrevia.webservice.IAPIModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Dispatcher;

public final class RequestDefaultsInterceptor_Factory implements Factory<RequestDefaultsInterceptor> {
  private final Provider<IAPIModel> apiModelProvider;

  private final Provider<IApplicationStatusModel> applicationStatusModelProvider;

  /**
   * The OkHttp Dispatcher is resolved like the other dependencies, so the interceptor receives
   * whichever dispatcher the provider yields at get time.
   */
  private final Provider<Dispatcher> dispatcherProvider;

  public RequestDefaultsInterceptor_Factory(Provider<IAPIModel> apiModelProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<Dispatcher> dispatcherProvider) {
    this.apiModelProvider = apiModelProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RequestDefaultsInterceptor get() {
    return provideInstance(apiModelProvider, applicationStatusModelProvider, dispatcherProvider);
  }

  public static RequestDefaultsInterceptor provideInstance(Provider<IAPIModel> apiModelProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<Dispatcher> dispatcherProvider) {
    // Providers are asked left to right in constructor order; an exception from one stops the
    // later lookups and no interceptor is returned.
    return new RequestDefaultsInterceptor(apiModelProvider.get(), applicationStatusModelProvider.get(), dispatcherProvider.get());
  }

  public static RequestDefaultsInterceptor_Factory create(Provider<IAPIModel> apiModelProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<Dispatcher> dispatcherProvider) {
    return new RequestDefaultsInterceptor_Factory(apiModelProvider, applicationStatusModelProvider, dispatcherProvider);
  }

  public static RequestDefaultsInterceptor newRequestDefaultsInterceptor(IAPIModel apiModel,
      IApplicationStatusModel applicationStatusModel, Dispatcher dispatcher) {
    return new RequestDefaultsInterceptor(apiModel, applicationStatusModel, dispatcher);
  }
}
