/*
 * Fills four fields of an existing HomeScreenFragment: tracking controller, event sender, network
 * asset loader and ViewModel factory. injectMembers reads one value from each provider and hands
 * it to a static setter that writes the field directly. Those fields must therefore be visible to
 * this package, and they stay unset until injectMembers runs. The static setters also let other
 * code inject a single field with a value it already holds. create is the entry point that builds
 * the injector from providers.
 */
package com.melrevia.homescreen.view;

import androidx.lifecycle.ViewModelProvider;

import com.melrevia.tracking.ITrackingController;
import com.melrevia.utils.assetloading.INetworkAssetLoader;
import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeScreenFragment_MembersInjector implements MembersInjector<HomeScreenFragment> {
  private final Provider<ITrackingController> trackingControllerProvider;

  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<INetworkAssetLoader> assetLoaderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HomeScreenFragment_MembersInjector(
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<INetworkAssetLoader> assetLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.trackingControllerProvider = trackingControllerProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.assetLoaderProvider = assetLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HomeScreenFragment> create(
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<INetworkAssetLoader> assetLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HomeScreenFragment_MembersInjector(trackingControllerProvider, eventSenderProvider, assetLoaderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HomeScreenFragment instance) {
    // Fields are set in a fixed order with one provider call each, so a provider that throws
    // leaves the fields after it unset while the ones before it are already written.
    injectTrackingController(instance, trackingControllerProvider.get());
    injectEventSender(instance, eventSenderProvider.get());
    injectAssetLoader(instance, assetLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns straight to the field with no null check, so a null value is stored as it is.
   */
  public static void injectTrackingController(HomeScreenFragment instance,
      ITrackingController trackingController) {
    instance.trackingController = trackingController;
  }

  public static void injectEventSender(HomeScreenFragment instance, IEventSender eventSender) {
    instance.eventSender = eventSender;
  }

  public static void injectAssetLoader(HomeScreenFragment instance,
      INetworkAssetLoader assetLoader) {
    instance.assetLoader = assetLoader;
  }

  public static void injectViewModelFactory(HomeScreenFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
