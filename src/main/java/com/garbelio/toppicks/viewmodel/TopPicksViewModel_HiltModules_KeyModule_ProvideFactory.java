/*
 * Supplies the TopPicksViewModel key string to the injection graph: get() delegates to the static
 * provide method, which reads the key from the key module and passes it through Dagger's not-null
 * check.
 */
package com.garbelio.toppicks.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopPicksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideTopPicksViewModelKey();
  }

  public static String provideTopPicksViewModelKey() {
    // A null key here would throw a NullPointerException at injection time instead of entering the
    // key set.
    return (String) Preconditions.checkNotNullFromProvides(TopPicksViewModel_HiltModules.KeyModule.getTopPicksViewModelKey());
  }

  /**
   * The single instance is created when this holder class is first initialised, not when the outer
   * class loads.
   */
  private static final class InstanceHolder {
    private static final TopPicksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopPicksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
