/*
 * Injects six dependencies into ModalWebViewFragment: tracking controller, event sender, ViewModel
 * factory, Moshi JSON parser, JS interface and the page-request navigation use case. The
 * constructor and create only store providers. injectMembers resolves each provider once per call.
 * It then writes each value through a static setter of WebViewFragment_MembersInjector, not
 * through setters of its own.
 */
package com.melrevia.modal.view;

import androidx.lifecycle.ViewModelProvider;

import com.melrevia.tracking.ITrackingController;
import com.melrevia.webview.WebViewJSInterface;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase;
import com.melrevia.webview.view.WebViewFragment_MembersInjector;
import com.squareup.moshi.Moshi;
import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModalWebViewFragment_MembersInjector implements MembersInjector<ModalWebViewFragment> {
  private final Provider<ITrackingController> trackingControllerProvider;

  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Moshi> jsonParserProvider;

  private final Provider<WebViewJSInterface> jsInterfaceProvider;

  private final Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider;

  public ModalWebViewFragment_MembersInjector(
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

  public static MembersInjector<ModalWebViewFragment> create(
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Moshi> jsonParserProvider, Provider<WebViewJSInterface> jsInterfaceProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    // Arguments follow the constructor's parameter order. The six provider types all differ, so
    // type checking rejects a swapped argument.
    return new ModalWebViewFragment_MembersInjector(trackingControllerProvider, eventSenderProvider, viewModelFactoryProvider, jsonParserProvider, jsInterfaceProvider, pageRequestNavigationEventUseCaseProvider);
  }

  @Override
  public void injectMembers(ModalWebViewFragment instance) {
    // Using WebViewFragment_MembersInjector keeps a single place that writes these fields. Adding
    // a dependency means adding a provider field, matching constructor and create parameters in
    // the same position, and a call here.
    WebViewFragment_MembersInjector.injectTrackingController(instance, trackingControllerProvider.get());
    WebViewFragment_MembersInjector.injectEventSender(instance, eventSenderProvider.get());
    WebViewFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    WebViewFragment_MembersInjector.injectJsonParser(instance, jsonParserProvider.get());
    WebViewFragment_MembersInjector.injectJsInterface(instance, jsInterfaceProvider.get());
    // Each value comes from its own provider at call time. Injecting the same fragment twice calls
    // every provider again.
    WebViewFragment_MembersInjector.injectPageRequestNavigationEventUseCase(instance, pageRequestNavigationEventUseCaseProvider.get());
  }
}
