/*
 * Injects six dependencies into a SignInWebViewFragment. The six providers are held as fields, and
 * injectMembers resolves each one at injection time. Every write is delegated to a static setter
 * on WebViewFragment_MembersInjector; this class has no setters of its own, so how a field is
 * assigned is decided there. Only create() or the constructor is needed to build it, and no
 * provider is queried until injectMembers runs.
 */
package com.melrevia.account.view;

import androidx.lifecycle.ViewModelProvider;

import com.melrevia.tracking.ITrackingController;
import com.melrevia.webview.WebViewJSInterface;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase;
import com.melrevia.webview.view.WebViewFragment_MembersInjector;
import com.squareup.moshi.Moshi;
import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInWebViewFragment_MembersInjector implements MembersInjector<SignInWebViewFragment> {
  private final Provider<ITrackingController> trackingControllerProvider;

  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Moshi> jsonParserProvider;

  private final Provider<WebViewJSInterface> jsInterfaceProvider;

  private final Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider;

  /**
   * Only stores the providers; nothing is created until injectMembers calls get() on each one.
   */
  public SignInWebViewFragment_MembersInjector(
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

  public static MembersInjector<SignInWebViewFragment> create(
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Moshi> jsonParserProvider, Provider<WebViewJSInterface> jsInterfaceProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    return new SignInWebViewFragment_MembersInjector(trackingControllerProvider, eventSenderProvider, viewModelFactoryProvider, jsonParserProvider, jsInterfaceProvider, pageRequestNavigationEventUseCaseProvider);
  }

  /**
   * Values are resolved and written one after another in this order: tracking controller, event
   * sender, view model factory, JSON parser, JS interface, then the navigation use case. If any
   * get() throws, the fields after it stay unset while the earlier ones are already written. Each
   * call fetches fresh values from all six providers.
   */
  @Override
  public void injectMembers(SignInWebViewFragment instance) {
    WebViewFragment_MembersInjector.injectTrackingController(instance, trackingControllerProvider.get());
    WebViewFragment_MembersInjector.injectEventSender(instance, eventSenderProvider.get());
    WebViewFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    WebViewFragment_MembersInjector.injectJsonParser(instance, jsonParserProvider.get());
    WebViewFragment_MembersInjector.injectJsInterface(instance, jsInterfaceProvider.get());
    WebViewFragment_MembersInjector.injectPageRequestNavigationEventUseCase(instance, pageRequestNavigationEventUseCaseProvider.get());
  }
}
