/*
 * Creates PageRequestNavigationEventUseCase objects for Dagger from an event sender provider and
 * an AppCompatActivity provider. Both are resolved on each get(), so every use case receives the
 * activity the provider returns at that moment rather than one captured when the factory was
 * built.
 */
package com.melrevia.webview.usecase;

import androidx.appcompat.app.AppCompatActivity;

import com.garbelio.events.IEventSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageRequestNavigationEventUseCase_Factory implements Factory<PageRequestNavigationEventUseCase> {
  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<AppCompatActivity> activityProvider;

  public PageRequestNavigationEventUseCase_Factory(Provider<IEventSender> eventSenderProvider,
      Provider<AppCompatActivity> activityProvider) {
    this.eventSenderProvider = eventSenderProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public PageRequestNavigationEventUseCase get() {
    return provideInstance(eventSenderProvider, activityProvider);
  }

  public static PageRequestNavigationEventUseCase provideInstance(
      Provider<IEventSender> eventSenderProvider, Provider<AppCompatActivity> activityProvider) {
    // The event sender is fetched before the activity, following left-to-right argument
    // evaluation.
    return new PageRequestNavigationEventUseCase(eventSenderProvider.get(), activityProvider.get());
  }

  public static PageRequestNavigationEventUseCase_Factory create(
      Provider<IEventSender> eventSenderProvider, Provider<AppCompatActivity> activityProvider) {
    return new PageRequestNavigationEventUseCase_Factory(eventSenderProvider, activityProvider);
  }

  public static PageRequestNavigationEventUseCase newPageRequestNavigationEventUseCase(
      IEventSender eventSender, AppCompatActivity activity) {
    // Builds from values the caller already holds, bypassing both providers.
    return new PageRequestNavigationEventUseCase(eventSender, activity);
  }
}
