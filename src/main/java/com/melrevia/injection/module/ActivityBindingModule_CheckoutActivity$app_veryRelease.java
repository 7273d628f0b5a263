/*
 * Registers Dagger Android injection for CheckoutActivity by binding its subcomponent Builder into
 * the map of activity injector factories. The subcomponent combines CheckoutModule and
 * BiometricsModule, so bindings from both are available to the activity. Unlike the login,
 * fingerprint, modal web and navigation subcomponents, it carries no scope annotation, so Dagger
 * rejects any scoped binding placed in its own modules.
 */
package com.melrevia.injection.module;

import android.app.Activity;

import com.melrevia.authentication.BiometricsModule;
import com.melrevia.checkout.CheckoutActivity;
import com.melrevia.checkout.CheckoutModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_CheckoutActivity$app_veryRelease.CheckoutActivitySubcomponent.class)
public abstract class ActivityBindingModule_CheckoutActivity$app_veryRelease {
  private ActivityBindingModule_CheckoutActivity$app_veryRelease() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CheckoutActivitySubcomponent.Builder builder);

  @Subcomponent(modules = {
      CheckoutModule.class,
      BiometricsModule.class
  })
  public interface CheckoutActivitySubcomponent extends AndroidInjector<CheckoutActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CheckoutActivity> {}
  }
}
