/*
 * Fills the two injected fields of a LogInFragment. injectMembers pulls one value from each stored
 * Dagger provider and hands it to the matching static setter, which assigns it straight to the
 * fragment's field. The static setters can also be called on their own with values already in
 * hand.
 */
package com.melrevia.account.view;

import androidx.lifecycle.ViewModelProvider;

import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogInFragment_MembersInjector implements MembersInjector<LogInFragment> {
  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LogInFragment_MembersInjector(Provider<IEventSender> eventSenderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.eventSenderProvider = eventSenderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LogInFragment> create(
      Provider<IEventSender> eventSenderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LogInFragment_MembersInjector(eventSenderProvider, viewModelFactoryProvider);
  }

  /**
   * Sets the event sender first and then the view model factory. Each provider's get() runs here
   * at injection time, not when the injector is built. Whether the fragment receives a shared or a
   * fresh object depends on that provider's binding.
   */
  @Override
  public void injectMembers(LogInFragment instance) {
    injectEventSender(instance, eventSenderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectEventSender(LogInFragment instance, IEventSender eventSender) {
    instance.eventSender = eventSender;
  }

  public static void injectViewModelFactory(LogInFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
