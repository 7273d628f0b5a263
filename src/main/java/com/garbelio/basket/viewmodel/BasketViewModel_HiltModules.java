/*
 * Holds the Hilt modules for BasketViewModel; neither the holder nor either module can be
 * instantiated. KeyModule.provide returns the view model's fully qualified class name as a string.
 */
package com.garbelio.basket.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = BasketViewModel.class
)
public final class BasketViewModel_HiltModules {
  /**
   * Private so that the holder class is never instantiated.
   */
  private BasketViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.garbelio.basket.viewmodel.BasketViewModel";
    }
  }
}
