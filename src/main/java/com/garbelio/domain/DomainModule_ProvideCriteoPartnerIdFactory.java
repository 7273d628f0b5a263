/*
 * Dagger factory that yields a String by passing a Context from its provider to the matching
 * DomainModule method.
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
public final class DomainModule_ProvideCriteoPartnerIdFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public DomainModule_ProvideCriteoPartnerIdFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is resolved lazily at each get(), so building the factory does not touch it.
    return provideCriteoPartnerId(contextProvider.get());
  }

  public static DomainModule_ProvideCriteoPartnerIdFactory create(Provider<Context> contextProvider) {
    // Builds the factory around a provider; the provider is only stored.
    return new DomainModule_ProvideCriteoPartnerIdFactory(contextProvider);
  }

  public static String provideCriteoPartnerId(Context context) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideCriteoPartnerId(context));
  }
}
