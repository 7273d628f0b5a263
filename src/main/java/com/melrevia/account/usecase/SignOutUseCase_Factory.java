/*
 * Builds SignOutUseCase objects from four Dagger providers: session, configuration, basket and
 * suggestions repositories. The constructor or create stores the providers. Each get() passes them
 * to provideInstance, which reads all four in turn and calls the constructor, so every call
 * returns a new use case. newSignOutUseCase builds the same object from values that are already
 * resolved.
 */
package com.melrevia.account.usecase;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.basket.repository.BasketRepository;
import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.search.repository.SuggestionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignOutUseCase_Factory implements Factory<SignOutUseCase> {
  private final javax.inject.Provider<SessionRepository> sessionRepositoryProvider;

  private final javax.inject.Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final javax.inject.Provider<BasketRepository> basketRepositoryProvider;

  private final javax.inject.Provider<SuggestionsRepository> suggestionsRepositoryProvider;

  public SignOutUseCase_Factory(
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<IConfigurationRepository> configurationRepositoryProvider,
      javax.inject.Provider<BasketRepository> basketRepositoryProvider,
      javax.inject.Provider<SuggestionsRepository> suggestionsRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.suggestionsRepositoryProvider = suggestionsRepositoryProvider;
  }

  @Override
  public SignOutUseCase get() {
    // All four providers go to provideInstance in constructor order. Reordering them here or in
    // provideInstance would pass the wrong dependency, or fail to compile where the types differ.
    return provideInstance(sessionRepositoryProvider, configurationRepositoryProvider, basketRepositoryProvider, suggestionsRepositoryProvider);
  }

  public static SignOutUseCase provideInstance(
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<IConfigurationRepository> configurationRepositoryProvider,
      javax.inject.Provider<BasketRepository> basketRepositoryProvider,
      javax.inject.Provider<SuggestionsRepository> suggestionsRepositoryProvider) {
    // Reads happen left to right: session, configuration, basket, suggestions. If one provider
    // throws, the providers after it are never read and no use case is returned.
    return new SignOutUseCase(sessionRepositoryProvider.get(), configurationRepositoryProvider.get(), basketRepositoryProvider.get(), suggestionsRepositoryProvider.get());
  }

  public static SignOutUseCase_Factory create(
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<IConfigurationRepository> configurationRepositoryProvider,
      javax.inject.Provider<BasketRepository> basketRepositoryProvider,
      javax.inject.Provider<SuggestionsRepository> suggestionsRepositoryProvider) {
    // Only stores the providers; nothing is read until get() is called.
    return new SignOutUseCase_Factory(sessionRepositoryProvider, configurationRepositoryProvider, basketRepositoryProvider, suggestionsRepositoryProvider);
  }

  public static SignOutUseCase newSignOutUseCase(SessionRepository sessionRepository,
      IConfigurationRepository configurationRepository, BasketRepository basketRepository,
      SuggestionsRepository suggestionsRepository) {
    // Passes the four values to the constructor unchanged, so null checks, if any, are left to the
    // constructor.
    return new SignOutUseCase(sessionRepository, configurationRepository, basketRepository, suggestionsRepository);
  }
}
