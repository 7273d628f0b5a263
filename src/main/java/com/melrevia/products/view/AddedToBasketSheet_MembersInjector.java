/*
 * Fills the injectable fields of an existing AddedToBasketSheet rather than passing them through
 * its constructor. injectMembers pulls one value from each of the three providers stored at
 * construction. It hands each value to a static setter that writes the matching field directly.
 * Those setters can also be called on their own to set a single field.
 */
package com.melrevia.products.view;

import androidx.lifecycle.ViewModelProvider;

import com.melrevia.utils.assetloading.INetworkAssetLoader;
import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddedToBasketSheet_MembersInjector implements MembersInjector<AddedToBasketSheet> {
  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<INetworkAssetLoader> assetLoaderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddedToBasketSheet_MembersInjector(
      Provider<IEventSender> eventSenderProvider,
      Provider<INetworkAssetLoader> assetLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.eventSenderProvider = eventSenderProvider;
    this.assetLoaderProvider = assetLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddedToBasketSheet> create(
      Provider<IEventSender> eventSenderProvider,
      Provider<INetworkAssetLoader> assetLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddedToBasketSheet_MembersInjector(eventSenderProvider, assetLoaderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddedToBasketSheet instance) {
    // Fields are set in a fixed order: event sender, asset loader, then view-model factory. Each
    // provider's get runs once for every instance injected.
    injectEventSender(instance, eventSenderProvider.get());
    injectAssetLoader(instance, assetLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectEventSender(AddedToBasketSheet instance, IEventSender eventSender) {
    // A direct field write from another class, so the field must be visible within this package
    // and cannot be private.
    instance.eventSender = eventSender;
  }

  public static void injectAssetLoader(AddedToBasketSheet instance, INetworkAssetLoader assetLoader) {
    instance.assetLoader = assetLoader;
  }

  public static void injectViewModelFactory(AddedToBasketSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
