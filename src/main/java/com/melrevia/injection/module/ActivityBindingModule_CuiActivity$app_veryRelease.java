/*
 * Registers Dagger Android injection for CUIActivity by binding its subcomponent Builder into the
 * map of activity injector factories. The subcomponent takes its bindings from CUIModule and
 * carries no scope annotation.
 */
package com.melrevia.injection.module;

import android.app.Activity;

import com.melrevia.cui.CUIActivity;
import com.melrevia.cui.CUIModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_CuiActivity$app_veryRelease.CUIActivitySubcomponent.class)
public abstract class ActivityBindingModule_CuiActivity$app_veryRelease {
  private ActivityBindingModule_CuiActivity$app_veryRelease() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CUIActivitySubcomponent.Builder builder);

  @Subcomponent(modules = CUIModule.class)
  public interface CUIActivitySubcomponent extends AndroidInjector<CUIActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CUIActivity> {}
  }
}
