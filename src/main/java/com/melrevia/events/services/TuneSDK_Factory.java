/*
 * Builds TuneSDK from a Context and a SessionRepository, both behind Providers that the factory
 * stores and resolves only when get() delegates to provideInstance. newTuneSDK takes the two
 * values directly, and create() only wraps providers.
 */
package com.melrevia.events.services;

import android.content.Context;

import com.melrevia.account.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuneSDK_Factory implements Factory<TuneSDK> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public TuneSDK_Factory(Provider<Context> contextProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public TuneSDK get() {
    return provideInstance(contextProvider, sessionRepositoryProvider);
  }

  public static TuneSDK provideInstance(Provider<Context> contextProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // The Context is requested first, then the session repository. If either provider throws, no
    // TuneSDK is built, and each successful call returns a new instance.
    return new TuneSDK(contextProvider.get(), sessionRepositoryProvider.get());
  }

  public static TuneSDK_Factory create(Provider<Context> contextProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new TuneSDK_Factory(contextProvider, sessionRepositoryProvider);
  }

  public static TuneSDK newTuneSDK(Context context, SessionRepository sessionRepository) {
    return new TuneSDK(context, sessionRepository);
  }
}
