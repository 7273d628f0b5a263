package com.garbelio.toppicks.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt modules for TopPicksViewModel; the key string must match the view model's fully
 * qualified class name exactly.
 */
@OriginatingElement(
    topLevelClass = TopPicksViewModel.class
)
public final class TopPicksViewModel_HiltModules {

  private TopPicksViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the fully qualified class name used as the map key for this view model.
     */
    public static String getTopPicksViewModelKey() {
      return "com.garbelio.toppicks.viewmodel.TopPicksViewModel";
    }
  }


  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }
}
