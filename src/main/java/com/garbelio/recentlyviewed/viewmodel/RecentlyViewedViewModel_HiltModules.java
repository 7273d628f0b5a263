/*
 * Groups the two Hilt modules tied to RecentlyViewedViewModel: an empty BindsModule installed in
 * the ViewModelComponent, and a KeyModule in the ActivityRetainedComponent whose provide() returns
 * the view model's key string.
 */
package com.garbelio.recentlyviewed.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = RecentlyViewedViewModel.class
)
public final class RecentlyViewedViewModel_HiltModules {
  private RecentlyViewedViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key equals the view model's fully qualified class name, so it must change if the class
      // is renamed or moved.
      return "com.garbelio.recentlyviewed.viewmodel.RecentlyViewedViewModel";
    }
  }
}
