/*
 * Fills the view model factory and event sender fields of an existing PromoPromptFragment. Each
 * injectMembers call pulls one value from each stored provider and writes it through a static
 * setter that can also be used on its own.
 */
package com.melrevia.promo.view;

import androidx.lifecycle.ViewModelProvider;

import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoPromptFragment_MembersInjector implements MembersInjector<PromoPromptFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IEventSender> eventSenderProvider;

  public PromoPromptFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IEventSender> eventSenderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventSenderProvider = eventSenderProvider;
  }

  public static MembersInjector<PromoPromptFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IEventSender> eventSenderProvider) {
    return new PromoPromptFragment_MembersInjector(viewModelFactoryProvider, eventSenderProvider);
  }

  @Override
  public void injectMembers(PromoPromptFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The event sender is set after the view model factory, so if the first provider throws, this
    // line is never reached.
    injectEventSender(instance, eventSenderProvider.get());
  }

  public static void injectViewModelFactory(PromoPromptFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEventSender(PromoPromptFragment instance, IEventSender eventSender) {
    // Writes the field directly, so it must stay accessible from this package.
    instance.eventSender = eventSender;
  }
}
