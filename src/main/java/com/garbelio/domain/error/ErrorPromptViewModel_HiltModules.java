/*
 * Registers ErrorPromptViewModel with Hilt through two Dagger modules. BindsModule, installed in
 * the ViewModelComponent, binds the injected ErrorPromptViewModel into a String-keyed map of
 * ViewModel qualified with @HiltViewModelMap. KeyModule, installed in the
 * ActivityRetainedComponent, contributes the same class-name string to the set qualified with
 * @HiltViewModelMap.KeySet.
 */
package com.garbelio.domain.error;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = ErrorPromptViewModel.class
)
public final class ErrorPromptViewModel_HiltModules {
  private ErrorPromptViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garbelio.domain.error.ErrorPromptViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ErrorPromptViewModel vm);
  }

  @dagger.Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.garbelio.domain.error.ErrorPromptViewModel";
    }
  }
}
