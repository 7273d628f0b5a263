/*
 * Injects six dependencies into a HelpWebViewFragment: a tracking controller, an event sender, a
 * view model factory, a Moshi JSON parser, a WebViewJSInterface and a
 * PageRequestNavigationEventUseCase. It keeps its own providers but writes no field itself. Every
 * assignment goes through the static setters of WebViewFragment_MembersInjector, which accept a
 * HelpWebViewFragment, so the fields filled are the ones that injector handles. Any change to
 * those fields belongs there, not here.
 */
package com.melrevia.help.web.view;

import androidx.lifecycle.ViewModelProvider;

import com.melrevia.tracking.ITrackingController;
import com.melrevia.webview.WebViewJSInterface;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase;
import com.melrevia.webview.view.WebViewFragment_MembersInjector;
import com.squareup.moshi.Moshi;
import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpWebViewFragment_MembersInjector implements MembersInjector<HelpWebViewFragment> {
  private final Provider<ITrackingController> trackingControllerProvider;

  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Moshi> jsonParserProvider;

  private final Provider<WebViewJSInterface> jsInterfaceProvider;

  private final Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider;

  public HelpWebViewFragment_MembersInjector(
      Provider<ITrackingController> trackingControllerProvider,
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

  public static MembersInjector<HelpWebViewFragment> create(
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Moshi> jsonParserProvider, Provider<WebViewJSInterface> jsInterfaceProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    // Passes the providers through unchanged, in the constructor's order. All six have distinct
    // types, so a swapped argument fails to compile instead of injecting the wrong object.
    return new HelpWebViewFragment_MembersInjector(trackingControllerProvider, eventSenderProvider, viewModelFactoryProvider, jsonParserProvider, jsInterfaceProvider, pageRequestNavigationEventUseCaseProvider);
  }

  /**
   * Sets, in order, the tracking controller, event sender, view model factory, JSON parser, JS
   * interface and navigation use case, calling each provider once. If a provider throws at get(),
   * the fields before it stay assigned and the fields after it stay unset.
   */
  @Override
  public void injectMembers(HelpWebViewFragment instance) {
    WebViewFragment_MembersInjector.injectTrackingController(instance, trackingControllerProvider.get());
    WebViewFragment_MembersInjector.injectEventSender(instance, eventSenderProvider.get());
    WebViewFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    WebViewFragment_MembersInjector.injectJsonParser(instance, jsonParserProvider.get());
    WebViewFragment_MembersInjector.injectJsInterface(instance, jsInterfaceProvider.get());
    WebViewFragment_MembersInjector.injectPageRequestNavigationEventUseCase(instance,
        pageRequestNavigationEventUseCaseProvider.get());
  }
}
