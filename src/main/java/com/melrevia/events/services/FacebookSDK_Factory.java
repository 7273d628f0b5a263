/*
 * Produces FacebookSDK instances from a Context supplied by a Provider, and resolves that Context
 * anew on every get().
 */
package com.melrevia.events.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookSDK_Factory implements Factory<FacebookSDK> {
  private final Provider<Context> contextProvider;

  public FacebookSDK_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FacebookSDK get() {
    return provideInstance(contextProvider);
  }

  public static FacebookSDK provideInstance(Provider<Context> contextProvider) {
    return new FacebookSDK(contextProvider.get());
  }

  public static FacebookSDK_Factory create(Provider<Context> contextProvider) {
    // Each call returns a separate factory around the given provider, and nothing is resolved
    // until get().
    return new FacebookSDK_Factory(contextProvider);
  }

  public static FacebookSDK newFacebookSDK(Context context) {
    return new FacebookSDK(context);
  }
}
