/*
 * Fills four injectable fields of a HelpSectionsFragment that already exists: event sender,
 * network asset loader, tracking controller and view model factory. injectMembers() pulls one
 * value from each stored provider and hands it to a static setter. Those fields stay unset until
 * this runs. The setters are public and static and need no injector instance, so a single field
 * can be set on its own.
 */
package com.melrevia.help.sections.view;

import androidx.lifecycle.ViewModelProvider;

import com.melrevia.tracking.ITrackingController;
import com.melrevia.utils.assetloading.INetworkAssetLoader;
import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpSectionsFragment_MembersInjector implements MembersInjector<HelpSectionsFragment> {
  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<INetworkAssetLoader> assetLoaderProvider;

  private final Provider<ITrackingController> trackingControllerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HelpSectionsFragment_MembersInjector(Provider<IEventSender> eventSenderProvider,
      Provider<INetworkAssetLoader> assetLoaderProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.eventSenderProvider = eventSenderProvider;
    this.assetLoaderProvider = assetLoaderProvider;
    this.trackingControllerProvider = trackingControllerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HelpSectionsFragment> create(
      Provider<IEventSender> eventSenderProvider,
      Provider<INetworkAssetLoader> assetLoaderProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HelpSectionsFragment_MembersInjector(eventSenderProvider, assetLoaderProvider, trackingControllerProvider, viewModelFactoryProvider);
  }

  /**
   * Sets the event sender, then the asset loader, the tracking controller and the view model
   * factory, calling each provider's get() once per call. Calling it again overwrites all four
   * fields with whatever the providers return next.
   */
  @Override
  public void injectMembers(HelpSectionsFragment instance) {
    injectEventSender(instance, eventSenderProvider.get());
    injectAssetLoader(instance, assetLoaderProvider.get());
    injectTrackingController(instance, trackingControllerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectEventSender(HelpSectionsFragment instance, IEventSender eventSender) {
    // Writes the field directly, so HelpSectionsFragment must keep eventSender and the other three
    // injected fields non-private for code in this package to compile.
    instance.eventSender = eventSender;
  }

  public static void injectAssetLoader(HelpSectionsFragment instance,
      INetworkAssetLoader assetLoader) {
    instance.assetLoader = assetLoader;
  }

  public static void injectTrackingController(HelpSectionsFragment instance,
      ITrackingController trackingController) {
    instance.trackingController = trackingController;
  }

  public static void injectViewModelFactory(HelpSectionsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
