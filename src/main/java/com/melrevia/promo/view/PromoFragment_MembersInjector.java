/*
 * Fills the injectable fields of an existing PromoFragment. The four providers are captured at
 * construction. injectMembers then pulls one value from each and hands it to the matching static
 * setter, which writes the field on the fragment directly. The static setters can also be called
 * alone to set a single field.
 */
package com.melrevia.promo.view;

import androidx.lifecycle.ViewModelProvider;

import com.melrevia.utils.datetime.ISystemDateTime;
import com.melrevia.utils.scheduler.IScheduler;
import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoFragment_MembersInjector implements MembersInjector<PromoFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ISystemDateTime> systemDateTimeProvider;

  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<IScheduler> schedulerProvider;

  /**
   * Providers are stored as given, with no null checks and nothing resolved yet.
   */
  public PromoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ISystemDateTime> systemDateTimeProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<IScheduler> schedulerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.systemDateTimeProvider = systemDateTimeProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<PromoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ISystemDateTime> systemDateTimeProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<IScheduler> schedulerProvider) {
    return new PromoFragment_MembersInjector(viewModelFactoryProvider, systemDateTimeProvider, eventSenderProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(PromoFragment instance) {
    // Fields are set in this fixed order, so if a provider throws part way, the fields before it
    // stay assigned and the later ones keep their previous values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSystemDateTime(instance, systemDateTimeProvider.get());
    injectEventSender(instance, eventSenderProvider.get());
    injectScheduler(instance, schedulerProvider.get());
  }

  public static void injectViewModelFactory(PromoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This writes the field directly, so the field on PromoFragment must stay visible to this
    // package; no null check is made.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSystemDateTime(PromoFragment instance,
      ISystemDateTime systemDateTime) {
    instance.systemDateTime = systemDateTime;
  }

  public static void injectEventSender(PromoFragment instance, IEventSender eventSender) {
    instance.eventSender = eventSender;
  }

  public static void injectScheduler(PromoFragment instance, IScheduler scheduler) {
    instance.scheduler = scheduler;
  }
}
