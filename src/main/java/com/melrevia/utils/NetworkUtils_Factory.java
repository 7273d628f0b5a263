/*
 * Dagger factory for NetworkUtils. get and provideInstance pull a Context from the provider at the
 * moment of the call, while newNetworkUtils takes a Context directly for callers that already hold
 * one. create only wraps the provider in a factory.
 */
package com.melrevia.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a NetworkUtils from the application Context; each get() creates a new instance.
 */
public final class NetworkUtils_Factory implements Factory<NetworkUtils> {
  private final Provider<Context> contextProvider;

  public NetworkUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtils get() {
    return provideInstance(contextProvider);
  }

  public static NetworkUtils provideInstance(Provider<Context> contextProvider) {
    return new NetworkUtils(contextProvider.get());
  }

  public static NetworkUtils_Factory create(Provider<Context> contextProvider) {
    return new NetworkUtils_Factory(contextProvider);
  }

  public static NetworkUtils newNetworkUtils(Context context) {
    return new NetworkUtils(context);
  }
}
