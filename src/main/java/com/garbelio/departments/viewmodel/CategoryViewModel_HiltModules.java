/*
 * Groups two nested Dagger modules that @OriginatingElement ties to CategoryViewModel. BindsModule
 * is installed in the ViewModelComponent and declares no bindings. KeyModule is installed in the
 * ActivityRetainedComponent, and its provide returns the class's fully qualified name as a string,
 * which the matching ProvideFactory reads.
 */
package com.garbelio.departments.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CategoryViewModel.class
)
public final class CategoryViewModel_HiltModules {
  private CategoryViewModel_HiltModules() {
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
      return "com.garbelio.departments.viewmodel.CategoryViewModel";
    }
  }
}
