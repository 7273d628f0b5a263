/*
 * Bridges calls from a web page's JavaScript into the app. Each method annotated with
 * @JavascriptInterface receives a JSON string and parses it with a Moshi adapter or org.json. It
 * then forwards the result to the analytics service, the basket or Modiface repositories, or the
 * bound web view model. Parse failures are caught and logged, so no exception goes back to the
 * page. Calls that need the view model do nothing until bindWebViewModel has run. Android invokes
 * these methods on a WebView background thread, not the main thread.
 */
package com.garbelio.webview.script

import android.os.Build
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.squareup.moshi.Moshi
import com.garbelio.analytics.data.AddPaymentInfoAnalyticsEvent
import com.garbelio.analytics.data.AddShippingInfoEventAnalyticsEvent
import com.garbelio.analytics.data.BasketAnalyticsEvent
import com.garbelio.analytics.data.CheckoutAnalyticsEvent
import com.garbelio.analytics.data.ModifaceAnalyticsEvent
import com.garbelio.analytics.data.ProductViewedAnalyticsEvent
import com.garbelio.analytics.data.RegisteredAnalyticsEvent
import com.garbelio.analytics.data.RemoveFromBasketAnalyticsEvent
import com.garbelio.analytics.data.SelectItemAnalyticsEvent
import com.garbelio.analytics.data.TransactionAnalyticsEvent
import com.garbelio.analytics.data.ViewBasketAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.consent.IConsentManager
import com.garbelio.data.commerce.CommerceTransaction
import com.garbelio.domain.analytics.AddPaymentInfoWebEvent
import com.garbelio.domain.analytics.AddShippingInfoEvent
import com.garbelio.domain.analytics.CheckoutWebEvent
import com.garbelio.domain.analytics.ContentWebEvent
import com.garbelio.domain.analytics.ItemWebEvent
import com.melrevia.webview.model.RegistrationWebEvent
import com.garbelio.domain.analytics.SelectItemWebEvent
import com.garbelio.domain.analytics.ViewBasketWebEvent
import com.garbelio.domain.repository.homescreen.mapToEntity
import com.garbelio.domain.repository.session.IBasketRepository
import com.garbelio.modiface.model.ModifaceResponse
import com.garbelio.modiface.repository.IModifaceARRepository
import com.garbelio.platform.extension.toPx
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.webview.model.AmplianceImageItem
import com.melrevia.webview.model.BasketCountWebEvent
import com.garbelio.webview.model.ShareButtonWebEvent
import com.garbelio.webview.model.UniversalVariableProductData
import com.garbelio.webview.viewmodel.TVGBaseWebViewModel
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

