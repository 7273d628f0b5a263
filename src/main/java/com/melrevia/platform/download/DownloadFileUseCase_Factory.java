/*
 * Creates DownloadFileUseCase objects bound to an AppCompatActivity. get() asks the activity
 * provider for an activity on each call and passes it to a new use case, while
 * newDownloadFileUseCase() takes an activity directly.
 */
package com.melrevia.platform.download;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadFileUseCase_Factory implements Factory<DownloadFileUseCase> {
  private final Provider<AppCompatActivity> activityProvider;

  public DownloadFileUseCase_Factory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DownloadFileUseCase get() {
    return provideInstance(activityProvider);
  }

  public static DownloadFileUseCase provideInstance(
      Provider<AppCompatActivity> activityProvider) {
    // A new use case is built on every call, each holding the activity the provider returns at
    // that moment.
    return new DownloadFileUseCase(activityProvider.get());
  }

  public static DownloadFileUseCase_Factory create(
      Provider<AppCompatActivity> activityProvider) {
    return new DownloadFileUseCase_Factory(activityProvider);
  }

  public static DownloadFileUseCase newDownloadFileUseCase(AppCompatActivity activity) {
    return new DownloadFileUseCase(activity);
  }
}
