/*
 * Sets three fields on an existing FingerprintInfoFragment from providers captured at
 * construction: an event sender, a tracking controller and a ViewModelProvider.Factory.
 * injectMembers calls each provider once and routes the value through a static setter that writes
 * the field directly. The setters also accept values a caller already holds.
 */
package com.melrevia.authentication.presentation.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.melrevia.tracking.ITrackingController;
import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FingerprintInfoFragment_MembersInjector implements MembersInjector<FingerprintInfoFragment> {
  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<ITrackingController> trackingControllerProvider;

  /**
   * Supplies the ViewModelProvider.Factory that the fragment keeps in viewModelFactory, and
   * nothing here creates a ViewModel.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FingerprintInfoFragment_MembersInjector(Provider<IEventSender> eventSenderProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.eventSenderProvider = eventSenderProvider;
    this.trackingControllerProvider = trackingControllerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FingerprintInfoFragment> create(
      Provider<IEventSender> eventSenderProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FingerprintInfoFragment_MembersInjector(eventSenderProvider, trackingControllerProvider, viewModelFactoryProvider);
  }

  /**
   * Fields are filled in the order event sender, tracking controller, view-model factory. If a
   * provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(FingerprintInfoFragment instance) {
    injectEventSender(instance, eventSenderProvider.get());
    injectTrackingController(instance, trackingControllerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectEventSender(FingerprintInfoFragment instance,
      IEventSender eventSender) {
    instance.eventSender = eventSender;
  }

  public static void injectTrackingController(FingerprintInfoFragment instance,
      ITrackingController trackingController) {
    instance.trackingController = trackingController;
  }

  public static void injectViewModelFactory(FingerprintInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so viewModelFactory cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
