/*
 * Produces the Retrofit object for Dagger by gathering six dependencies and passing them to
 * ServicesModule.provideAPIInterface. The factory keeps one provider per dependency. get()
 * resolves all six in constructor order and forwards them to the static provideAPIInterface, which
 * delegates to the module and rejects a null result. Retrofit is also the input type that several
 * other ServicesModule factories take to build their remote data sources and trackers.
 */
package com.garbelio.services.module;

import com.squareup.moshi.Moshi;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;
import com.garbelio.services.interceptor.IApplicationStatusModel;
import com.garbelio.services.interceptor.RequestDefaultsInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Dispatcher;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicesModule_ProvideAPIInterfaceFactory implements Factory<Retrofit> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * Held as a boxed Boolean. get() unboxes it when passing it on, so a provider that yields null
   * would raise a NullPointerException there.
   */
  private final Provider<Boolean> debugModeProvider;

  private final Provider<RequestDefaultsInterceptor> requestDefaultsInterceptorProvider;

  private final Provider<IApplicationStatusModel> applicationStatusModelProvider;

  public ServicesModule_ProvideAPIInterfaceFactory(Provider<Moshi> moshiProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<Boolean> debugModeProvider,
      Provider<RequestDefaultsInterceptor> requestDefaultsInterceptorProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider) {
    this.moshiProvider = moshiProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.debugModeProvider = debugModeProvider;
    this.requestDefaultsInterceptorProvider = requestDefaultsInterceptorProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves every provider again, including the request defaults interceptor. Any
    // Retrofit built here receives whatever instances those providers return at that moment.
    return provideAPIInterface(moshiProvider.get(), localConfigurationProvider.get(), dispatcherProvider.get(), debugModeProvider.get(), requestDefaultsInterceptorProvider.get(), applicationStatusModelProvider.get());
  }

  public static ServicesModule_ProvideAPIInterfaceFactory create(Provider<Moshi> moshiProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<Boolean> debugModeProvider,
      Provider<RequestDefaultsInterceptor> requestDefaultsInterceptorProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider) {
    return new ServicesModule_ProvideAPIInterfaceFactory(moshiProvider, localConfigurationProvider, dispatcherProvider, debugModeProvider, requestDefaultsInterceptorProvider, applicationStatusModelProvider);
  }

  public static Retrofit provideAPIInterface(Moshi moshi, ILocalConfiguration local,
      Dispatcher dispatcher, boolean debugMode,
      RequestDefaultsInterceptor requestDefaultsInterceptor,
      IApplicationStatusModel applicationStatusModel) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of this method always get a non-null Retrofit.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideAPIInterface(moshi, local, dispatcher, debugMode, requestDefaultsInterceptor, applicationStatusModel));
  }
}
