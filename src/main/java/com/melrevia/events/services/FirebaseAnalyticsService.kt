/*
 * Forwards app events from an event stream connection to a Firebase analytics logger. Calling
 * connect subscribes to sixteen event families and stores each returned stream in a lateinit
 * field. Ten feature areas send generic payloads, and all of them go through sendEvent.
 * Navigation, experimentation, commerce, referrer, session and content payloads each have their
 * own handler, which picks a logger call by the payload's subtype. Subtypes a handler does not
 * list are dropped without logging. connect must run before any stream field is read, because an
 * unassigned lateinit field throws on access.
 */
package com.melrevia.events.services

import android.os.Bundle

import androidx.core.os.bundleOf

import com.melrevia.account.events.observeAccountEvent
import com.melrevia.authentication.events.observeBiometricEvent
import com.melrevia.events.observeCampaignEvents
import com.melrevia.events.CommerceEventType
import com.melrevia.events.observeCommerceEvents
import com.melrevia.events.CommercePayload
import com.melrevia.events.ContentEventType
import com.melrevia.events.observeContentEvents
import com.melrevia.events.ContentPayload
import com.melrevia.events.NavigationEventType
import com.melrevia.events.observeNavigationEvents
import com.melrevia.events.NavigationPayload
import com.melrevia.events.ReferrerPayload
import com.melrevia.events.ReferrerType
import com.melrevia.events.SessionEventType
import com.melrevia.events.observeSessionEvents
import com.melrevia.events.SessionPayload
import com.melrevia.experimentation.observeExperimentationEvents
import com.melrevia.experimentation.ExperimentationPayload
import com.melrevia.help.events.observeHelpEvent
import com.melrevia.home.events.observeBannerEvents
import com.melrevia.navigation.events.observeToolbarEvent
import com.melrevia.products.events.observeAddToBasketModalEvents
import com.melrevia.promo.events.observePromoEvent
import com.melrevia.promptmessage.events.observeAppBannerEvent
import com.melrevia.recentlyviewed.events.observeRecentlyViewedProductEvents
import com.melrevia.shop.events.observeDepartmentEvent
import com.melrevia.utils.CrashReporting
import com.garbelio.events.Event
import com.garbelio.events.EventStream
import com.garbelio.events.GenericPayload
import com.garbelio.events.IEventStreamConnection
import com.garbelio.events.IEventStreamObserver

class FirebaseAnalyticsService(private val logger: IFirebaseAnalyticsLogger) : IEventStreamObserver {

  /**
   * Each field holds whatever its observe call returned in connect. Reading one before connect has
   * run throws UninitializedPropertyAccessException.
   */
  private lateinit var accountStream : EventStream<GenericPayload>
  private lateinit var addToBasketStream  : EventStream<GenericPayload>
  private lateinit var toolbarStream : EventStream<GenericPayload>
  private lateinit var promoStream : EventStream<GenericPayload>
  private lateinit var appBannerStream : EventStream<GenericPayload>
  private lateinit var recentlyViewedStream : EventStream<GenericPayload>
  private lateinit var bannerStream : EventStream<GenericPayload>
  private lateinit var biometricsStream : EventStream<GenericPayload>
  private lateinit var helpStream : EventStream<GenericPayload>
  private lateinit var departmentsStream : EventStream<GenericPayload>
  private lateinit var campaignStream : EventStream<ReferrerPayload>
  private lateinit var navigationStream : EventStream<NavigationPayload>
  private lateinit var contentStream : EventStream<ContentPayload>
  private lateinit var commerceStream : EventStream<CommercePayload>
  private lateinit var sessionStream : EventStream<SessionPayload>
  private lateinit var experimentationStream : EventStream<ExperimentationPayload>

