/*
 * Wraps AddedToBasketViewModel's key string in a Dagger Factory. The instance get() and the static
 * provide() both end in KeyModule.provide(). No fields are kept, so every call returns the same
 * non-null key.
 */
package com.garbelio.product.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddedToBasketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  /**
   * Routes through the static provide(), so the null check runs on instance calls too.
   */
  @Override
  public String get() {
    return provide();
  }

  /**
   * Runs the key through Preconditions.checkNotNullFromProvides, keeping null from being handed out as a key.
   */
  public static String provide() {
    return (String) Preconditions.checkNotNullFromProvides(AddedToBasketViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddedToBasketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddedToBasketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
