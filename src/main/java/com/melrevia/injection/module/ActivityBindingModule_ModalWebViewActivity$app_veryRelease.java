/*
 * Registers Dagger Android injection for ModalWebViewActivity by binding its subcomponent Builder
 * into the map of activity injector factories. Each injection builds a
 * ModalWebViewActivitySubcomponent whose bindings come from ModalWebModule.
 */
package com.melrevia.injection.module;

import android.app.Activity;

import com.melrevia.injection.scope.ActivityScope;
import com.melrevia.modal.ModalWebModule;
import com.melrevia.modal.ModalWebViewActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_ModalWebViewActivity$app_veryRelease.ModalWebViewActivitySubcomponent.class)
public abstract class ActivityBindingModule_ModalWebViewActivity$app_veryRelease {
  private ActivityBindingModule_ModalWebViewActivity$app_veryRelease() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ModalWebViewActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(modules = ModalWebModule.class)
  public interface ModalWebViewActivitySubcomponent extends AndroidInjector<ModalWebViewActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ModalWebViewActivity> {}
  }
}