  /**
   * Each observe call is handed a method reference as its callback. The ten generic families all
   * share sendEvent, and each typed family gets its own handler.
   */
  override fun connect(connection: IEventStreamConnection) {
    this.campaignStream = connection.observeCampaignEvents(this::sendReferrer)
    this.experimentationStream = connection.observeExperimentationEvents(this::sendExperimentation)
    this.addToBasketStream = connection.observeAddToBasketModalEvents(this::sendEvent)
    this.toolbarStream = connection.observeToolbarEvent(this::sendEvent)
    this.accountStream = connection.observeAccountEvent(this::sendEvent)
    this.promoStream = connection.observePromoEvent(this::sendEvent)
    this.appBannerStream = connection.observeAppBannerEvent(this::sendEvent)
    this.navigationStream = connection.observeNavigationEvents(this::sendNavigation)
    this.recentlyViewedStream = connection.observeRecentlyViewedProductEvents(this::sendEvent)
    this.commerceStream = connection.observeCommerceEvents(this::sendCommerce)
    this.bannerStream = connection.observeBannerEvents(this::sendEvent)
    this.sessionStream = connection.observeSessionEvents(this::sendSession)
    this.contentStream = connection.observeContentEvents(this::sendContent)
    this.helpStream = connection.observeHelpEvent(this::sendEvent)
    this.biometricsStream = connection.observeBiometricEvent(this::sendEvent)
    this.departmentsStream = connection.observeDepartmentEvent(this::sendEvent)
  }

  /**
   * The event name is the payload's action. That same action value is also repeated inside the
   * bundle under the "action" key.
   */
  private fun sendEvent(payload: Event.Payload<GenericPayload>) {
    logger.logEvent(payload.value.action, payload.value.toBundle())
  }

  private fun sendNavigation(payload: Event.Payload<NavigationPayload>) {
    val type = payload.value.type
    // This when has no else branch, so any navigation type other than these two is not logged. A
    // universal link is logged with its category as the event name.
    when {
      type is NavigationEventType.ScreenView -> logger.logNavigation(type.name, type.activity)
      type is NavigationEventType.UniversalLink -> logger.logEvent(type.category, bundleOf("action" to type.action, "label" to type.label))
    }
  }

  /**
   * The breadcrumb holds the whole id list once. After that, one "experiments" event is logged per
   * id. For ids [a, b], that gives two events with the same category and action and labels a and
   * b. An empty list writes only the breadcrumb.
   */
  private fun sendExperimentation(payload: Event.Payload<ExperimentationPayload>) {
    CrashReporting.log("User assigned to experimentation [" + payload.value.ids + "]")
    payload.value.ids.forEach {
      logger.logEvent("experiments", bundleOf("category" to payload.value.category, "action" to payload.value.action, "label" to it))
    }
  }

  private fun sendCommerce(payload: Event.Payload<CommercePayload>) {
    val type = payload.value.type
    // Only these three commerce subtypes reach the logger. Each one passes its transaction or
    // content object through unchanged.
    when {
      type is CommerceEventType.CheckoutComplete -> logger.logCheckoutComplete(type.transaction)
      type is CommerceEventType.CheckoutInitiated -> logger.logCheckoutInitiated(type.transaction)
      type is CommerceEventType.AddedToBasket -> logger.logAddedToBasket(type.content)
    }
  }

  private fun sendReferrer(payload: Event.Payload<ReferrerPayload>) {
    val type = payload.value.type
    // Because this when is a statement over the enum, listing INSTALL as an empty branch makes
    // that case explicit instead of leaving it to fall through.
    when(type) {
      // Install referrals are not logged
      ReferrerType.INSTALL -> {}
      ReferrerType.LAUNCH -> logger.logLaunch(payload.value.referrer)
    }
  }

  private fun sendSession(payload: Event.Payload<SessionPayload>) {
    val type = payload.value.type
    // Login passes both method and id, registration passes the user, and push opt-in passes its
    // flag. Any other session type is ignored.
    when {
      type is SessionEventType.LogIn -> logger.logLogIn(type.method, type.id)
      type is SessionEventType.Registration -> logger.logRegistration(type.user)
      type is SessionEventType.PushOptIn -> logger.logPushOptIn(type.opt_in)
    }
  }

  private fun sendContent(payload: Event.Payload<ContentPayload>) {
    val type = payload.value.type
    // Product views and search queries are the only content events that get logged. Other content
    // types produce nothing.
    when {
      type is ContentEventType.ProductViewed -> logger.logProductViewed(type.content)
      type is ContentEventType.SearchQuery -> logger.logSearchQuery(type.query)
    }
  }
}

/**
 * Builds the parameters for generic events under fixed keys category, action and label. These are
 * the same keys the universal link and experiments bundles use.
 */
private fun GenericPayload.toBundle(): Bundle =
    bundleOf("category" to category, "action" to action, "label" to label)