@Keep
@Suppress("TooManyFunctions")
class WebViewJSInterface @Inject constructor(
   private val basketRepository: IBasketRepository,
   private val jsonParser: Moshi,
   private val analyticsService: AnalyticsService,
   private val consentManager: IConsentManager,
   private val modifaceRepository: IModifaceARRepository
) {

   /**
    * Shape that deepLink expects the page's JSON to have: a single link string.
    */
   class LinkHolder(
      val link: String
   )

   /**
    * Time in milliseconds of the last accepted share. Starting at 0 means the first share always
    * passes the one-second check.
    */
   private var lastShare = 0L
   /**
    * Stays null until bindWebViewModel is called. Every forward uses a safe call, so bridge calls
    * made before binding still send analytics but drop their view-model action.
    */
   private var webViewModel: TVGBaseWebViewModel? = null

   /**
    * Replaces any earlier binding and keeps a strong reference to the view model.
    */
   fun bindWebViewModel(viewModel: TVGBaseWebViewModel) {
      webViewModel = viewModel
   }

   @JavascriptInterface
   fun loadScreen(content: String) {
      // The raw string is passed through without parsing.
      webViewModel?.trackScreen(content)
   }

   /** Catches the instance of the basket counter update from web to keep all updated
    */
   @JavascriptInterface
   fun updateBasketCount(content: String): Boolean {
      // Returns true whenever parsing does not throw. A JSON null parses to null, which becomes
      // updateCount(0), so the count is reset to zero rather than left unchanged.
      return try {
         val data = jsonParser.adapter(BasketCountWebEvent::class.java).fromJson(content)
           basketRepository.updateCount(data?.count ?: 0)
         true
      } catch (e: Exception) {
         logError(logTag(), Throwable("updateBasketCount: Parse error", e))
         false
      }
   }

   /** Provides the coordinates for the CUI icon when the website wants to display it
    */
   @JavascriptInterface
   fun cuiIconPosition(content: String) {
      try {
         val data = JSONObject(content)
         // getInt throws JSONException when a key is missing or not numeric, and coerces decimals
         // by truncation: 12.7 becomes 12 before toPx. Only JSONException is caught here.
         val top = data.getInt("top").toPx
         val left = data.getInt("left").toPx
         webViewModel?.launchCUI(top, left)
      } catch (e: JSONException) {
         logError(logTag(), e)
      }
   }


   /** Triggered when it's needed to sign out
    */
   @JavascriptInterface
   fun signOut() {
      // Sign-out is signalled to the view model through its sign-out handler.
      webViewModel?.onSignOutRequested()
   }

   /**
    * Returns true when parsing succeeds, including a null result that sends nothing, and false
    * when the adapter throws.
    */
   @JavascriptInterface
   fun checkoutValue(content: String): Boolean {
      logDebug("checkoutValueWebhook", "content $content")

      return try {
            val eventData = jsonParser.adapter(CheckoutWebEvent::class.java).fromJson(content)
            eventData?.run {
               analyticsService.sendAnalyticsEvent(CheckoutAnalyticsEvent(this))
            }
         true
      } catch (e: Exception) {
         logError(logTag(),Throwable("checkoutValue: Parse error",e))
         false
      }
   }

   /** Web visitor has purchased some products
    */
   @JavascriptInterface
   fun checkoutComplete(content: String): Boolean {
      logDebug("checkoutCompleteWebhook", "content $content")

      return try {
         // The whole payload is parsed as a CommerceTransaction and wrapped in a
         // TransactionAnalyticsEvent.
         val data = jsonParser.adapter(CommerceTransaction::class.java).fromJson(content)
         data?.run {
            analyticsService.sendAnalyticsEvent(
               TransactionAnalyticsEvent(this)
            )
         }
         true
      } catch (e: Exception) {
         logError(logTag(), Throwable("checkoutComplete: Parse error", e))
         false
      }
   }

   /** Opens the link sent by the web page inside the App
    *
    * @param obj
    */
   @JavascriptInterface
   fun deepLink(obj: String) {
      // Returns nothing to the page, so the caller cannot tell whether the link was handled.
      try {
         // Expects an object with a "link" field; any parse failure is logged, not thrown back
         // into the bridge.
         jsonParser.adapter(LinkHolder::class.java).fromJson(obj)?.run {
            webViewModel?.handleAppInternalLink(link)
         }
      } catch (e: Exception) {
         logError(logTag(),Throwable("deepLink: Parse error", e))
      }
   }


   /** Full Registration from web visitor
    */
   @JavascriptInterface
   fun registrationComplete(content: String): Boolean {
      return try {
         val data = jsonParser.adapter(RegistrationWebEvent::class.java).fromJson(content)
         data?.run {
            // Only the email, customerType and accountType fields reach the analytics event.
            analyticsService.sendAnalyticsEvent(RegisteredAnalyticsEvent(this.email, this.customerType, this.accountType))
         }
         true
      } catch (e: Exception) {
         logError(logTag(),Throwable("registrationComplete: Parse error", e))
         false
      }
   }

   /** Logs when the item is being included into the basket
    */
   @JavascriptInterface
   fun addedToBasket(content: String): Boolean {
      // Catches Throwable rather than Exception. The analytics event is sent before
      // recommendations are mapped, so a failure in mapToEntity or onAddedToBasket still leaves
      // the event sent while the call returns false.
      return try {
         val eventData = jsonParser.adapter(ContentWebEvent::class.java).fromJson(content)
         eventData?.run {
            analyticsService.sendAnalyticsEvent(
              BasketAnalyticsEvent(event = this)
            )

            val recommendations = eventData.recommendedProducts.mapToEntity()
            webViewModel?.onAddedToBasket(recommendations)
         }
         true
      } catch (e: Throwable) {
          logError(logTag(),Throwable("addedToBasket: Parse error",e))
         false
      }
   }

   /** Logs when the item is removed from the basket
    */
   @JavascriptInterface
   fun removeFromBasket(eventData: String) {
      logDebug("removeFromBasketWebhook", "eventData $eventData")

      try {
         // The local value shadows the String parameter of the same name.
         val eventData = jsonParser.adapter(ItemWebEvent::class.java).fromJson(eventData)
         eventData?.run {
            analyticsService.sendAnalyticsEvent(
               RemoveFromBasketAnalyticsEvent(this)
            )
         }

      } catch (e: Exception) {
         logError(logTag(),Throwable("removeFromBasket: Parse error",e))
      }
   }

   @JavascriptInterface
   fun selectItem(eventData: String) {
      logDebug(logTag(), "Select Item WebHook -> eventData $eventData")
      try {
         val selectItem = jsonParser.adapter(SelectItemWebEvent::class.java).fromJson(eventData)
         selectItem?.run {
            analyticsService.sendAnalyticsEvent(
               SelectItemAnalyticsEvent(this)
            )
         }
      } catch (e: Exception) {
         logError(logTag(),Throwable("selectItem: Parse error",e))
      }
   }

   /** Provides the product data together with its Ampliance images; the first image item becomes the product image
    */
   @JavascriptInterface
   fun productVariable(content: String, ampString: String) {
      // ampString must be a JSON object whose values are image items. Keys are scanned in the
      // object's iteration order, and the src of the first item with isImage true becomes the
      // product image. If none match, imageUrl stays empty.
      try {
         val productAdapter = jsonParser.adapter(UniversalVariableProductData::class.java)
         val ampAdapter = jsonParser.adapter(AmplianceImageItem::class.java)
         val parsed = productAdapter.fromJson(content)
         val ampObject = JSONObject(ampString)
         var imageUrl = ""
         parsed?.run {
            with(ampObject.keys()) {
               while (hasNext()) {
                  val key = next()
                  // Each value is serialised with toString and parsed again. A value the adapter
                  // cannot read throws, which aborts the whole call before onProductLoaded.
                  val item = ampAdapter.fromJson(ampObject[key].toString())
                  if (item != null && item.isImage) {
                     imageUrl = item.src
                     break
                  }
               }
            }
            // Writes into the parsed object itself, so toProductSummary below sees the chosen
            // image.
            this.imageUrl = imageUrl
         }

         // Nothing is forwarded when parsing yields null or toProductSummary returns null.
         parsed?.toProductSummary()?.let { product ->
            webViewModel?.onProductLoaded(product)
         }
      } catch (e: Exception) {
         logError(logTag(), Throwable("productVariable: Parse error", e))
      }
   }

   @JavascriptInterface
   fun productView(content: String): Boolean {
      return try {
         val eventData = jsonParser.adapter(ContentWebEvent::class.java).fromJson(content)
         // A JSON null payload sends no event but still returns true.
         if (eventData != null) {
            analyticsService.sendAnalyticsEvent(
               ProductViewedAnalyticsEvent(eventData)
            )
         }
         true
      } catch (e: Exception) {
         logError(logTag(),Throwable("productView: Parse error",e))
         false
      }
   }

   @JavascriptInterface
   fun addShippingInfo(eventData: String) {
      try {
         val eventData = jsonParser.adapter(AddShippingInfoEvent::class.java).fromJson(eventData)
         // The elvis return leaves the whole function before the event is built when parsing
         // yields null.
         analyticsService.sendAnalyticsEvent(
            AddShippingInfoEventAnalyticsEvent(
               payload = eventData ?: return
            )
         )
      } catch (e: Exception) {
         logError(logTag(),Throwable("addShippingInfo: Parse error",e))
      }
   }

   @JavascriptInterface
   fun addPaymentInfo(eventData: String) {
      logDebug(logTag(), "addPaymentInfo -> eventData $eventData")

      try {
         val eventData = jsonParser.adapter(AddPaymentInfoWebEvent::class.java).fromJson(eventData)
         analyticsService.sendAnalyticsEvent(
            AddPaymentInfoAnalyticsEvent(
               payload = eventData ?: return
            )
         )
      } catch (e: Exception) {
         logError(logTag(),Throwable("addPaymentInfo: Parse error",e))
      }
   }

   @JavascriptInterface
   fun saveForLater(content: String) {
      // Accepted from the web page but not handled
   }

   @JavascriptInterface
   fun presentAR(obj: String) {
      // Below API 29 (Q) the call is ignored without logging.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         try {
            val modiface = jsonParser.adapter(ModifaceResponse::class.java).fromJson(obj)
            // Requires both a non-empty eans list and a non-empty cmsVersion. Otherwise it returns
            // before presenting, so no Modiface screen or analytics event follows.
            if (modiface?.productData?.eans?.isNotEmpty() == true && modiface.data.cmsVersion.isNotEmpty()) {
               logDebug("modiface", modiface.toString())

               // The repository is updated before presentModiface, so the presented screen can
               // read the new data.
               modifaceRepository.updateModifaceData(modiface)
            } else {
               return
            }
            webViewModel?.presentModiface()
            analyticsService.sendAnalyticsEvent(ModifaceAnalyticsEvent())
         } catch (e: Exception) {
            logError(logTag(), Throwable("deepLink: Modiface Parse error", e))
         }
      }
   }

   /** Forwards a share request, ignoring requests that come within a second of the previous one
    */
   @JavascriptInterface
   fun share(obj: String) {
      // Strictly greater than 1000 ms. With an accepted share at t=5000, a call at 5800 or exactly
      // 6000 is ignored, and one at 6001 is accepted.
      if (System.currentTimeMillis() - lastShare > 1000L) {
         // The timestamp is stored before parsing, so a payload that fails to parse still starts a
         // new one-second window.
         lastShare = System.currentTimeMillis()

         try {
            jsonParser.adapter(ShareButtonWebEvent::class.java).fromJson(obj)?.let { payload ->
               webViewModel?.onShareButtonClicked(payload)
            }
         } catch (e: Exception) {
             logError(logTag(),Throwable("share: Parse error",e))
         }
      }
   }

   @JavascriptInterface
   fun allowReloadPage(reload: Boolean) {
      // The page's reload flag directly enables or disables the toolbar.
      webViewModel?.setToolbarEnabled(reload)
   }

   @JavascriptInterface
   fun stopLoading(stopped: Boolean) {
      // The flag is ignored, so loading is hidden for both true and false.
      webViewModel?.hideLoading()
   }

   @JavascriptInterface
   fun manageCookiesClicked() {
      this.webViewModel?.openPrivacyPreferences()
   }

   @JavascriptInterface
   fun viewBasket(eventData: String) {
      logDebug("viewBasketWebhook", "eventData $eventData")

      try {
         // Only a non-null parse result sends a ViewBasketAnalyticsEvent. Errors are logged and
         // nothing is returned to the page.
         val eventData = jsonParser.adapter(ViewBasketWebEvent::class.java).fromJson(eventData)
         eventData?.run {
            analyticsService.sendAnalyticsEvent(ViewBasketAnalyticsEvent(this))

         }
      } catch (e: Exception) {
         logError(logTag(),Throwable("viewBasket: Parse error",e))
      }
   }

}
