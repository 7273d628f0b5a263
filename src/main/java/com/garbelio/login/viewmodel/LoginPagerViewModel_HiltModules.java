/*
 * Groups the Hilt modules for LoginPagerViewModel. There is an empty binds module in the
 * activity-retained component and a key module in the view-model component whose key() yields the
 * model's class name.
 */
package com.garbelio.login.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = LoginPagerViewModel.class
)
public final class LoginPagerViewModel_HiltModules {
  private LoginPagerViewModel_HiltModules() {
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
      // Matches LoginPagerViewModel's package and class name, and is read by provideKey() in the
      // key-module factory.
      return "com.garbelio.login.viewmodel.LoginPagerViewModel";
    }
  }
}
