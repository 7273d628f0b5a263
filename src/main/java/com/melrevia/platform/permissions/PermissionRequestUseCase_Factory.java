/*
 * Creates PermissionRequestUseCase objects bound to an AppCompatActivity. get() resolves the
 * activity provider on every call and wraps the result in a new use case, while
 * newPermissionRequestUseCase() takes an already resolved activity.
 */
package com.melrevia.platform.permissions;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionRequestUseCase_Factory implements Factory<PermissionRequestUseCase> {
  private final Provider<AppCompatActivity> activityProvider;

  public PermissionRequestUseCase_Factory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionRequestUseCase get() {
    return provideInstance(activityProvider);
  }

  public static PermissionRequestUseCase provideInstance(
      Provider<AppCompatActivity> activityProvider) {
    // Nothing is cached, so two get() calls give two separate use cases.
    return new PermissionRequestUseCase(activityProvider.get());
  }

  public static PermissionRequestUseCase_Factory create(
      Provider<AppCompatActivity> activityProvider) {
    return new PermissionRequestUseCase_Factory(activityProvider);
  }

  public static PermissionRequestUseCase newPermissionRequestUseCase(AppCompatActivity activity) {
    return new PermissionRequestUseCase(activity);
  }
}
