/*
 * Supplies SignInWithMultiAccountUseCase instances to Dagger. It holds providers for the session
 * repository and the event sender and reads both each time get() runs, so every call builds a
 * fresh object. The static create, provideInstance and new methods expose the same steps for
 * callers that hold providers or plain values.
 */
package com.melrevia.account.usecase;

import com.melrevia.account.repository.SessionRepository;
import com.garbelio.events.IEventSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInWithMultiAccountUseCase_Factory implements Factory<SignInWithMultiAccountUseCase> {
  private final javax.inject.Provider<SessionRepository> sessionRepositoryProvider;

  private final javax.inject.Provider<IEventSender> eventSenderProvider;

  public SignInWithMultiAccountUseCase_Factory(
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<IEventSender> eventSenderProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.eventSenderProvider = eventSenderProvider;
  }

  @Override
  public SignInWithMultiAccountUseCase get() {
    return provideInstance(sessionRepositoryProvider, eventSenderProvider);
  }

  public static SignInWithMultiAccountUseCase provideInstance(
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<IEventSender> eventSenderProvider) {
    // Both provider reads happen on every call. A provider that returns a new object each time
    // therefore gives each use case its own copy.
    return new SignInWithMultiAccountUseCase(sessionRepositoryProvider.get(), eventSenderProvider.get());
  }

  public static SignInWithMultiAccountUseCase_Factory create(
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<IEventSender> eventSenderProvider) {
    return new SignInWithMultiAccountUseCase_Factory(sessionRepositoryProvider, eventSenderProvider);
  }

  public static SignInWithMultiAccountUseCase newSignInWithMultiAccountUseCase(
      SessionRepository sessionRepository, IEventSender eventSender) {
    return new SignInWithMultiAccountUseCase(sessionRepository, eventSender);
  }
}
