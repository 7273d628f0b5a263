/*
 * Sets the six dependency fields of a WebViewFragment, generic over its WebViewModel type T.
 * injectMembers pulls one value from each provider and hands it to a public static setter. Each
 * setter assigns the fragment's field directly, so those fields must stay visible to this package.
 * GenericWebViewFragment_MembersInjector calls the same setters, so changing one here changes
 * injection for both fragment types.
 */
package com.melrevia.webview.view;

import androidx.lifecycle.ViewModelProvider;

import com.melrevia.tracking.ITrackingController;
import com.melrevia.webview.WebViewJSInterface;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase;
import com.melrevia.webview.viewmodel.WebViewModel;
import com.squareup.moshi.Moshi;
import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * T only ties the injector to a fragment typed by a WebViewModel subtype; nothing here uses T
 * beyond the signatures.
 */
public final class WebViewFragment_MembersInjector<T extends WebViewModel> implements MembersInjector<WebViewFragment<T>> {
  private final Provider<ITrackingController> trackingControllerProvider;

  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Moshi> jsonParserProvider;

  private final Provider<WebViewJSInterface> jsInterfaceProvider;

  private final Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider;

  public WebViewFragment_MembersInjector(Provider<ITrackingController> trackingControllerProvider,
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
   * T is inferred at the call site, and the providers are stored exactly as passed.
   */
  public static <T extends WebViewModel> MembersInjector<WebViewFragment<T>> create(
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Moshi> jsonParserProvider, Provider<WebViewJSInterface> jsInterfaceProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    return new WebViewFragment_MembersInjector<T>(trackingControllerProvider, eventSenderProvider, viewModelFactoryProvider, jsonParserProvider, jsInterfaceProvider, pageRequestNavigationEventUseCaseProvider);
  }

  @Override
  public void injectMembers(WebViewFragment<T> instance) {
    // Each provider is queried just before its field is written. If one throws, the fields before
    // it are already set and the later ones keep their previous values.
    injectTrackingController(instance, trackingControllerProvider.get());
    injectEventSender(instance, eventSenderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectJsonParser(instance, jsonParserProvider.get());
    injectJsInterface(instance, jsInterfaceProvider.get());
    injectPageRequestNavigationEventUseCase(instance, pageRequestNavigationEventUseCaseProvider.get());
  }

  public static <T extends WebViewModel> void injectTrackingController(WebViewFragment<T> instance,
      ITrackingController trackingController) {
    // The setters overwrite the field without any check, so passing null simply clears it.
    instance.trackingController = trackingController;
  }

  public static <T extends WebViewModel> void injectEventSender(WebViewFragment<T> instance,
      IEventSender eventSender) {
    instance.eventSender = eventSender;
  }

  public static <T extends WebViewModel> void injectViewModelFactory(WebViewFragment<T> instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static <T extends WebViewModel> void injectJsonParser(WebViewFragment<T> instance,
      Moshi jsonParser) {
    instance.jsonParser = jsonParser;
  }

  public static <T extends WebViewModel> void injectJsInterface(WebViewFragment<T> instance,
      WebViewJSInterface jsInterface) {
    instance.jsInterface = jsInterface;
  }

  public static <T extends WebViewModel> void injectPageRequestNavigationEventUseCase(
      WebViewFragment<T> instance, PageRequestNavigationEventUseCase pageRequestNavigationEventUseCase) {
    instance.pageRequestNavigationEventUseCase = pageRequestNavigationEventUseCase;
  }
}
