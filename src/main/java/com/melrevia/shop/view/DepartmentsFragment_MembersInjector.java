/*
 * Fills three dependencies into a DepartmentsFragment that already exists: an event sender, a
 * network asset loader and a ViewModelProvider factory. injectMembers pulls one value from each
 * provider and passes it to a static setter, which writes the fragment's field directly. Because
 * the writes come from this separate class in the same package, those fields cannot be private.
 */
package com.melrevia.shop.view;

import androidx.lifecycle.ViewModelProvider;

import com.melrevia.utils.assetloading.INetworkAssetLoader;
import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartmentsFragment_MembersInjector implements MembersInjector<DepartmentsFragment> {
  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<INetworkAssetLoader> assetLoaderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DepartmentsFragment_MembersInjector(Provider<IEventSender> eventSenderProvider,
      Provider<INetworkAssetLoader> assetLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.eventSenderProvider = eventSenderProvider;
    this.assetLoaderProvider = assetLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The providers are only stored here; none of them is resolved until injectMembers runs.
   */
  public static MembersInjector<DepartmentsFragment> create(
      Provider<IEventSender> eventSenderProvider, Provider<INetworkAssetLoader> assetLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DepartmentsFragment_MembersInjector(eventSenderProvider, assetLoaderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DepartmentsFragment instance) {
    // Each injectMembers call asks every provider once, in the order event sender, asset loader,
    // view-model factory. No value is checked, so a provider that returns null leaves that field
    // null.
    injectEventSender(instance, eventSenderProvider.get());
    injectAssetLoader(instance, assetLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The static setters can also be called one at a time to set a single field without resolving
   * the other providers.
   */
  public static void injectEventSender(DepartmentsFragment instance, IEventSender eventSender) {
    instance.eventSender = eventSender;
  }

  public static void injectAssetLoader(DepartmentsFragment instance, INetworkAssetLoader assetLoader) {
    instance.assetLoader = assetLoader;
  }

  public static void injectViewModelFactory(DepartmentsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
