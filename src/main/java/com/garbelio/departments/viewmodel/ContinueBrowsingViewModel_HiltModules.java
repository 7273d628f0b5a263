/*
 * Groups two nested Dagger modules that @OriginatingElement ties to ContinueBrowsingViewModel.
 * BindsModule, in the ViewModelComponent, declares no bindings. KeyModule, in the
 * ActivityRetainedComponent, returns the class's fully qualified name for the matching
 * ProvideFactory to read.
 */
package com.garbelio.departments.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ContinueBrowsingViewModel.class
)
public final class ContinueBrowsingViewModel_HiltModules {
  private ContinueBrowsingViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public static abstract class BindsModule {
    private BindsModule() {
    }
  }

  @dagger.Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.garbelio.departments.viewmodel.ContinueBrowsingViewModel";
    }
  }
}
