/*
 * Fills the injected dependencies of an SFLWebViewFragment without setting any field itself: every
 * write is delegated to the static setters of WebViewFragment_MembersInjector. The constructor and
 * create() only store six providers. injectMembers then resolves each provider once per call, in a
 * fixed order, and passes each value straight to the matching setter. Adding or removing a
 * dependency means changing the fields, constructor, create() and injectMembers together.
 */
package com.melrevia.saveforlater.view;

import androidx.lifecycle.ViewModelProvider;

import com.melrevia.tracking.ITrackingController;
import com.melrevia.webview.WebViewJSInterface;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase;
import com.melrevia.webview.view.WebViewFragment_MembersInjector;
import com.squareup.moshi.Moshi;
import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SFLWebViewFragment_MembersInjector
    implements MembersInjector<SFLWebViewFragment> {
  private final Provider<ITrackingController> trackingControllerProvider;

  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The Moshi instance is handed to the jsonParser setter, so any JSON work in the fragment uses
   * whatever Moshi configuration the graph binds.
   */
  private final Provider<Moshi> jsonParserProvider;

  private final Provider<WebViewJSInterface> jsInterfaceProvider;

  /**
   * The same use case type is also requested by SFLWebViewModel_Factory; each consumer resolves
   * its own provider, so whether both get one shared object depends on that type's binding.
   */
  private final Provider<PageRequestNavigationEventUseCase>
      pageRequestNavigationEventUseCaseProvider;

  public SFLWebViewFragment_MembersInjector(
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Moshi> jsonParserProvider,
      Provider<WebViewJSInterface> jsInterfaceProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    this.trackingControllerProvider = trackingControllerProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.jsInterfaceProvider = jsInterfaceProvider;
    this.pageRequestNavigationEventUseCaseProvider = pageRequestNavigationEventUseCaseProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs, so building the
   * injector has no side effects on the graph.
   */
  public static MembersInjector<SFLWebViewFragment> create(
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Moshi> jsonParserProvider,
      Provider<WebViewJSInterface> jsInterfaceProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    return new SFLWebViewFragment_MembersInjector(
        trackingControllerProvider,
        eventSenderProvider,
        viewModelFactoryProvider,
        jsonParserProvider,
        jsInterfaceProvider,
        pageRequestNavigationEventUseCaseProvider);
  }

  @Override
  public void injectMembers(SFLWebViewFragment instance) {
    // Order is tracking controller, event sender, view model factory, JSON parser, JS interface,
    // then navigation use case; if a provider throws, the sequence stops and the later
    // dependencies stay unset.
    WebViewFragment_MembersInjector.injectTrackingController(
        instance, trackingControllerProvider.get());
    WebViewFragment_MembersInjector.injectEventSender(instance, eventSenderProvider.get());
    WebViewFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    WebViewFragment_MembersInjector.injectJsonParser(instance, jsonParserProvider.get());
    WebViewFragment_MembersInjector.injectJsInterface(instance, jsInterfaceProvider.get());
    WebViewFragment_MembersInjector.injectPageRequestNavigationEventUseCase(
        instance, pageRequestNavigationEventUseCaseProvider.get());
  }
}
