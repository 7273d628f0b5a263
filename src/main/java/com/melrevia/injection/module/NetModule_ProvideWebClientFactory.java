/*
 * Supplies the OkHttpClient by collecting a StubRequestInterceptor, a RequestDefaultsInterceptor
 * and an okhttp3 Dispatcher from their providers and passing them to NetModule.provideWebClient.
 * get() hands all three providers to provideInstance, which resolves them and calls
 * proxyProvideWebClient, where a null client is rejected. The client type is the one
 * NetModule_ProvideAPIInterfaceFactory takes to build Retrofit.
 */
package com.melrevia.injection.module;

import com.melrevia.webservice.interceptor.RequestDefaultsInterceptor;
import com.melrevia.webservice.interceptor.StubRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public final class NetModule_ProvideWebClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<StubRequestInterceptor> stubRequestInterceptorProvider;

  private final Provider<RequestDefaultsInterceptor> requestDefaultsInterceptorProvider;

  /**
   * The Dispatcher type here is the one NetModule_ProvideWebDispatcherFactory produces.
   */
  private final Provider<Dispatcher> dispatcherProvider;

  public NetModule_ProvideWebClientFactory(NetModule module,
      Provider<StubRequestInterceptor> stubRequestInterceptorProvider,
      Provider<RequestDefaultsInterceptor> requestDefaultsInterceptorProvider,
      Provider<Dispatcher> dispatcherProvider) {
    this.module = module;
    this.stubRequestInterceptorProvider = stubRequestInterceptorProvider;
    this.requestDefaultsInterceptorProvider = requestDefaultsInterceptorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, stubRequestInterceptorProvider, requestDefaultsInterceptorProvider, dispatcherProvider);
  }

  public static OkHttpClient provideInstance(NetModule module,
      Provider<StubRequestInterceptor> stubRequestInterceptorProvider,
      Provider<RequestDefaultsInterceptor> requestDefaultsInterceptorProvider,
      Provider<Dispatcher> dispatcherProvider) {
    // Resolution order follows the arguments: stub interceptor, then defaults interceptor, then
    // dispatcher, which makes three provider calls per get(). The order in which the interceptors
    // are attached to the client is decided by the module method, not here.
    return proxyProvideWebClient(module, stubRequestInterceptorProvider.get(), requestDefaultsInterceptorProvider.get(), dispatcherProvider.get());
  }

  public static NetModule_ProvideWebClientFactory create(NetModule module,
      Provider<StubRequestInterceptor> stubRequestInterceptorProvider,
      Provider<RequestDefaultsInterceptor> requestDefaultsInterceptorProvider,
      Provider<Dispatcher> dispatcherProvider) {
    return new NetModule_ProvideWebClientFactory(module, stubRequestInterceptorProvider, requestDefaultsInterceptorProvider, dispatcherProvider);
  }

  public static OkHttpClient proxyProvideWebClient(NetModule instance,
      StubRequestInterceptor stubRequestInterceptor,
      RequestDefaultsInterceptor requestDefaultsInterceptor, Dispatcher dispatcher) {
    // Null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWebClient(stubRequestInterceptor, requestDefaultsInterceptor, dispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
