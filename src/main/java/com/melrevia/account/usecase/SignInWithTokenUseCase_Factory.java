/*
 * Builds SignInWithTokenUseCase objects that depend only on the session repository. get() reads
 * the single provider and calls the constructor, and nothing is cached, so each call returns a new
 * instance.
 */
package com.melrevia.account.usecase;

import com.melrevia.account.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInWithTokenUseCase_Factory implements Factory<SignInWithTokenUseCase> {
  private final javax.inject.Provider<SessionRepository> sessionRepositoryProvider;

  public SignInWithTokenUseCase_Factory(
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SignInWithTokenUseCase get() {
    return provideInstance(sessionRepositoryProvider);
  }

  public static SignInWithTokenUseCase provideInstance(
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider) {
    // Whether use cases share one repository depends on what the provider returns.
    return new SignInWithTokenUseCase(sessionRepositoryProvider.get());
  }

  public static SignInWithTokenUseCase_Factory create(
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider) {
    return new SignInWithTokenUseCase_Factory(sessionRepositoryProvider);
  }

  /**
   * Takes the repository as a value, with no provider involved.
   */
  public static SignInWithTokenUseCase newSignInWithTokenUseCase(
      SessionRepository sessionRepository) {
    return new SignInWithTokenUseCase(sessionRepository);
  }
}
