/*
 * Supplies WebViewJSInterface objects for Dagger from four providers: event sender, tracking
 * controller, basket repository and Moshi parser. get() pulls one value from each provider at call
 * time and passes them to the constructor. create() only wraps the providers.
 * newWebViewJSInterface builds from values the caller already holds, with no provider involved.
 */
package com.melrevia.webview;

import com.melrevia.basket.repository.IBasketRepository;
import com.melrevia.tracking.ITrackingController;
import com.squareup.moshi.Moshi;
import com.garbelio.events.IEventSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewJSInterface_Factory implements Factory<WebViewJSInterface> {
  /**
   * The providers stay unresolved until get() runs, so each built interface receives whatever the
   * providers yield at that call, whether shared or fresh.
   */
  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<ITrackingController> trackingControllerProvider;

  private final Provider<IBasketRepository> basketRepositoryProvider;

  private final Provider<Moshi> jsonParserProvider;

  public WebViewJSInterface_Factory(Provider<IEventSender> eventSenderProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IBasketRepository> basketRepositoryProvider, Provider<Moshi> jsonParserProvider) {
    this.eventSenderProvider = eventSenderProvider;
    this.trackingControllerProvider = trackingControllerProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.jsonParserProvider = jsonParserProvider;
  }

  @Override
  public WebViewJSInterface get() {
    return provideInstance(eventSenderProvider, trackingControllerProvider, basketRepositoryProvider, jsonParserProvider);
  }

  public static WebViewJSInterface provideInstance(Provider<IEventSender> eventSenderProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IBasketRepository> basketRepositoryProvider, Provider<Moshi> jsonParserProvider) {
    // Java evaluates arguments left to right, so the providers are queried in this order, and one
    // that throws stops construction before the later ones are asked.
    return new WebViewJSInterface(eventSenderProvider.get(), trackingControllerProvider.get(), basketRepositoryProvider.get(), jsonParserProvider.get());
  }

  public static WebViewJSInterface_Factory create(Provider<IEventSender> eventSenderProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IBasketRepository> basketRepositoryProvider, Provider<Moshi> jsonParserProvider) {
    return new WebViewJSInterface_Factory(eventSenderProvider, trackingControllerProvider, basketRepositoryProvider, jsonParserProvider);
  }

  public static WebViewJSInterface newWebViewJSInterface(IEventSender eventSender,
      ITrackingController trackingController, IBasketRepository basketRepository,
      Moshi jsonParser) {
    // The caller supplies all four dependencies already resolved, so nothing here is fetched from
    // a provider.
    return new WebViewJSInterface(eventSender, trackingController, basketRepository, jsonParser);
  }
}
