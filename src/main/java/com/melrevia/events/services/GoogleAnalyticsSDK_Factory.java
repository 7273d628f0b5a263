/*
 * Creates GoogleAnalyticsSDK objects whose only dependency, an Android Context, comes from a
 * Provider held by the factory.
 */
package com.melrevia.events.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleAnalyticsSDK_Factory implements Factory<GoogleAnalyticsSDK> {
  private final Provider<Context> contextProvider;

  public GoogleAnalyticsSDK_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleAnalyticsSDK get() {
    return provideInstance(contextProvider);
  }

  public static GoogleAnalyticsSDK provideInstance(Provider<Context> contextProvider) {
    // The Context is fetched when this is called, not when the factory is built, so each new
    // instance receives whatever the provider returns at that time.
    return new GoogleAnalyticsSDK(contextProvider.get());
  }

  public static GoogleAnalyticsSDK_Factory create(Provider<Context> contextProvider) {
    return new GoogleAnalyticsSDK_Factory(contextProvider);
  }

  public static GoogleAnalyticsSDK newGoogleAnalyticsSDK(Context context) {
    return new GoogleAnalyticsSDK(context);
  }
}
