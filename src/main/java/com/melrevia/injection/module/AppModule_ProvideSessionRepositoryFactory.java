/*
 * Builds a SessionRepository from seven dependencies via AppModule.provideSessionRepository. Five
 * are resolved when get runs. ICryptoUtils and ISuggestionsRepository are passed as Lazy wrappers,
 * so each is created only when the repository first asks for it. Two SharedPreferences providers
 * of the same type are told apart only by position, user preferences first and app preferences
 * second. get goes through provideInstance to the static proxy, which throws if the module returns
 * null.
 */
package com.melrevia.injection.module;

import android.content.SharedPreferences;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.account.service.AccountService;
import com.melrevia.authentication.domain.util.ICryptoUtils;
import com.melrevia.basket.repository.IBasketRepository;
import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.search.repository.ISuggestionsRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSessionRepositoryFactory implements Factory<SessionRepository> {
  private final AppModule module;

  private final Provider<AccountService> serviceProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  /**
   * This and the next field have the same type, so nothing but argument order separates them.
   * Swapping them in the constructor or in create would still compile but would hand the module
   * the wrong preferences.
   */
  private final Provider<SharedPreferences> userPreferencesProvider;

  private final Provider<SharedPreferences> appPreferencesProvider;

  private final Provider<IBasketRepository> basketRepoProvider;

  /**
   * The name says lazy, but the field is a plain Provider; it is wrapped in a Lazy in
   * provideInstance, as is the suggestions repository provider.
   */
  private final Provider<ICryptoUtils> cryptoUtilsLazyProvider;

  private final Provider<ISuggestionsRepository> suggestionsRepositoryProvider;

  /**
   * The constructor only stores references. Its parameter order must match create and
   * provideInstance, above all for the two SharedPreferences parameters.
   */
  public AppModule_ProvideSessionRepositoryFactory(AppModule module,
      Provider<AccountService> serviceProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<SharedPreferences> userPreferencesProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<IBasketRepository> basketRepoProvider,
      Provider<ICryptoUtils> cryptoUtilsLazyProvider,
      Provider<ISuggestionsRepository> suggestionsRepositoryProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.basketRepoProvider = basketRepoProvider;
    this.cryptoUtilsLazyProvider = cryptoUtilsLazyProvider;
    this.suggestionsRepositoryProvider = suggestionsRepositoryProvider;
  }

  @Override
  public SessionRepository get() {
    return provideInstance(module, serviceProvider, configurationRepositoryProvider, userPreferencesProvider, appPreferencesProvider, basketRepoProvider, cryptoUtilsLazyProvider, suggestionsRepositoryProvider);
  }

  public static SessionRepository provideInstance(AppModule module,
      Provider<AccountService> serviceProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<SharedPreferences> userPreferencesProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<IBasketRepository> basketRepoProvider,
      Provider<ICryptoUtils> cryptoUtilsLazyProvider,
      Provider<ISuggestionsRepository> suggestionsRepositoryProvider) {
    // The first five providers are resolved right away, left to right. The last two are wrapped by
    // DoubleCheck.lazy, which calls each provider at most once, on the first get of that Lazy, and
    // then returns the same value. A new pair of Lazy wrappers is made on every call, so two
    // repositories do not share them.
    return proxyProvideSessionRepository(module, serviceProvider.get(), configurationRepositoryProvider.get(), userPreferencesProvider.get(), appPreferencesProvider.get(), basketRepoProvider.get(), DoubleCheck.lazy(cryptoUtilsLazyProvider), DoubleCheck.lazy(suggestionsRepositoryProvider));
  }

  public static AppModule_ProvideSessionRepositoryFactory create(AppModule module,
      Provider<AccountService> serviceProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<SharedPreferences> userPreferencesProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<IBasketRepository> basketRepoProvider,
      Provider<ICryptoUtils> cryptoUtilsLazyProvider,
      Provider<ISuggestionsRepository> suggestionsRepositoryProvider) {
    return new AppModule_ProvideSessionRepositoryFactory(module, serviceProvider, configurationRepositoryProvider, userPreferencesProvider, appPreferencesProvider, basketRepoProvider, cryptoUtilsLazyProvider, suggestionsRepositoryProvider);
  }

  /**
   * The proxy takes the two deferred dependencies as Lazy and the rest as resolved values,
   * matching the module method.
   */
  public static SessionRepository proxyProvideSessionRepository(AppModule instance,
      AccountService service, IConfigurationRepository configurationRepository,
      SharedPreferences userPreferences, SharedPreferences appPreferences,
      IBasketRepository basketRepo, Lazy<ICryptoUtils> cryptoUtilsLazy,
      Lazy<ISuggestionsRepository> suggestionsRepository) {
    // checkNotNull throws a NullPointerException with this message if the module returns a null
    // repository.
    return Preconditions.checkNotNull(instance.provideSessionRepository(service, configurationRepository, userPreferences, appPreferences, basketRepo, cryptoUtilsLazy, suggestionsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
