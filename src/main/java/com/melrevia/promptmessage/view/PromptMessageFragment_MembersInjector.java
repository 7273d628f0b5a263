/*
 * Fills the three injected fields of PromptMessageFragment, which are the view-model factory, the
 * network asset loader and the event sender, from providers held since construction. injectMembers
 * asks each provider for a value and passes it to a matching static setter that assigns the field
 * directly. The fields must therefore be visible from this package. The static setters can also be
 * called on their own to set a single field without touching the other two.
 */
package com.melrevia.promptmessage.view;

import androidx.lifecycle.ViewModelProvider;

import com.melrevia.utils.assetloading.INetworkAssetLoader;
import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromptMessageFragment_MembersInjector implements 
        MembersInjector<PromptMessageFragment> {
  /**
   * Holds providers rather than values, so nothing is resolved until a fragment is actually
   * injected.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<INetworkAssetLoader> assetLoaderProvider;

  private final Provider<IEventSender> eventSenderProvider;

  public PromptMessageFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<INetworkAssetLoader> assetLoaderProvider,
      Provider<IEventSender> eventSenderProvider) {  
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.assetLoaderProvider = assetLoaderProvider;
    this.eventSenderProvider = eventSenderProvider;
  }

  /**
   * This is equivalent to calling the constructor, and it gives callers a factory method that
   * returns the MembersInjector interface type.
   */
  public static MembersInjector<PromptMessageFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<INetworkAssetLoader> assetLoaderProvider,
      Provider<IEventSender> eventSenderProvider) {
    return new PromptMessageFragment_MembersInjector(
        viewModelFactoryProvider, assetLoaderProvider, eventSenderProvider);
  }

  @Override
  public void injectMembers(PromptMessageFragment instance) {
    // Fields are set in this order: factory, loader, then sender. Each get() runs per injection,
    // so an unscoped binding hands every fragment instance its own object.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAssetLoader(instance, assetLoaderProvider.get());
    injectEventSender(instance, eventSenderProvider.get());
  }

  public static void injectViewModelFactory(
      PromptMessageFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write, so any earlier value is replaced and a null argument is stored
    // unchanged.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAssetLoader(
      PromptMessageFragment instance, INetworkAssetLoader assetLoader) {
    instance.assetLoader = assetLoader;
  }

  public static void injectEventSender(
      PromptMessageFragment instance, IEventSender eventSender) {
    instance.eventSender = eventSender;
  }
}
