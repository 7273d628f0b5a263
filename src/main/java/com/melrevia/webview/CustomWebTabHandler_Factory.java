/*
 * Builds CustomWebTabHandler objects for Dagger from a Context provider. get() asks the provider
 * for a Context on every call, so each handler gets whatever Context the provider yields at that
 * moment.
 */
package com.melrevia.webview;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomWebTabHandler_Factory implements Factory<CustomWebTabHandler> {
  private final Provider<Context> contextProvider;

  public CustomWebTabHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomWebTabHandler get() {
    // Delegates to the static helper, so both paths construct the handler the same way.
    return provideInstance(contextProvider);
  }

  public static CustomWebTabHandler provideInstance(Provider<Context> contextProvider) {
    return new CustomWebTabHandler(contextProvider.get());
  }

  public static CustomWebTabHandler_Factory create(Provider<Context> contextProvider) {
    return new CustomWebTabHandler_Factory(contextProvider);
  }

  public static CustomWebTabHandler newCustomWebTabHandler(Context context) {
    return new CustomWebTabHandler(context);
  }
}
