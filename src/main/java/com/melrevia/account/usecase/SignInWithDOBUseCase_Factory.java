/*
 * Creates SignInWithDOBUseCase objects from two Dagger providers, one for the session repository
 * and one for the event sender. get() calls provideInstance, which reads both providers and passes
 * their values to the constructor. No instance is kept, so each get() returns a new use case.
 */
package com.melrevia.account.usecase;

import com.melrevia.account.repository.SessionRepository;
import com.garbelio.events.IEventSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInWithDOBUseCase_Factory implements Factory<SignInWithDOBUseCase> {
  private final javax.inject.Provider<SessionRepository> sessionRepositoryProvider;

  private final javax.inject.Provider<IEventSender> eventSenderProvider;

  public SignInWithDOBUseCase_Factory(
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<IEventSender> eventSenderProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.eventSenderProvider = eventSenderProvider;
  }

  @Override
  public SignInWithDOBUseCase get() {
    return provideInstance(sessionRepositoryProvider, eventSenderProvider);
  }

  public static SignInWithDOBUseCase provideInstance(
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<IEventSender> eventSenderProvider) {
    // The session repository is read before the event sender, matching the constructor's parameter
    // order.
    return new SignInWithDOBUseCase(sessionRepositoryProvider.get(), eventSenderProvider.get());
  }

  public static SignInWithDOBUseCase_Factory create(
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<IEventSender> eventSenderProvider) {
    return new SignInWithDOBUseCase_Factory(sessionRepositoryProvider, eventSenderProvider);
  }

  public static SignInWithDOBUseCase newSignInWithDOBUseCase(
      SessionRepository sessionRepository, IEventSender eventSender) {
    // Builds the use case directly from values that are already resolved, without any provider.
    return new SignInWithDOBUseCase(sessionRepository, eventSender);
  }
}
