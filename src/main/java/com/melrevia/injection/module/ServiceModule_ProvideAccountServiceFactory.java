/*
 * Supplies AccountService by resolving a Retrofit from its provider and passing it to
 * ServiceModule.provideAccountService. get() delegates to provideInstance, which calls
 * proxyProvideAccountService, where the module runs and a null service is rejected.
 */
package com.melrevia.injection.module;

import com.melrevia.account.service.AccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideAccountServiceFactory implements Factory<AccountService> {
  private final ServiceModule module;

  /**
   * Retrofit source; its get() runs once per AccountService request.
   */
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServiceModule_ProvideAccountServiceFactory(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    this.module = module;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public AccountService get() {
    return provideInstance(module, apiInterfaceProvider);
  }

  public static AccountService provideInstance(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    // No instance is kept, so every get() resolves Retrofit and asks the module again.
    return proxyProvideAccountService(module, apiInterfaceProvider.get());
  }

  public static ServiceModule_ProvideAccountServiceFactory create(ServiceModule module,
      Provider<Retrofit> apiInterfaceProvider) {
    return new ServiceModule_ProvideAccountServiceFactory(module, apiInterfaceProvider);
  }

  public static AccountService proxyProvideAccountService(ServiceModule instance,
      Retrofit apiInterface) {
    return Preconditions.checkNotNull(instance.provideAccountService(apiInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}
