/*
 * Supplies a SuggestionsService by taking a Retrofit from its provider and passing it to
 * ServiceModule.provideSearchSuggestionsService. get() calls the static provideInstance, which
 * resolves Retrofit and then calls the static proxy method. Because each step is static, callers
 * can reuse either one without an instance.
 */
package com.melrevia.injection.module;

import com.melrevia.search.service.SuggestionsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideSearchSuggestionsServiceFactory implements Factory<SuggestionsService> {
  private final ServiceModule module;

  private final Provider<Retrofit> apiInterfaceProvider;

  public ServiceModule_ProvideSearchSuggestionsServiceFactory(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    this.module = module;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public SuggestionsService get() {
    return provideInstance(module, apiInterfaceProvider);
  }

  public static SuggestionsService provideInstance(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    // Retrofit is fetched here on each get(), not when the factory is built, so constructing the
    // factory resolves nothing.
    return proxyProvideSearchSuggestionsService(module, apiInterfaceProvider.get());
  }

  public static ServiceModule_ProvideSearchSuggestionsServiceFactory create(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    return new ServiceModule_ProvideSearchSuggestionsServiceFactory(module, apiInterfaceProvider);
  }

  public static SuggestionsService proxyProvideSearchSuggestionsService(ServiceModule instance,
      Retrofit apiInterface) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so null never reaches whatever asked for the service.
    return Preconditions.checkNotNull(instance.provideSearchSuggestionsService(apiInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}
