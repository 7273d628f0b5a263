/*
 * Registers Dagger Android injection for FingerprintPromptActivity. Its subcomponent Builder is
 * bound into the map of activity injector factories, and each injection builds a subcomponent
 * whose bindings come from FingerprintPromptModule.
 */
package com.melrevia.injection.module;

import android.app.Activity;

import com.melrevia.authentication.FingerprintPromptModule;
import com.melrevia.authentication.presentation.FingerprintPromptActivity;
import com.melrevia.injection.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_FingerprintPromptActivity$app_veryRelease.FingerprintPromptActivitySubcomponent.class)
public abstract class ActivityBindingModule_FingerprintPromptActivity$app_veryRelease {
  private ActivityBindingModule_FingerprintPromptActivity$app_veryRelease() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(FingerprintPromptActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(modules = FingerprintPromptModule.class)
  public interface FingerprintPromptActivitySubcomponent extends AndroidInjector<FingerprintPromptActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FingerprintPromptActivity> {}
  }
}
