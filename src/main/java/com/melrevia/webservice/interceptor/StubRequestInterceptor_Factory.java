/*
 * Supplies StubRequestInterceptor objects for Dagger; with no dependencies, create returns one
 * shared factory instance.
 */
package com.melrevia.webservice.interceptor;

import dagger.internal.Factory;

public final class StubRequestInterceptor_Factory implements Factory<StubRequestInterceptor> {
  private static final StubRequestInterceptor_Factory INSTANCE = new StubRequestInterceptor_Factory();

  @Override
  public StubRequestInterceptor get() {
    return provideInstance();
  }

  public static StubRequestInterceptor provideInstance() {
    // A new interceptor is made on each call; only the factory is shared, not the interceptor.
    return new StubRequestInterceptor();
  }

  public static StubRequestInterceptor_Factory create() {
    return INSTANCE;
  }

  public static StubRequestInterceptor newStubRequestInterceptor() {
    return new StubRequestInterceptor();
  }
}
