/*
 * Registers how DevConfigActivity is injected through Dagger Android. bindAndroidInjectorFactory
 * adds the subcomponent's Builder to the map of activity injector factories, and each injection
 * builds a DevConfigActivitySubcomponent whose bindings come from DevConfigModule.
 */
package com.melrevia.injection.module;

import android.app.Activity;

import com.melrevia.devconfig.DevConfigActivity;
import com.melrevia.devconfig.DevConfigModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_AmiActivity$app_veryRelease.DevConfigActivitySubcomponent.class)
public abstract class ActivityBindingModule_AmiActivity$app_veryRelease {
  /**
   * Private so the module is never instantiated; Dagger only reads its annotations and abstract
   * bindings.
   */
  private ActivityBindingModule_AmiActivity$app_veryRelease() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(DevConfigActivitySubcomponent.Builder builder);

  @Subcomponent(modules = DevConfigModule.class)
  public interface DevConfigActivitySubcomponent extends AndroidInjector<DevConfigActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DevConfigActivity> {}
  }
}
