/*
 * Creates AppsFlyerAnalyticsSDK objects from a Context supplied by a provider. get() fetches the
 * Context and then constructs the object through newInstance, giving a new SDK object on each
 * call.
 */
package com.garbelio.analytics.sdks;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AppsFlyerAnalyticsSDK_Factory implements Factory<AppsFlyerAnalyticsSDK> {
  private final Provider<Context> contextProvider;

  public AppsFlyerAnalyticsSDK_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppsFlyerAnalyticsSDK get() {
    return newInstance(contextProvider.get());
  }

  public static AppsFlyerAnalyticsSDK_Factory create(Provider<Context> contextProvider) {
    return new AppsFlyerAnalyticsSDK_Factory(contextProvider);
  }

  /**
   * Callers that already hold a Context can build the SDK object here directly, without a
   * provider.
   */
  public static AppsFlyerAnalyticsSDK newInstance(Context context) {
    return new AppsFlyerAnalyticsSDK(context);
  }
}
