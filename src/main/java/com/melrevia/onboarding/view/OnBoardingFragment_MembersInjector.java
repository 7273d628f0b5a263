/*
 * Fills the three injected fields of an OnBoardingFragment that already exists, rather than
 * creating the fragment. injectMembers() takes one value from each provider and writes it through
 * the static setters, which assign the fragment's fields directly. Those fields must therefore be
 * reachable from this package. Each setter can also be called alone to set a single field.
 */
package com.melrevia.onboarding.view;

import androidx.lifecycle.ViewModelProvider;

import com.melrevia.utils.assetloading.INetworkAssetLoader;
import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingFragment_MembersInjector implements MembersInjector<OnBoardingFragment> {
  private final Provider<INetworkAssetLoader> assetLoaderProvider;

  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OnBoardingFragment_MembersInjector(Provider<INetworkAssetLoader> assetLoaderProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.assetLoaderProvider = assetLoaderProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OnBoardingFragment> create(
      Provider<INetworkAssetLoader> assetLoaderProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OnBoardingFragment_MembersInjector(assetLoaderProvider, eventSenderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnBoardingFragment instance) {
    // Providers are queried on every call, so injecting the same fragment again replaces all three
    // fields with whatever the providers return at that time, in the order asset loader, event
    // sender, view model factory.
    injectAssetLoader(instance, assetLoaderProvider.get());
    injectEventSender(instance, eventSenderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAssetLoader(OnBoardingFragment instance,
      INetworkAssetLoader assetLoader) {
    instance.assetLoader = assetLoader;
  }

  public static void injectEventSender(OnBoardingFragment instance, IEventSender eventSender) {
    instance.eventSender = eventSender;
  }

  public static void injectViewModelFactory(OnBoardingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
