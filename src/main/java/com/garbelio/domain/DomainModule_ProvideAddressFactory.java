/*
 * Dagger factory that yields a String by passing a Context from its provider to
 * DomainModule.provideAddress.
 */
package com.garbelio.domain;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainModule_ProvideAddressFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public DomainModule_ProvideAddressFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is fetched on each get(), not at construction, and the module method runs again
    // every time.
    return provideAddress(contextProvider.get());
  }

  public static DomainModule_ProvideAddressFactory create(Provider<Context> contextProvider) {
    return new DomainModule_ProvideAddressFactory(contextProvider);
  }

  public static String provideAddress(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAddress(context));
  }
}
