/*
 * Groups the Hilt modules tied to BiometricsDeclineInfoViewModel. One is an empty binds module for
 * the activity-retained component. The other is a key module for the view-model component that
 * supplies the model's class name.
 */
package com.garbelio.login.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BiometricsDeclineInfoViewModel.class
)
public final class BiometricsDeclineInfoViewModel_HiltModules {
  private BiometricsDeclineInfoViewModel_HiltModules() {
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

    /**
     * Returns the package and class name of BiometricsDeclineInfoViewModel. provideKey() in the
     * matching key-module factory reads this value.
     */
    public static String key() {
      return "com.garbelio.login.viewmodel.BiometricsDeclineInfoViewModel";
    }
  }
}
