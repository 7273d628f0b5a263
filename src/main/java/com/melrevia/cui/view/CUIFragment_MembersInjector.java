/*
 * Sets three fields on an existing CUIFragment: a network asset loader, a tracking controller and
 * a ViewModel factory. injectMembers fetches one value from each provider and hands it to the
 * matching static setter, which assigns the fragment field directly. The static setters can also
 * be called on their own to fill a single field.
 */
package com.melrevia.cui.view;

import androidx.lifecycle.ViewModelProvider;

import com.melrevia.tracking.ITrackingController;
import com.melrevia.utils.assetloading.INetworkAssetLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CUIFragment_MembersInjector implements MembersInjector<CUIFragment> {
  private final Provider<INetworkAssetLoader> assetLoaderProvider;

  private final Provider<ITrackingController> trackingControllerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Holds the providers only; nothing is fetched until injectMembers runs.
   */
  public CUIFragment_MembersInjector(Provider<INetworkAssetLoader> assetLoaderProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.assetLoaderProvider = assetLoaderProvider;
    this.trackingControllerProvider = trackingControllerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Wraps the three providers without reading them.
   */
  public static MembersInjector<CUIFragment> create(
      Provider<INetworkAssetLoader> assetLoaderProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CUIFragment_MembersInjector(
        assetLoaderProvider, trackingControllerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CUIFragment instance) {
    // The order is asset loader, tracking controller, then ViewModel factory. If a provider
    // throws, the fields after it are left untouched.
    injectAssetLoader(instance, assetLoaderProvider.get());
    injectTrackingController(instance, trackingControllerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAssetLoader(CUIFragment instance, INetworkAssetLoader assetLoader) {
    instance.assetLoader = assetLoader;
  }

  public static void injectTrackingController(CUIFragment instance,
      ITrackingController trackingController) {
    instance.trackingController = trackingController;
  }

  /**
   * Overwrites any factory already set on the fragment.
   */
  public static void injectViewModelFactory(CUIFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
