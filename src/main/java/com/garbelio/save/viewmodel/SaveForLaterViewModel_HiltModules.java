/*
 * Pairs SaveForLaterViewModel with two Hilt modules. BindsModule is abstract and empty and is
 * installed in the ViewModelComponent. KeyModule is installed in the ActivityRetainedComponent and
 * returns the view model's key string.
 */
package com.garbelio.save.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SaveForLaterViewModel.class
)
public final class SaveForLaterViewModel_HiltModules {
  private SaveForLaterViewModel_HiltModules() {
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
      // Matches the fully qualified name of SaveForLaterViewModel in this package.
      return "com.garbelio.save.viewmodel.SaveForLaterViewModel";
    }
  }
}
