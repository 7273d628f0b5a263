/*
 * Carries two Hilt modules for OffersDetailScreenViewModel: a BindsModule for ViewModelComponent
 * that declares nothing, and a KeyModule for ActivityRetainedComponent that returns the class's
 * fully qualified name.
 */
package com.garbelio.offers.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OffersDetailScreenViewModel.class
)
public final class OffersDetailScreenViewModel_HiltModules {
  private OffersDetailScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The private constructor on an abstract class means it is neither instantiated nor subclassed
     * outside this file.
     */
    private BindsModule() {
    }
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // This string copies the package and class name by hand, so moving or renaming
      // OffersDetailScreenViewModel requires changing it too.
      return "com.garbelio.offers.viewmodel.OffersDetailScreenViewModel";
    }
  }
}
