/*
 * Dagger factory that builds an InterceptSystemInitUseCase from an AppCompatActivity. get() hands
 * the stored provider to the static provideInstance. newInterceptSystemInitUseCase builds the use
 * case straight from an activity the caller already holds, so no provider is involved.
 */
package com.garbelio.userinterceptsystem;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterceptSystemInitUseCase_Factory implements Factory<InterceptSystemInitUseCase> {
  private final Provider<AppCompatActivity> activityProvider;

  public InterceptSystemInitUseCase_Factory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public InterceptSystemInitUseCase get() {
    return provideInstance(activityProvider);
  }

  public static InterceptSystemInitUseCase provideInstance(
      Provider<AppCompatActivity> activityProvider) {
    // The activity is fetched from the provider here rather than in the constructor, so each get()
    // resolves it afresh and constructs a new use case.
    return new InterceptSystemInitUseCase(activityProvider.get());
  }

  public static InterceptSystemInitUseCase_Factory create(
      Provider<AppCompatActivity> activityProvider) {
    return new InterceptSystemInitUseCase_Factory(activityProvider);
  }

  public static InterceptSystemInitUseCase newInterceptSystemInitUseCase(
      AppCompatActivity activity) {
    return new InterceptSystemInitUseCase(activity);
  }
}
