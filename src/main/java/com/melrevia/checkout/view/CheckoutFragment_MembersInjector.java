/*
 * Injects a CheckoutFragment by routing six provided dependencies into fields set by the static
 * helpers of WebViewFragment_MembersInjector. It holds one provider per dependency. Each
 * injectMembers call resolves every provider once and hands the value to the matching helper. This
 * means CheckoutFragment must be accepted wherever those helpers expect their instance type, and
 * the fields being filled are the ones those helpers write, not fields declared in this class.
 */
package com.melrevia.checkout.view;

import androidx.lifecycle.ViewModelProvider;

import com.melrevia.tracking.ITrackingController;
import com.melrevia.webview.WebViewJSInterface;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase;
import com.melrevia.webview.view.WebViewFragment_MembersInjector;
import com.squareup.moshi.Moshi;
import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutFragment_MembersInjector implements MembersInjector<CheckoutFragment> {
  private final Provider<ITrackingController> trackingControllerProvider;

  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Moshi> jsonParserProvider;

  private final Provider<WebViewJSInterface> jsInterfaceProvider;

  private final Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider;

  /**
   * Keeps the providers unresolved, so building the injector triggers no dependency lookups;
   * nothing is fetched until injectMembers runs.
   */
  public CheckoutFragment_MembersInjector(Provider<ITrackingController> trackingControllerProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Moshi> jsonParserProvider, Provider<WebViewJSInterface> jsInterfaceProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    this.trackingControllerProvider = trackingControllerProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.jsInterfaceProvider = jsInterfaceProvider;
    this.pageRequestNavigationEventUseCaseProvider = pageRequestNavigationEventUseCaseProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returning the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<CheckoutFragment> create(
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Moshi> jsonParserProvider, Provider<WebViewJSInterface> jsInterfaceProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    return new CheckoutFragment_MembersInjector(trackingControllerProvider, eventSenderProvider, viewModelFactoryProvider, jsonParserProvider, jsInterfaceProvider, pageRequestNavigationEventUseCaseProvider);
  }

  @Override
  public void injectMembers(CheckoutFragment instance) {
    // Each provider's get runs right before its own assignment. If one provider throws, the
    // earlier fields stay set and the later ones stay untouched, so the fragment can be left
    // partly injected.
    WebViewFragment_MembersInjector.injectTrackingController(instance, trackingControllerProvider.get());
    WebViewFragment_MembersInjector.injectEventSender(instance, eventSenderProvider.get());
    WebViewFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    WebViewFragment_MembersInjector.injectJsonParser(instance, jsonParserProvider.get());
    WebViewFragment_MembersInjector.injectJsInterface(instance, jsInterfaceProvider.get());
    WebViewFragment_MembersInjector.injectPageRequestNavigationEventUseCase(instance, pageRequestNavigationEventUseCaseProvider.get());
  }
}
