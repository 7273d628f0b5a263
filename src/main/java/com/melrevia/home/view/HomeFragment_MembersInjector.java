/*
 * Fills the injectable fields of an existing HomeFragment, which Android creates itself and so
 * cannot receive dependencies through a constructor. injectMembers resolves each of the four
 * providers and hands the values to static setters that assign the fragment's fields directly. The
 * fields therefore must not be private, since this class writes them from the same package. The
 * static setters can also be called one at a time with values already in hand.
 */
package com.melrevia.home.view;

import androidx.lifecycle.ViewModelProvider;

import com.melrevia.tracking.ITrackingController;
import com.melrevia.utils.assetloading.INetworkAssetLoader;
import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * One provider per injected field; none is resolved until injectMembers runs.
   */
  private final Provider<ITrackingController> trackingControllerProvider;

  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<INetworkAssetLoader> assetLoaderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HomeFragment_MembersInjector(
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<INetworkAssetLoader> assetLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.trackingControllerProvider = trackingControllerProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.assetLoaderProvider = assetLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<INetworkAssetLoader> assetLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HomeFragment_MembersInjector(trackingControllerProvider, eventSenderProvider, assetLoaderProvider, viewModelFactoryProvider);
  }

  /**
   * Fields are set in a fixed order: tracking controller, event sender, asset loader, then
   * view-model factory. Each provider is resolved on every call, so injecting the same fragment
   * twice overwrites its fields with whatever the providers return then. If a provider throws, the
   * fields after it stay unset.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    injectTrackingController(instance, trackingControllerProvider.get());
    injectEventSender(instance, eventSenderProvider.get());
    injectAssetLoader(instance, assetLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectTrackingController(HomeFragment instance,
      ITrackingController trackingController) {
    instance.trackingController = trackingController;
  }

  public static void injectEventSender(HomeFragment instance, IEventSender eventSender) {
    instance.eventSender = eventSender;
  }

  public static void injectAssetLoader(HomeFragment instance, INetworkAssetLoader assetLoader) {
    instance.assetLoader = assetLoader;
  }

  public static void injectViewModelFactory(HomeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
