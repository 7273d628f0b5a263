/*
 * Builds RequestDefaultsInterceptor objects for Dagger from four injected providers: an
 * application status model, an OkHttp Dispatcher, a local configuration and an Android Context.
 * The providers are stored at construction. Each get() asks all four for a value and hands them to
 * newInstance, which calls the interceptor's constructor with the arguments in that same order.
 */
package com.garbelio.services.interceptor;

import android.content.Context;

import com.garbelio.services.config.remoteConfig.ILocalConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Dispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestDefaultsInterceptor_Factory implements Factory<RequestDefaultsInterceptor> {
  private final Provider<IApplicationStatusModel> applicationStatusModelProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  private final Provider<Context> contextProvider;

  public RequestDefaultsInterceptor_Factory(
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<Context> contextProvider) {
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestDefaultsInterceptor get() {
    // Every call resolves each provider again, so a fresh interceptor is built per call. Whether
    // its dependencies are shared between interceptors depends on how those providers are scoped.
    return newInstance(applicationStatusModelProvider.get(), dispatcherProvider.get(), localConfigurationProvider.get(), contextProvider.get());
  }

  public static RequestDefaultsInterceptor_Factory create(
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<Context> contextProvider) {
    return new RequestDefaultsInterceptor_Factory(applicationStatusModelProvider, dispatcherProvider, localConfigurationProvider, contextProvider);
  }

  /**
   * Static entry point that takes already resolved values, so generated components can build the
   * interceptor without wrapping the values in providers.
   */
  public static RequestDefaultsInterceptor newInstance(
      IApplicationStatusModel applicationStatusModel, Dispatcher dispatcher,
      ILocalConfiguration local, Context context) {
    return new RequestDefaultsInterceptor(applicationStatusModel, dispatcher, local, context);
  }
}
