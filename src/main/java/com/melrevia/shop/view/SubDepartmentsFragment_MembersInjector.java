/*
 * Fills four dependencies into a SubDepartmentsFragment that already exists: an event sender, a
 * network asset loader, a ViewModelProvider factory and a tracking controller. It follows the same
 * pattern as the departments fragment injector, with one more provider and setter for the tracking
 * controller. injectMembers resolves each provider once and hands the value to a static setter,
 * which assigns the fragment's non-private field. Nothing is resolved when the injector is built.
 */
package com.melrevia.shop.view;

import androidx.lifecycle.ViewModelProvider;

import com.melrevia.tracking.ITrackingController;
import com.melrevia.utils.assetloading.INetworkAssetLoader;
import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubDepartmentsFragment_MembersInjector implements MembersInjector<SubDepartmentsFragment> {
  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<INetworkAssetLoader> assetLoaderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ITrackingController> trackingControllerProvider;

  public SubDepartmentsFragment_MembersInjector(Provider<IEventSender> eventSenderProvider,
      Provider<INetworkAssetLoader> assetLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ITrackingController> trackingControllerProvider) {
    this.eventSenderProvider = eventSenderProvider;
    this.assetLoaderProvider = assetLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackingControllerProvider = trackingControllerProvider;
  }

  /**
   * Only holds the four providers. Each later injectMembers call asks them again, so whether two
   * fragments share an instance is decided by each provider's scoping, not by this class.
   */
  public static MembersInjector<SubDepartmentsFragment> create(
      Provider<IEventSender> eventSenderProvider, Provider<INetworkAssetLoader> assetLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ITrackingController> trackingControllerProvider) {
    return new SubDepartmentsFragment_MembersInjector(eventSenderProvider, assetLoaderProvider, viewModelFactoryProvider, trackingControllerProvider);
  }

  @Override
  public void injectMembers(SubDepartmentsFragment instance) {
    // Fields are set in a fixed order: event sender, asset loader, view-model factory, tracking
    // controller. A provider that throws stops injection there, leaving later fields unassigned.
    injectEventSender(instance, eventSenderProvider.get());
    injectAssetLoader(instance, assetLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackingController(instance, trackingControllerProvider.get());
  }

  public static void injectEventSender(SubDepartmentsFragment instance, IEventSender eventSender) {
    instance.eventSender = eventSender;
  }

  public static void injectAssetLoader(SubDepartmentsFragment instance, INetworkAssetLoader assetLoader) {
    instance.assetLoader = assetLoader;
  }

  public static void injectViewModelFactory(SubDepartmentsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The tracking controller is the only dependency this fragment receives that the departments
   * fragment injector does not set.
   */
  public static void injectTrackingController(SubDepartmentsFragment instance,
      ITrackingController trackingController) {
    instance.trackingController = trackingController;
  }
}
