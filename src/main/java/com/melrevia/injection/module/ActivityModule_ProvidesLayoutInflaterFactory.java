/*
 * Supplies a LayoutInflater to Dagger by calling ActivityModule.providesLayoutInflater with the
 * current AppCompatActivity. get() resolves the activity provider each time and passes it with the
 * stored module to proxyProvidesLayoutInflater. That method enforces a non-null result before the
 * inflater is handed on.
 */
package com.melrevia.injection.module;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidesLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvidesLayoutInflaterFactory(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LayoutInflater get() {
    return provideInstance(module, activityProvider);
  }

  public static LayoutInflater provideInstance(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    // The activity is looked up afresh on every call, while the module instance stays the one
    // given at construction.
    return proxyProvidesLayoutInflater(module, activityProvider.get());
  }

  public static ActivityModule_ProvidesLayoutInflaterFactory create(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvidesLayoutInflaterFactory(module, activityProvider);
  }

  public static LayoutInflater proxyProvidesLayoutInflater(ActivityModule instance,
      AppCompatActivity activity) {
    // A null from providesLayoutInflater becomes a NullPointerException with this message, because
    // the method is not declared @Nullable.
    return Preconditions.checkNotNull(instance.providesLayoutInflater(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
