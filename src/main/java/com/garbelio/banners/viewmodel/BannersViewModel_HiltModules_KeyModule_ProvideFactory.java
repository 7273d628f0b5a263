package com.garbelio.banners.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the BannersViewModel key string as a graph binding with no dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BannersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // The key from KeyModule is passed through Preconditions.checkNotNullFromProvides before being returned, so the
    // binding goes through that check rather than returning the raw value.
    return Preconditions.checkNotNullFromProvides(BannersViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creation of the single instance until it is first used, with no
   * locking.
   */
  private static final class InstanceHolder {
    private static final BannersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BannersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
