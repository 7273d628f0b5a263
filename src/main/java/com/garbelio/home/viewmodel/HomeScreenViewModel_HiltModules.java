/*
 * Groups two Hilt modules tied to HomeScreenViewModel. One is an empty binds module installed in
 * the activity-retained component. The other is a key module installed in the view-model
 * component.
 */
package com.garbelio.home.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = HomeScreenViewModel.class
)
public final class HomeScreenViewModel_HiltModules {
  private HomeScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    public static String key() {
      // Returns HomeScreenViewModel's package and class name. provideKey() in the key-module
      // factory reads this value.
      return "com.garbelio.home.viewmodel.HomeScreenViewModel";
    }
  }
}
