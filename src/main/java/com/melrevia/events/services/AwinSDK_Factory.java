/*
 * Creates AwinSDK from a session repository, an AwinApi and a SharedPreferences instance, each
 * behind a Provider. The factory stores the three providers and resolves them only in
 * provideInstance, which get() reaches. newAwinSDK takes values the caller already holds instead.
 */
package com.melrevia.events.services;

import android.content.SharedPreferences;

import com.melrevia.account.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AwinSDK_Factory implements Factory<AwinSDK> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<AwinApi> apiProvider;

  private final Provider<SharedPreferences> userPrefsProvider;

  public AwinSDK_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AwinApi> apiProvider, Provider<SharedPreferences> userPrefsProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.apiProvider = apiProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public AwinSDK get() {
    return provideInstance(sessionRepositoryProvider, apiProvider, userPrefsProvider);
  }

  public static AwinSDK provideInstance(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AwinApi> apiProvider, Provider<SharedPreferences> userPrefsProvider) {
    // Resolves the session repository first, then the API, then the preferences. If an earlier
    // provider fails, the later ones are never asked, and each call yields a fresh AwinSDK.
    return new AwinSDK(sessionRepositoryProvider.get(), apiProvider.get(), userPrefsProvider.get());
  }

  /**
   * Only wraps the providers, and none of them is touched here.
   */
  public static AwinSDK_Factory create(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AwinApi> apiProvider, Provider<SharedPreferences> userPrefsProvider) {
    return new AwinSDK_Factory(sessionRepositoryProvider, apiProvider, userPrefsProvider);
  }

  public static AwinSDK newAwinSDK(SessionRepository sessionRepository, AwinApi api,
      SharedPreferences userPrefs) {
    return new AwinSDK(sessionRepository, api, userPrefs);
  }
}
