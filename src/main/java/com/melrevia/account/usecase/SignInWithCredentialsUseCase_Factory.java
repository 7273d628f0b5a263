/*
 * Gives Dagger SignInWithCredentialsUseCase instances built from a session repository, an event
 * sender and a SharedPreferences object. The three providers are stored once. Each get() reads all
 * three through provideInstance and calls the constructor, so every call returns a new use case.
 * create and newSignInWithCredentialsUseCase offer the same construction from providers or from
 * values.
 */
package com.melrevia.account.usecase;

import android.content.SharedPreferences;

import com.melrevia.account.repository.SessionRepository;
import com.garbelio.events.IEventSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInWithCredentialsUseCase_Factory implements Factory<SignInWithCredentialsUseCase> {
  private final javax.inject.Provider<SessionRepository> sessionRepositoryProvider;

  private final javax.inject.Provider<IEventSender> eventSenderProvider;

  private final javax.inject.Provider<SharedPreferences> appPrefsProvider;

  public SignInWithCredentialsUseCase_Factory(
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<IEventSender> eventSenderProvider,
      javax.inject.Provider<SharedPreferences> appPrefsProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public SignInWithCredentialsUseCase get() {
    return provideInstance(sessionRepositoryProvider, eventSenderProvider, appPrefsProvider);
  }

  public static SignInWithCredentialsUseCase provideInstance(
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<IEventSender> eventSenderProvider,
      javax.inject.Provider<SharedPreferences> appPrefsProvider) {
    // The preferences are read last. If an earlier provider throws, preferences are never
    // requested.
    return new SignInWithCredentialsUseCase(sessionRepositoryProvider.get(), eventSenderProvider.get(), appPrefsProvider.get());
  }

  public static SignInWithCredentialsUseCase_Factory create(
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider,
      javax.inject.Provider<IEventSender> eventSenderProvider,
      javax.inject.Provider<SharedPreferences> appPrefsProvider) {
    return new SignInWithCredentialsUseCase_Factory(sessionRepositoryProvider, eventSenderProvider, appPrefsProvider);
  }

  public static SignInWithCredentialsUseCase newSignInWithCredentialsUseCase(
      SessionRepository sessionRepository, IEventSender eventSender,
      SharedPreferences appPrefs) {
    // Takes ready values, for callers that already hold the dependencies.
    return new SignInWithCredentialsUseCase(sessionRepository, eventSender, appPrefs);
  }
}
