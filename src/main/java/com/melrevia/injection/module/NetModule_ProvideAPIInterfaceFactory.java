/*
 * Supplies a Retrofit instance, the type that every ServiceModule factory in this package takes,
 * built by NetModule.provideAPIInterface from an OkHttpClient, an IAPIModel and a Moshi. get()
 * passes the three stored providers to provideInstance, which resolves each one and hands the
 * values to proxyProvideAPIInterface, where a null Retrofit is rejected.
 */
package com.melrevia.injection.module;

import com.melrevia.webservice.IAPIModel;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideAPIInterfaceFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<IAPIModel> apiModelProvider;

  private final Provider<Moshi> moshiProvider;

  public NetModule_ProvideAPIInterfaceFactory(NetModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<IAPIModel> apiModelProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.apiModelProvider = apiModelProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, httpClientProvider, apiModelProvider, moshiProvider);
  }

  public static Retrofit provideInstance(NetModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<IAPIModel> apiModelProvider,
      Provider<Moshi> moshiProvider) {
    // Java evaluates arguments left to right, so the client is resolved first, then the API model,
    // then Moshi. All three exist before the module method runs, and a failure in any provider
    // stops the call before provideAPIInterface is reached.
    return proxyProvideAPIInterface(module, httpClientProvider.get(), apiModelProvider.get(), moshiProvider.get());
  }

  public static NetModule_ProvideAPIInterfaceFactory create(NetModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<IAPIModel> apiModelProvider,
      Provider<Moshi> moshiProvider) {
    return new NetModule_ProvideAPIInterfaceFactory(module, httpClientProvider, apiModelProvider, moshiProvider);
  }

  public static Retrofit proxyProvideAPIInterface(NetModule instance, OkHttpClient httpClient,
      IAPIModel apiModel, Moshi moshi) {
    return Preconditions.checkNotNull(instance.provideAPIInterface(httpClient, apiModel, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
