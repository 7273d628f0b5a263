/*
 * Fills the three injected fields of an existing RecentlyViewedFragment: an event sender, a
 * network asset loader and a ViewModelProvider.Factory. injectMembers resolves each provider once
 * per call and hands the value to a static setter. The setters write the fields directly, so those
 * fields must stay visible to this package. Each setter can also be called alone to set one field.
 */
package com.melrevia.recentlyviewed.view;

import androidx.lifecycle.ViewModelProvider;

import com.melrevia.utils.assetloading.INetworkAssetLoader;
import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentlyViewedFragment_MembersInjector
    implements MembersInjector<RecentlyViewedFragment> {
  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<INetworkAssetLoader> assetLoaderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RecentlyViewedFragment_MembersInjector(
      Provider<IEventSender> eventSenderProvider,
      Provider<INetworkAssetLoader> assetLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.eventSenderProvider = eventSenderProvider;
    this.assetLoaderProvider = assetLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RecentlyViewedFragment> create(
      Provider<IEventSender> eventSenderProvider,
      Provider<INetworkAssetLoader> assetLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RecentlyViewedFragment_MembersInjector(
        eventSenderProvider, assetLoaderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RecentlyViewedFragment instance) {
    // Fields are set in this fixed order, and a provider that throws leaves the later fields
    // unassigned; fragment code that reads them must run only after this call returns.
    injectEventSender(instance, eventSenderProvider.get());
    injectAssetLoader(instance, assetLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Overwrites whatever the field already holds; no null check is made on the value.
   */
  public static void injectEventSender(RecentlyViewedFragment instance, IEventSender eventSender) {
    instance.eventSender = eventSender;
  }

  public static void injectAssetLoader(
      RecentlyViewedFragment instance, INetworkAssetLoader assetLoader) {
    instance.assetLoader = assetLoader;
  }

  public static void injectViewModelFactory(
      RecentlyViewedFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
