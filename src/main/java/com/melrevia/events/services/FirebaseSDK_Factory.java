/*
 * Builds FirebaseSDK from a Context and a SessionRepository, each reached through its own
 * Provider. Both providers are stored at construction and asked only when get() calls
 * provideInstance. newFirebaseSDK accepts the two values directly.
 */
package com.melrevia.events.services;

import android.content.Context;

import com.melrevia.account.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseSDK_Factory implements Factory<FirebaseSDK> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public FirebaseSDK_Factory(Provider<Context> contextProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public FirebaseSDK get() {
    return provideInstance(contextProvider, sessionRepositoryProvider);
  }

  public static FirebaseSDK provideInstance(Provider<Context> contextProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // The Context is resolved before the session repository. Every call yields a new FirebaseSDK,
    // so callers wanting one shared instance must keep the result.
    return new FirebaseSDK(contextProvider.get(), sessionRepositoryProvider.get());
  }

  public static FirebaseSDK_Factory create(Provider<Context> contextProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new FirebaseSDK_Factory(contextProvider, sessionRepositoryProvider);
  }

  public static FirebaseSDK newFirebaseSDK(Context context, SessionRepository sessionRepository) {
    return new FirebaseSDK(context, sessionRepository);
  }
}
