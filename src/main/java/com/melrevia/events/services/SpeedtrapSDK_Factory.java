/*
 * Supplies SpeedtrapSDK instances, each constructed with a Context taken from the stored Provider
 * when get() runs.
 */
package com.melrevia.events.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeedtrapSDK_Factory implements Factory<SpeedtrapSDK> {
  private final Provider<Context> contextProvider;

  public SpeedtrapSDK_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SpeedtrapSDK get() {
    return provideInstance(contextProvider);
  }

  public static SpeedtrapSDK provideInstance(Provider<Context> contextProvider) {
    // Builds a fresh SpeedtrapSDK on every call, and nothing is cached.
    return new SpeedtrapSDK(contextProvider.get());
  }

  public static SpeedtrapSDK_Factory create(Provider<Context> contextProvider) {
    return new SpeedtrapSDK_Factory(contextProvider);
  }

  public static SpeedtrapSDK newSpeedtrapSDK(Context context) {
    // Constructs the object directly for callers that already hold a Context, with no provider
    // involved.
    return new SpeedtrapSDK(context);
  }
}
