/*
 * Registers Dagger Android injection for LogInActivity by binding its subcomponent Builder into
 * the map of activity injector factories. Each injection builds a LogInActivitySubcomponent whose
 * bindings come from LogInModule.
 */
package com.melrevia.injection.module;

import android.app.Activity;

import com.melrevia.account.LogInActivity;
import com.melrevia.account.LogInModule;
import com.melrevia.injection.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_LogInActivity$app_veryRelease.LogInActivitySubcomponent.class)
public abstract class ActivityBindingModule_LogInActivity$app_veryRelease {
  private ActivityBindingModule_LogInActivity$app_veryRelease() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LogInActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(modules = LogInModule.class)
  public interface LogInActivitySubcomponent extends AndroidInjector<LogInActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LogInActivity> {}
  }
}
