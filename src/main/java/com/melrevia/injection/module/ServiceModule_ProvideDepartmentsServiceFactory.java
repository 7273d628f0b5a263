/*
 * Supplies DepartmentsService through ServiceModule.provideDepartmentsService, fed with a Retrofit
 * from the stored provider. The instance get() sits beside the static provideInstance and create,
 * so the module can be driven with or without a factory object.
 */
package com.melrevia.injection.module;

import com.melrevia.shop.service.DepartmentsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideDepartmentsServiceFactory implements Factory<DepartmentsService> {
  private final ServiceModule module;

  private final Provider<Retrofit> apiInterfaceProvider;

  public ServiceModule_ProvideDepartmentsServiceFactory(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    this.module = module;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public DepartmentsService get() {
    return provideInstance(module, apiInterfaceProvider);
  }

  public static DepartmentsService provideInstance(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    // Retrofit is resolved fresh on each call and nothing is cached, so repeated get() calls
    // repeat the module call.
    return proxyProvideDepartmentsService(module, apiInterfaceProvider.get());
  }

  public static ServiceModule_ProvideDepartmentsServiceFactory create(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    return new ServiceModule_ProvideDepartmentsServiceFactory(module, apiInterfaceProvider);
  }

  public static DepartmentsService proxyProvideDepartmentsService(ServiceModule instance,
      Retrofit apiInterface) {
    // Null results throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDepartmentsService(apiInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}
