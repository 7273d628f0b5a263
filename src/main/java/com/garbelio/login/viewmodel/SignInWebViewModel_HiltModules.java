/*
 * Holds two module classes for SignInWebViewModel, each with a private constructor so it cannot be
 * created from outside. BindsModule is installed in ViewModelComponent. KeyModule is installed in
 * SingletonComponent and exposes key(), which returns the view model's fully qualified class name
 * as a plain string.
 */
package com.garbelio.login.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SignInWebViewModel.class
)
public final class SignInWebViewModel_HiltModules {
  private SignInWebViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    public static String key() {
      return "com.garbelio.login.viewmodel.SignInWebViewModel";
    }
  }
}
