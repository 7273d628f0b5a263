/*
 * Supplies LaunchReferrerUseCase objects to Dagger from providers of an AppCompatActivity, an
 * event sender and an application status model. The status model is requested by its interface
 * type, IApplicationStatusModel. create() wraps the three providers, and get() resolves them
 * through provideInstance to build a new use case each time. newLaunchReferrerUseCase takes
 * resolved values directly.
 */
package com.melrevia.application.usecase;

import androidx.appcompat.app.AppCompatActivity;

import com.melrevia.application.domain.IApplicationStatusModel;
import com.garbelio.events.IEventSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchReferrerUseCase_Factory implements Factory<LaunchReferrerUseCase> {
  /**
   * Held as a provider, so the activity is looked up only when a use case is built, not when the
   * factory is created.
   */
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<IApplicationStatusModel> applicationStatusModelProvider;

  public LaunchReferrerUseCase_Factory(Provider<AppCompatActivity> activityProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider) {
    this.activityProvider = activityProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
  }

  @Override
  public LaunchReferrerUseCase get() {
    return provideInstance(activityProvider, eventSenderProvider, applicationStatusModelProvider);
  }

  public static LaunchReferrerUseCase provideInstance(Provider<AppCompatActivity> activityProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider) {
    // Resolution order is activity, then event sender, then status model, matching the
    // constructor's parameters. Each call creates a separate use case.
    return new LaunchReferrerUseCase(activityProvider.get(), eventSenderProvider.get(), applicationStatusModelProvider.get());
  }

  public static LaunchReferrerUseCase_Factory create(Provider<AppCompatActivity> activityProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider) {
    return new LaunchReferrerUseCase_Factory(activityProvider, eventSenderProvider, applicationStatusModelProvider);
  }

  public static LaunchReferrerUseCase newLaunchReferrerUseCase(AppCompatActivity activity,
      IEventSender eventSender, IApplicationStatusModel applicationStatusModel) {
    // Direct construction from an activity, sender and status model the caller already holds; no
    // provider is touched.
    return new LaunchReferrerUseCase(activity, eventSender, applicationStatusModel);
  }
}
