/*
 * Fills the dependency fields of a MyAccountFragment from seven providers. The constructor or
 * create only stores the providers; injectMembers then pulls one value from each, in a fixed
 * order, and writes it into the fragment. Six of the values go through static setters on
 * WebViewFragment_MembersInjector, which accept a MyAccountFragment. Only the intercept-system
 * recording controller is written by this class's own setter.
 */
package com.melrevia.myaccount.view;

import androidx.lifecycle.ViewModelProvider;

import com.melrevia.tracking.ITrackingController;
import com.melrevia.webview.WebViewJSInterface;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase;
import com.melrevia.webview.view.WebViewFragment_MembersInjector;
import com.squareup.moshi.Moshi;
import com.garbelio.events.IEventSender;
import com.garbelio.userinterceptsystem.IInterceptSystemRecordingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountFragment_MembersInjector implements MembersInjector<MyAccountFragment> {
  /**
   * Each field holds a Provider rather than an instance, so values are fetched when a fragment is
   * injected, not when this injector is built.
   */
  private final Provider<ITrackingController> trackingControllerProvider;

  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Moshi> jsonParserProvider;

  private final Provider<WebViewJSInterface> jsInterfaceProvider;

  private final Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider;

  private final Provider<IInterceptSystemRecordingController> interceptSystemRecordingControllerProvider;

  public MyAccountFragment_MembersInjector(
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Moshi> jsonParserProvider,
      Provider<WebViewJSInterface> jsInterfaceProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider,
      Provider<IInterceptSystemRecordingController> interceptSystemRecordingControllerProvider) {
    this.trackingControllerProvider = trackingControllerProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.jsInterfaceProvider = jsInterfaceProvider;
    this.pageRequestNavigationEventUseCaseProvider = pageRequestNavigationEventUseCaseProvider;
    this.interceptSystemRecordingControllerProvider = interceptSystemRecordingControllerProvider;
  }

  /**
   * Returns a new injector around the same seven providers, taken in the same order as the
   * constructor.
   */
  public static MembersInjector<MyAccountFragment> create(
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Moshi> jsonParserProvider,
      Provider<WebViewJSInterface> jsInterfaceProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider,
      Provider<IInterceptSystemRecordingController> interceptSystemRecordingControllerProvider) {
    return new MyAccountFragment_MembersInjector(trackingControllerProvider, eventSenderProvider, viewModelFactoryProvider, jsonParserProvider, jsInterfaceProvider, pageRequestNavigationEventUseCaseProvider, interceptSystemRecordingControllerProvider);
  }

  @Override
  public void injectMembers(MyAccountFragment instance) {
    // The providers are read one at a time in this order. If any get() throws, the fields set
    // before it stay set and the ones after it are never touched, which leaves the fragment partly
    // injected.
    WebViewFragment_MembersInjector.injectTrackingController(instance, trackingControllerProvider.get());
    WebViewFragment_MembersInjector.injectEventSender(instance, eventSenderProvider.get());
    WebViewFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    WebViewFragment_MembersInjector.injectJsonParser(instance, jsonParserProvider.get());
    WebViewFragment_MembersInjector.injectJsInterface(instance, jsInterfaceProvider.get());
    WebViewFragment_MembersInjector.injectPageRequestNavigationEventUseCase(instance, pageRequestNavigationEventUseCaseProvider.get());
    // This is the last step, and it goes through this class's own setter rather than
    // WebViewFragment_MembersInjector.
    injectInterceptSystemRecordingController(instance, interceptSystemRecordingControllerProvider.get());
  }

  /**
   * Because it is public and static, the field can be set without a provider; the value is written
   * as given, with no null check.
   */
  public static void injectInterceptSystemRecordingController(MyAccountFragment instance,
      IInterceptSystemRecordingController interceptSystemRecordingController) {
    instance.interceptSystemRecordingController = interceptSystemRecordingController;
  }
}
