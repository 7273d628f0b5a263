/*
 * Supplies InstallReferrerUseCase objects to Dagger from providers of an Android Context, an event
 * sender and shared preferences. The factory keeps the providers unresolved until get(). get()
 * resolves them through provideInstance in constructor order and builds a new use case.
 * newInstallReferrerUseCase builds one from values already in hand.
 */
package com.melrevia.application.usecase;

import android.content.Context;
import android.content.SharedPreferences;

import com.garbelio.events.IEventSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallReferrerUseCase_Factory implements Factory<InstallReferrerUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<SharedPreferences> appPreferencesProvider;

  public InstallReferrerUseCase_Factory(Provider<Context> contextProvider,
      Provider<IEventSender> eventSenderProvider, Provider<SharedPreferences> appPreferencesProvider) {
    // The constructor only stores the providers, so nothing is resolved until get() runs.
    this.contextProvider = contextProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public InstallReferrerUseCase get() {
    return provideInstance(contextProvider, eventSenderProvider, appPreferencesProvider);
  }

  public static InstallReferrerUseCase provideInstance(Provider<Context> contextProvider,
      Provider<IEventSender> eventSenderProvider, Provider<SharedPreferences> appPreferencesProvider) {
    // Every provider is asked again on each call, so two get() calls yield two distinct use case
    // objects. Whether they share the context, sender and preferences depends on what the
    // providers return.
    return new InstallReferrerUseCase(contextProvider.get(), eventSenderProvider.get(), appPreferencesProvider.get());
  }

  public static InstallReferrerUseCase_Factory create(Provider<Context> contextProvider,
      Provider<IEventSender> eventSenderProvider, Provider<SharedPreferences> appPreferencesProvider) {
    return new InstallReferrerUseCase_Factory(contextProvider, eventSenderProvider, appPreferencesProvider);
  }

  public static InstallReferrerUseCase newInstallReferrerUseCase(Context context,
      IEventSender eventSender, SharedPreferences appPreferences) {
    // Bypasses the providers entirely; the caller is responsible for supplying all three resolved
    // values.
    return new InstallReferrerUseCase(context, eventSender, appPreferences);
  }
}
