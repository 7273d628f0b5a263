/*
 * Adapts RepositoryModule's provideSessionRepository method into a Factory for SessionRepository
 * that gathers eight dependencies from providers. get() resolves seven of them at once. The crypto
 * utilities are instead wrapped in a Lazy, so the module receives a handle it can resolve later
 * rather than a built instance. The static provideSessionRepository then calls the module method
 * and rejects a null result. create() and the constructor only store the module and the providers.
 */
package com.garbelio.domain.repository.module;

import android.content.SharedPreferences;

import com.garbelio.domain.repository.session.IBasketRepository;
import com.garbelio.domain.repository.session.SessionRepository;
import com.melrevia.authentication.domain.util.ICryptoUtils;
import com.garbelio.platform.model.IUserLocalDataSource;
import com.garbelio.services.authentication.IRemoteAuthentication;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;
import com.garbelio.services.cybersecurity.ISecurityProvider;
import com.garbelio.services.interceptor.IApplicationStatusModel;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideSessionRepositoryFactory implements Factory<SessionRepository> {
  private final RepositoryModule module;

  private final Provider<IRemoteAuthentication> serviceProvider;

  private final Provider<IUserLocalDataSource> userPreferencesProvider;

  private final Provider<SharedPreferences> appPreferencesProvider;

  private final Provider<IBasketRepository> basketRepoProvider;

  // Although this field is typed as a plain Provider, it is never called directly here. get()
  // wraps it in DoubleCheck.lazy instead.
  private final Provider<ICryptoUtils> cryptoUtilsLazyProvider;

  // Holds a provider of ISecurityProvider. The field name reuses the type's wording, so
  // securityProvider.get() yields the security object itself.
  private final Provider<ISecurityProvider> securityProvider;

  private final Provider<IApplicationStatusModel> applicationStatusModelProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  public RepositoryModule_ProvideSessionRepositoryFactory(RepositoryModule module,
      Provider<IRemoteAuthentication> serviceProvider,
      Provider<IUserLocalDataSource> userPreferencesProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<IBasketRepository> basketRepoProvider,
      Provider<ICryptoUtils> cryptoUtilsLazyProvider,
      Provider<ISecurityProvider> securityProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<ILocalConfiguration> localConfigurationProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.basketRepoProvider = basketRepoProvider;
    this.cryptoUtilsLazyProvider = cryptoUtilsLazyProvider;
    this.securityProvider = securityProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.localConfigurationProvider = localConfigurationProvider;
  }

  @Override
  public SessionRepository get() {
    // DoubleCheck.lazy creates a new Lazy on each get(). That Lazy calls cryptoUtilsLazyProvider
    // at most once, on its own first get(), and returns the cached value afterwards. The other
    // arguments are resolved immediately, left to right, before the module method runs.
    return provideSessionRepository(module, serviceProvider.get(), userPreferencesProvider.get(), appPreferencesProvider.get(), basketRepoProvider.get(), DoubleCheck.lazy(cryptoUtilsLazyProvider), securityProvider.get(), applicationStatusModelProvider.get(), localConfigurationProvider.get());
  }

  public static RepositoryModule_ProvideSessionRepositoryFactory create(RepositoryModule module,
      Provider<IRemoteAuthentication> serviceProvider,
      Provider<IUserLocalDataSource> userPreferencesProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<IBasketRepository> basketRepoProvider,
      Provider<ICryptoUtils> cryptoUtilsLazyProvider,
      Provider<ISecurityProvider> securityProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<ILocalConfiguration> localConfigurationProvider) {
    return new RepositoryModule_ProvideSessionRepositoryFactory(module, serviceProvider, userPreferencesProvider, appPreferencesProvider, basketRepoProvider, cryptoUtilsLazyProvider, securityProvider, applicationStatusModelProvider, localConfigurationProvider);
  }

  // Callers that already hold the resolved values can use this method directly. The crypto
  // utilities must be passed as a Lazy to match the module method's parameter.
  public static SessionRepository provideSessionRepository(RepositoryModule instance,
      IRemoteAuthentication service, IUserLocalDataSource userPreferences,
      SharedPreferences appPreferences, IBasketRepository basketRepo,
      Lazy<ICryptoUtils> cryptoUtilsLazy, ISecurityProvider securityProvider,
      IApplicationStatusModel applicationStatusModel, ILocalConfiguration localConfiguration) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // injection sites never receive a null SessionRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionRepository(service, userPreferences, appPreferences, basketRepo, cryptoUtilsLazy, securityProvider, applicationStatusModel, localConfiguration));
  }
}
