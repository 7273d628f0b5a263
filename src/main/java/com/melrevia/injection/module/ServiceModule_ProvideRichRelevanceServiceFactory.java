/*
 * Supplies RichRelevanceService by resolving a Retrofit and passing it to
 * ServiceModule.provideRichRelevanceService. get() delegates to provideInstance, which fetches
 * Retrofit and calls proxyProvideRichRelevanceService, the only place in this class where the
 * module is invoked.
 */
package com.melrevia.injection.module;

import com.melrevia.products.service.RichRelevanceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideRichRelevanceServiceFactory implements Factory<RichRelevanceService> {
  private final ServiceModule module;

  /**
   * Retrofit source, set once in the constructor and read on every get().
   */
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServiceModule_ProvideRichRelevanceServiceFactory(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    this.module = module;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public RichRelevanceService get() {
    return provideInstance(module, apiInterfaceProvider);
  }

  public static RichRelevanceService provideInstance(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    // Nothing is cached, so every get() repeats the Retrofit lookup and the module call.
    return proxyProvideRichRelevanceService(module, apiInterfaceProvider.get());
  }

  public static ServiceModule_ProvideRichRelevanceServiceFactory create(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    return new ServiceModule_ProvideRichRelevanceServiceFactory(module, apiInterfaceProvider);
  }

  public static RichRelevanceService proxyProvideRichRelevanceService(ServiceModule instance,
      Retrofit apiInterface) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRichRelevanceService(apiInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}
