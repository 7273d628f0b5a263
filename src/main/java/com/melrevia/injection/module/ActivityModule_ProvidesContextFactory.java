/*
 * Supplies a Context to Dagger by calling ActivityModule.providesContext with the current
 * AppCompatActivity. get() resolves the activity provider on each call and passes the result,
 * along with the fixed module instance, to proxyProvidesContext. That method rejects a null result
 * instead of letting null enter the graph.
 */
package com.melrevia.injection.module;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidesContextFactory implements Factory<Context> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvidesContextFactory(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, activityProvider);
  }

  public static Context provideInstance(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    return proxyProvidesContext(module, activityProvider.get());
  }

  public static ActivityModule_ProvidesContextFactory create(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvidesContextFactory(module, activityProvider);
  }

  public static Context proxyProvidesContext(ActivityModule instance,
      AppCompatActivity activity) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when
    // providesContext returns null, because that method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.providesContext(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
