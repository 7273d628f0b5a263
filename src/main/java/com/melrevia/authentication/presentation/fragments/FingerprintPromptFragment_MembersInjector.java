/*
 * Injects an event sender, a tracking controller and a ViewModelProvider.Factory into a
 * FingerprintPromptFragment that already exists, using the same three provider types and order as
 * the info fragment's injector. Providers are stored at construction and called only inside
 * injectMembers, once each per call. Each value is passed to a static setter that assigns the
 * field.
 */
package com.melrevia.authentication.presentation.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.melrevia.tracking.ITrackingController;
import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FingerprintPromptFragment_MembersInjector implements MembersInjector<FingerprintPromptFragment> {
  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<ITrackingController> trackingControllerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Holds the providers without invoking them, so creating this injector builds none of the
   * dependencies.
   */
  public FingerprintPromptFragment_MembersInjector(Provider<IEventSender> eventSenderProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.eventSenderProvider = eventSenderProvider;
    this.trackingControllerProvider = trackingControllerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FingerprintPromptFragment> create(
      Provider<IEventSender> eventSenderProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FingerprintPromptFragment_MembersInjector(eventSenderProvider, trackingControllerProvider, viewModelFactoryProvider);
  }

  /**
   * Running this twice on one fragment calls every provider again and overwrites the three fields
   * with the new values.
   */
  @Override
  public void injectMembers(FingerprintPromptFragment instance) {
    injectEventSender(instance, eventSenderProvider.get());
    injectTrackingController(instance, trackingControllerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectEventSender(FingerprintPromptFragment instance,
      IEventSender eventSender) {
    instance.eventSender = eventSender;
  }

  public static void injectTrackingController(FingerprintPromptFragment instance,
      ITrackingController trackingController) {
    instance.trackingController = trackingController;
  }

  public static void injectViewModelFactory(FingerprintPromptFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // There is no check on the argument, so null is stored as given.
    instance.viewModelFactory = viewModelFactory;
  }
}
