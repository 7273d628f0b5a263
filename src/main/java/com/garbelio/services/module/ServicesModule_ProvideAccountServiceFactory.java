/*
 * A Dagger factory that provides IRemoteAuthentication. get asks the Retrofit provider for an
 * instance and passes it to ServicesModule's provideAccountService. It holds no service itself, so
 * each get calls the module again.
 */
package com.garbelio.services.module;

import com.garbelio.services.authentication.IRemoteAuthentication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideAccountServiceFactory implements Factory<IRemoteAuthentication> {
  // A provider rather than a Retrofit, so the Retrofit is looked up only when get runs.
  private final Provider<Retrofit> apiInterfaceProvider;

  public ServicesModule_ProvideAccountServiceFactory(Provider<Retrofit> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public IRemoteAuthentication get() {
    return provideAccountService(apiInterfaceProvider.get());
  }

  public static ServicesModule_ProvideAccountServiceFactory create(Provider<Retrofit> apiInterfaceProvider) {
    return new ServicesModule_ProvideAccountServiceFactory(apiInterfaceProvider);
  }

  public static IRemoteAuthentication provideAccountService(Retrofit apiInterface) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideAccountService(apiInterface));
  }
}
