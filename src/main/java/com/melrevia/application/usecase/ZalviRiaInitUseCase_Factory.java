/*
 * Dagger factory that builds a ZalviRiaInitUseCase from an activity Provider: get() delegates to
 * provideInstance, which asks the provider for an activity and passes it to the constructor.
 */
package com.melrevia.application.usecase;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZalviRiaInitUseCase_Factory implements Factory<ZalviRiaInitUseCase> {
  private final Provider<AppCompatActivity> activityProvider;

  public ZalviRiaInitUseCase_Factory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ZalviRiaInitUseCase get() {
    return provideInstance(activityProvider);
  }

  public static ZalviRiaInitUseCase provideInstance(Provider<AppCompatActivity> activityProvider) {
    // Each call queries the provider and constructs a new use case, since nothing is cached here.
    return new ZalviRiaInitUseCase(activityProvider.get());
  }

  public static ZalviRiaInitUseCase_Factory create(
      Provider<AppCompatActivity> activityProvider) {
    return new ZalviRiaInitUseCase_Factory(activityProvider);
  }

  /**
   * Skips the provider for callers already holding an activity.
   */
  public static ZalviRiaInitUseCase newZalviRiaInitUseCase(AppCompatActivity activity) {
    return new ZalviRiaInitUseCase(activity);
  }
}
