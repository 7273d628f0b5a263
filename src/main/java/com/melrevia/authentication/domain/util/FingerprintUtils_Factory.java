/*
 * Builds FingerprintUtils objects for Dagger's Factory interface. get and provideInstance fetch
 * the Context from the provider at call time, while newFingerprintUtils takes a Context the caller
 * already has.
 */
package com.melrevia.authentication.domain.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintUtils_Factory implements Factory<FingerprintUtils> {
  private final Provider<Context> contextProvider;

  public FingerprintUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FingerprintUtils get() {
    // Each call fetches a Context and constructs a new FingerprintUtils, and nothing is cached
    // here.
    return provideInstance(contextProvider);
  }

  public static FingerprintUtils provideInstance(Provider<Context> contextProvider) {
    return new FingerprintUtils(contextProvider.get());
  }

  public static FingerprintUtils_Factory create(Provider<Context> contextProvider) {
    return new FingerprintUtils_Factory(contextProvider);
  }

  public static FingerprintUtils newFingerprintUtils(Context context) {
    return new FingerprintUtils(context);
  }
}
