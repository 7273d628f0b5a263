/*
 * Builds AppsFlyerSDK from an Android Context obtained through a Provider. The provider is stored
 * at construction and asked for the Context only when get() runs.
 */
package com.melrevia.events.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppsFlyerSDK_Factory implements Factory<AppsFlyerSDK> {
  private final Provider<Context> contextProvider;

  public AppsFlyerSDK_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppsFlyerSDK get() {
    return provideInstance(contextProvider);
  }

  public static AppsFlyerSDK provideInstance(Provider<Context> contextProvider) {
    // Creates a new instance per call, each getting whatever Context the provider returns at that
    // moment.
    return new AppsFlyerSDK(contextProvider.get());
  }

  public static AppsFlyerSDK_Factory create(Provider<Context> contextProvider) {
    return new AppsFlyerSDK_Factory(contextProvider);
  }

  public static AppsFlyerSDK newAppsFlyerSDK(Context context) {
    return new AppsFlyerSDK(context);
  }
}
