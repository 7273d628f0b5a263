/*
 * Holds the Hilt modules tied to SignInViewModel. One is an empty binds module, and the other is a
 * key module whose key() returns the model's class name. Both modules are installed in the
 * activity-retained component.
 */
package com.garbelio.login.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SignInViewModel.class
)
public final class SignInViewModel_HiltModules {
  private SignInViewModel_HiltModules() {
  }

  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  /**
   * Activity-retained module supplying this view model's key.
   */
  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    /**
     * Private, so the module is never instantiated. key() is static and needs no instance.
     */
    private KeyModule() {
    }

    /**
     * The returned string matches SignInViewModel's package and class name, so moving or renaming
     * that class leaves this value out of step.
     */
    public static String key() {
      return "com.garbelio.login.viewmodel.SignInViewModel";
    }
  }
}
