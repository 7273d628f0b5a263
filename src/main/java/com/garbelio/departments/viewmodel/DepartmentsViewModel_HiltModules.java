/*
 * Groups two nested Dagger modules that @OriginatingElement ties to DepartmentsViewModel.
 * BindsModule sits in the ViewModelComponent with no bindings. KeyModule sits in the
 * ActivityRetainedComponent and returns the class's fully qualified name as the key string.
 */
package com.garbelio.departments.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DepartmentsViewModel.class
)
public final class DepartmentsViewModel_HiltModules {
  private DepartmentsViewModel_HiltModules() {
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
      return "com.garbelio.departments.viewmodel.DepartmentsViewModel";
    }
  }
}
