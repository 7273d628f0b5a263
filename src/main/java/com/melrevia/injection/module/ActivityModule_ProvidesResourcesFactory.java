/*
 * Supplies Android Resources to the Dagger graph from the current AppCompatActivity. get hands the
 * stored module and activity provider to provideInstance, which resolves the activity and passes
 * it to the static proxy, which calls ActivityModule.providesResources and rejects a null result.
 */
package com.melrevia.injection.module;

import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidesResourcesFactory implements Factory<Resources> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvidesResourcesFactory(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(module, activityProvider);
  }

  public static Resources provideInstance(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    // The activity provider is asked again on every call, and this factory keeps nothing between
    // calls.
    return proxyProvidesResources(module, activityProvider.get());
  }

  public static ActivityModule_ProvidesResourcesFactory create(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvidesResourcesFactory(module, activityProvider);
  }

  public static Resources proxyProvidesResources(ActivityModule instance,
      AppCompatActivity activity) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, because the binding is not declared nullable.
    return Preconditions.checkNotNull(instance.providesResources(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
